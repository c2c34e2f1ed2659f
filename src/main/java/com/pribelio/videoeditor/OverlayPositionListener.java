/*
 * Maps the item picked from a nine-position list to an overlay filter string in textFilterGraph,
 * then calls addTextOverlay and closes the dialog.
 */
package com.pribelio.videoeditor;

import android.content.DialogInterface;

class OverlayPositionListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    OverlayPositionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // Items 0 to 8 go row by row through a 3x3 grid (top, middle, bottom), each with left,
        // center and right, and most positions keep a 10-pixel margin. For example, item 5 gives x
        // = main_w - overlay_w - 10 with y centered. Any other index leaves textFilterGraph
        // unchanged but still calls addTextOverlay.
        if (item == 0) {
            activity.textFilterGraph = "overlay=10:10";
        } else if (item == 1) {
            activity.textFilterGraph = "overlay=x=(main_w-overlay_w)/2:10";
        } else if (item == 2) {
            activity.textFilterGraph = "overlay=main_w-overlay_w-10:10";
        } else if (item == 3) {
            activity.textFilterGraph = "overlay=x=10:y=(main_h-overlay_h)/2";
        } else if (item == 4) {
            activity.textFilterGraph = "overlay=x=(main_w-overlay_w)/2:y=(main_h-overlay_h)/2";
        } else if (item == 5) {
            activity.textFilterGraph = "overlay=x=main_w-overlay_w-10:y=(main_h-overlay_h)/2";
        } else if (item == 6) {
            activity.textFilterGraph = "overlay=10:main_h-overlay_h-10";
        } else if (item == 7) {
            activity.textFilterGraph = "overlay=(main_w-overlay_w)/2:main_h-overlay_h";
        } else if (item == 8) {
            activity.textFilterGraph = "overlay=main_w-overlay_w-10:main_h-overlay_h-10";
        }

        activity.addTextOverlay();
        dialog.dismiss();
    }
}
