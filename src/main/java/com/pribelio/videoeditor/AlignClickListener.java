/*
 * Handles a tap on the aspect-ratio tool: it highlights that button, resets the other nine tool
 * icons, and opens a dialog offering three ratios. A pick goes to AlignChoiceListener, which sets
 * the filter and dismisses the dialog. A cancel goes to AlignCancelListener, which clears every
 * highlight. Both reach the activity through this object's activity field.
 */
package com.pribelio.videoeditor;

import android.app.AlertDialog;
import android.view.View;

class AlignClickListener implements View.OnClickListener {

    final MainActivity activity;

    AlignClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.aspectButton.setImageResource(R.drawable.aspect_ratio_select);
        activity.croppingButton.setImageResource(R.drawable.crop_unselect);
        activity.trimButton.setImageResource(R.drawable.trim_unselect);
        activity.splitButton.setImageResource(R.drawable.split_unselect);
        activity.extractAudioButton.setImageResource(R.drawable.extract_audio_unselect);
        activity.mergeButton.setImageResource(R.drawable.merge_unselect);
        activity.muteButton.setImageResource(R.drawable.mute_unselect);
        activity.filterButton.setImageResource(R.drawable.filter_unselect);
        activity.addAudioButton.setImageResource(R.drawable.add_audio_unselect);
        activity.addTextButton.setImageResource(R.drawable.add_text_unselect);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select Alignment");
        builder.setCancelable(true);
        builder.setOnCancelListener(new AlignCancelListener(this));
        // A checked index of -1 leaves no row preselected, so the first tap on any row fires the
        // choice listener.
        builder.setSingleChoiceItems(new String[]{"16:9", "1:1", "9:16"}, -1, new AlignChoiceListener(this));
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.color.colorPrimary);
        dialog.show();
    }

}
