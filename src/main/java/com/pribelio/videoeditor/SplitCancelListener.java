/*
 * Handles the Cancel button of the split-seconds dialog. It cancels the dialog, then sets all ten
 * tool icons of MainActivity back to unselected, clearing the split icon that was selected when
 * the dialog opened.
 */
package com.pribelio.videoeditor;

import android.content.DialogInterface;

class SplitCancelListener implements DialogInterface.OnClickListener {
    final SplitButtonClickListener splitButton;

    SplitCancelListener(SplitButtonClickListener splitButtonClickListener) {
        this.splitButton = splitButtonClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is built as non-cancelable, so this button and OK are the only ways out. No
        // cancel listener is set on this dialog, so cancel() here only closes it.
        dialogInterface.cancel();
        splitButton.mainActivity.aspectButton.setImageResource(R.drawable.aspect_ratio_unselect);
        splitButton.mainActivity.croppingButton.setImageResource(R.drawable.crop_unselect);
        splitButton.mainActivity.trimButton.setImageResource(R.drawable.trim_unselect);
        splitButton.mainActivity.splitButton.setImageResource(R.drawable.split_unselect);
        splitButton.mainActivity.extractAudioButton.setImageResource(R.drawable.extract_audio_unselect);
        splitButton.mainActivity.mergeButton.setImageResource(R.drawable.merge_unselect);
        splitButton.mainActivity.muteButton.setImageResource(R.drawable.mute_unselect);
        splitButton.mainActivity.filterButton.setImageResource(R.drawable.filter_unselect);
        splitButton.mainActivity.addAudioButton.setImageResource(R.drawable.add_audio_unselect);
        splitButton.mainActivity.addTextButton.setImageResource(R.drawable.add_text_unselect);
    }
}
