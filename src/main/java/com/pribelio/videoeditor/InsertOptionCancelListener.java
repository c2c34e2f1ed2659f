package com.pribelio.videoeditor;

import android.content.DialogInterface;

/**
 * Resets all tool icons when the insert-option dialog is cancelled by back or an outside tap.
 * Picking an option calls dismiss(), which does not reach this listener, so the add-text icon
 * stays selected.
 */
class InsertOptionCancelListener implements DialogInterface.OnCancelListener {
    final InsertButtonClickListener insertOption;

    InsertOptionCancelListener(InsertButtonClickListener insertButtonClickListener) {
        this.insertOption = insertButtonClickListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        insertOption.mainActivity.aspectButton.setImageResource(R.drawable.aspect_ratio_unselect);
        insertOption.mainActivity.croppingButton.setImageResource(R.drawable.crop_unselect);
        insertOption.mainActivity.trimButton.setImageResource(R.drawable.trim_unselect);
        insertOption.mainActivity.splitButton.setImageResource(R.drawable.split_unselect);
        insertOption.mainActivity.extractAudioButton.setImageResource(R.drawable.extract_audio_unselect);
        insertOption.mainActivity.mergeButton.setImageResource(R.drawable.merge_unselect);
        insertOption.mainActivity.muteButton.setImageResource(R.drawable.mute_unselect);
        insertOption.mainActivity.filterButton.setImageResource(R.drawable.filter_unselect);
        insertOption.mainActivity.addAudioButton.setImageResource(R.drawable.add_audio_unselect);
        insertOption.mainActivity.addTextButton.setImageResource(R.drawable.add_text_unselect);
    }
}
