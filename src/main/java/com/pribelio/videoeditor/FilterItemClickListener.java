/*
 * Passes the chosen filter's list index, 0 to 4, to MainActivity.applyFilter and then dismisses
 * the dialog, which leaves the icons unchanged.
 */
package com.pribelio.videoeditor;

import android.content.DialogInterface;

class FilterItemClickListener implements DialogInterface.OnClickListener {
    final FilterButtonClickListener filterButton;

    FilterItemClickListener(FilterButtonClickListener filterButtonClickListener) {
        this.filterButton = filterButtonClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        filterButton.mainActivity.applyFilter(item);
        dialog.dismiss();
    }
}
