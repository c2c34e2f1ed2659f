/*
 * Handles the same nine-position choice as the text overlay, but it sets mergeFilterGraph and
 * passes the stored filePath to startMerge before closing the dialog.
 */
package com.pribelio.videoeditor;

import android.content.DialogInterface;

class OverlayPositionWithPathListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    /**
     * The path is captured when the listener is built and handed unchanged to startMerge.
     */
    final String filePath;

    OverlayPositionWithPathListener(MainActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // For example, item 2 gives overlay=main_w-overlay_w-10:10, which is top-right with
        // 10-pixel margins. mergeFilterGraph is always written before startMerge is called.
        if (item == 0) {
            activity.mergeFilterGraph = "overlay=10:10";
        } else if (item == 1) {
            activity.mergeFilterGraph = "overlay=x=(main_w-overlay_w)/2:10";
        } else if (item == 2) {
            activity.mergeFilterGraph = "overlay=main_w-overlay_w-10:10";
        } else if (item == 3) {
            activity.mergeFilterGraph = "overlay=x=10:y=(main_h-overlay_h)/2";
        } else if (item == 4) {
            activity.mergeFilterGraph = "overlay=x=(main_w-overlay_w)/2:y=(main_h-overlay_h)/2";
        } else if (item == 5) {
            activity.mergeFilterGraph = "overlay=x=main_w-overlay_w-10:y=(main_h-overlay_h)/2";
        } else if (item == 6) {
            activity.mergeFilterGraph = "overlay=10:main_h-overlay_h-10";
        } else if (item == 7) {
            activity.mergeFilterGraph = "overlay=(main_w-overlay_w)/2:main_h-overlay_h";
        } else if (item == 8) {
            activity.mergeFilterGraph = "overlay=main_w-overlay_w-10:main_h-overlay_h-10";
        } else {
            // An index outside 0 to 8 keeps the previous mergeFilterGraph, yet it still starts the
            // merge and dismisses the dialog.
            activity.startMerge(filePath);
            dialog.dismiss();
            return;
        }

        activity.startMerge(filePath);
        dialog.dismiss();
    }
}
