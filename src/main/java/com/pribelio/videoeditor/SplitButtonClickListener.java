/*
 * Handles the split button by marking only the split icon as selected and asking for a number of
 * seconds in a dialog that cannot be cancelled. OK goes to SplitInputOkListener, which stores the
 * text and calls MainActivity.splitVideo. Cancel goes to SplitCancelListener, which clears every
 * icon.
 */
package com.pribelio.videoeditor;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

class SplitButtonClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    SplitButtonClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View arg0) {
        mainActivity.aspectButton.setImageResource(R.drawable.aspect_ratio_unselect);
        mainActivity.croppingButton.setImageResource(R.drawable.crop_unselect);
        mainActivity.trimButton.setImageResource(R.drawable.trim_unselect);
        mainActivity.splitButton.setImageResource(R.drawable.splitting_select);
        mainActivity.extractAudioButton.setImageResource(R.drawable.extract_audio_unselect);
        mainActivity.mergeButton.setImageResource(R.drawable.merge_unselect);
        mainActivity.muteButton.setImageResource(R.drawable.mute_unselect);
        mainActivity.filterButton.setImageResource(R.drawable.filter_unselect);
        mainActivity.addAudioButton.setImageResource(R.drawable.add_audio_unselect);
        mainActivity.addTextButton.setImageResource(R.drawable.add_text_unselect);
        AlertDialog.Builder splitSizeInputDialog = new AlertDialog.Builder(mainActivity);
        splitSizeInputDialog.setTitle("Enter Split seconds");
        EditText input = new EditText(mainActivity);
        // TYPE_CLASS_NUMBER brings up a numeric keyboard, but the field can still be left empty,
        // so an empty string can reach splitVideo.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        splitSizeInputDialog.setView(input);
        // Because the dialog is not cancelable, a back press does not close it; only OK or Cancel
        // does.
        splitSizeInputDialog.setCancelable(false);
        splitSizeInputDialog.setPositiveButton("OK", new SplitInputOkListener(this, input));
        splitSizeInputDialog.setNegativeButton("Cancel", new SplitCancelListener(this));
        AlertDialog d = splitSizeInputDialog.create();
        d.getWindow().setBackgroundDrawableResource(R.color.colorPrimary);
        d.show();
    }
}
