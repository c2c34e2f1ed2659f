/*
 * Handles a tap on MainActivity's filter button by marking only the filter icon as selected and
 * opening a single-choice dialog of five filters. Choosing an item goes to
 * FilterItemClickListener, which applies the filter by its index. Cancelling goes to
 * FilterCancelListener, which returns every icon to its unselected look.
 */
package com.pribelio.videoeditor;

import android.app.AlertDialog;
import android.view.View;

class FilterButtonClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    FilterButtonClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View arg0) {
        // All ten tool icons are set on every tap, so whichever icon was selected before is
        // cleared.
        mainActivity.aspectButton.setImageResource(R.drawable.aspect_ratio_unselect);
        mainActivity.croppingButton.setImageResource(R.drawable.crop_unselect);
        mainActivity.trimButton.setImageResource(R.drawable.trim_unselect);
        mainActivity.splitButton.setImageResource(R.drawable.split_unselect);
        mainActivity.extractAudioButton.setImageResource(R.drawable.extract_audio_unselect);
        mainActivity.mergeButton.setImageResource(R.drawable.merge_unselect);
        mainActivity.muteButton.setImageResource(R.drawable.mute_unselect);
        mainActivity.filterButton.setImageResource(R.drawable.filter_select);
        mainActivity.addAudioButton.setImageResource(R.drawable.add_audio_unselect);
        mainActivity.addTextButton.setImageResource(R.drawable.add_text_unselect);
        AlertDialog.Builder filterOption = new AlertDialog.Builder(mainActivity);
        filterOption.setTitle("Select Filter");
        filterOption.setOnCancelListener(new FilterCancelListener(this));
        // The -1 preselects no item, so the index passed on runs from 0 for Monochrome to 4 for
        // Invert.
        filterOption.setSingleChoiceItems(new String[]{"Monochrome Filter", "GrayScale Filter", "CGAColorspace Filter", "Brightness Filter", "Invert Filter"}, -1, new FilterItemClickListener(this));
        AlertDialog d = filterOption.create();
        d.getWindow().setBackgroundDrawableResource(R.color.colorPrimary);
        d.show();
    }
}
