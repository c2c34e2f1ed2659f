/*
 * When a dialog is cancelled, sets all ten MainActivity tool buttons back to their unselected
 * icons, so no tool appears active after the user backs out.
 */
package com.pribelio.videoeditor;

import android.content.DialogInterface;

class ToolIconResetCancelHandler implements DialogInterface.OnCancelListener {
    final MainActivity activity;

    ToolIconResetCancelHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // This runs only when the dialog is cancelled, for example by a back press or an outside
        // touch, and not when dismiss() is called directly.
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
