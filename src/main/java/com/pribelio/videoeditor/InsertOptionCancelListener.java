/*
 * Sets all ten tool icons of MainActivity back to their unselected drawables when the
 * insert-option dialog is cancelled. It reaches the activity through the InsertButtonClickListener
 * that built the dialog.
 */
package com.pribelio.videoeditor;

import android.content.DialogInterface;

class InsertOptionCancelListener implements DialogInterface.OnCancelListener {
    final InsertButtonClickListener insertButton;

    InsertOptionCancelListener(InsertButtonClickListener insertButtonClickListener) {
        this.insertButton = insertButtonClickListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Choosing an option dismisses the dialog rather than cancelling it. This runs only on a
        // back press or another cancel, so after a choice the add-text icon stays selected.
        insertButton.mainActivity.aspectButton.setImageResource(R.drawable.aspect_ratio_unselect);
        insertButton.mainActivity.croppingButton.setImageResource(R.drawable.crop_unselect);
        insertButton.mainActivity.trimButton.setImageResource(R.drawable.trim_unselect);
        insertButton.mainActivity.splitButton.setImageResource(R.drawable.split_unselect);
        insertButton.mainActivity.extractAudioButton.setImageResource(R.drawable.extract_audio_unselect);
        insertButton.mainActivity.mergeButton.setImageResource(R.drawable.merge_unselect);
        insertButton.mainActivity.muteButton.setImageResource(R.drawable.mute_unselect);
        insertButton.mainActivity.filterButton.setImageResource(R.drawable.filter_unselect);
        insertButton.mainActivity.addAudioButton.setImageResource(R.drawable.add_audio_unselect);
        insertButton.mainActivity.addTextButton.setImageResource(R.drawable.add_text_unselect);
    }
}
