/*
 * Handles a tap on the add-text button by marking only that icon as selected and offering two
 * choices, inserting text or an image. InsertOptionClickListener acts on the choice.
 * InsertOptionCancelListener clears the icons if the dialog is cancelled.
 */
package com.pribelio.videoeditor;

import android.app.AlertDialog;
import android.view.View;

class InsertButtonClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    InsertButtonClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View arg0) {
        // Each of the ten icons is reset here, so only the add-text icon ends up selected.
        mainActivity.aspectButton.setImageResource(R.drawable.aspect_ratio_unselect);
        mainActivity.croppingButton.setImageResource(R.drawable.crop_unselect);
        mainActivity.trimButton.setImageResource(R.drawable.trim_unselect);
        mainActivity.splitButton.setImageResource(R.drawable.split_unselect);
        mainActivity.extractAudioButton.setImageResource(R.drawable.extract_audio_unselect);
        mainActivity.mergeButton.setImageResource(R.drawable.merge_unselect);
        mainActivity.muteButton.setImageResource(R.drawable.mute_unselect);
        mainActivity.filterButton.setImageResource(R.drawable.filter_unselect);
        mainActivity.addAudioButton.setImageResource(R.drawable.add_audio_unselect);
        mainActivity.addTextButton.setImageResource(R.drawable.add_text_select);
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle("Select Option");
        builder.setCancelable(true);
        builder.setOnCancelListener(new InsertOptionCancelListener(this));
        // No item is preselected. Index 0 leads to the text entry dialog and index 1 to the image
        // picker.
        builder.setSingleChoiceItems(new String[]{"Insert Text", "Insert Image"}, -1, new InsertOptionClickListener(this));
        AlertDialog d = builder.create();
        d.getWindow().setBackgroundDrawableResource(R.color.colorPrimary);
        d.show();
    }
}
