/*
 * Sets all ten tool icons of MainActivity back to their unselected drawables when the filter
 * dialog is cancelled. This undoes the filter_select icon set when the dialog opened. It reaches
 * the activity through the FilterButtonClickListener that built the dialog.
 */
package com.pribelio.videoeditor;

import android.content.DialogInterface;

class FilterCancelListener implements DialogInterface.OnCancelListener {
    final FilterButtonClickListener filterButton;

    FilterCancelListener(FilterButtonClickListener filterButtonClickListener) {
        this.filterButton = filterButtonClickListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Android calls this on cancel but not on dismiss, so after an item is chosen and the
        // dialog dismissed, the filter icon stays selected.
        filterButton.mainActivity.aspectButton.setImageResource(R.drawable.aspect_ratio_unselect);
        filterButton.mainActivity.croppingButton.setImageResource(R.drawable.crop_unselect);
        filterButton.mainActivity.trimButton.setImageResource(R.drawable.trim_unselect);
        filterButton.mainActivity.splitButton.setImageResource(R.drawable.split_unselect);
        filterButton.mainActivity.extractAudioButton.setImageResource(R.drawable.extract_audio_unselect);
        filterButton.mainActivity.mergeButton.setImageResource(R.drawable.merge_unselect);
        filterButton.mainActivity.muteButton.setImageResource(R.drawable.mute_unselect);
        filterButton.mainActivity.filterButton.setImageResource(R.drawable.filter_unselect);
        filterButton.mainActivity.addAudioButton.setImageResource(R.drawable.add_audio_unselect);
        filterButton.mainActivity.addTextButton.setImageResource(R.drawable.add_text_unselect);
    }
}
