/*
 * When a dialog is cancelled, restores every one of the ten MainActivity tool buttons to its
 * unselected drawable, clearing any highlighted tool.
 */
package com.pribelio.videoeditor;

import android.content.DialogInterface;

class ToolIconResetCancelListener implements DialogInterface.OnCancelListener {
    final MainActivity activity;

    ToolIconResetCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Each button gets its own matching unselect drawable, and nothing here is conditional, so
        // all ten are reset on every cancel.
        activity.aspectButton.setImageResource(R.drawable.aspect_ratio_unselect);
        activity.croppingButton.setImageResource(R.drawable.crop_unselect);
        activity.trimButton.setImageResource(R.drawable.trim_unselect);
        activity.splitButton.setImageResource(R.drawable.split_unselect);
        activity.extractAudioButton.setImageResource(R.drawable.extract_audio_unselect);
        activity.mergeButton.setImageResource(R.drawable.merge_unselect);
        activity.muteButton.setImageResource(R.drawable.mute_unselect);
        activity.filterButton.setImageResource(R.drawable.filter_unselect);
        activity.addAudioButton.setImageResource(R.drawable.add_audio_unselect);
        activity.addTextButton.setImageResource(R.drawable.add_text_unselect);
    }
}
