/*
 * On click, turns on a fixed aspect ratio for the trim screen's crop view, sets it to 8 by 16,
 * then calls refreshPreview to redraw.
 */
package com.pribelio.videoeditor;

import android.view.View;

class Aspect8x16ClickListener implements View.OnClickListener {
    final trim trimmer;

    Aspect8x16ClickListener(trim trim) {
        this.trimmer = trim;
    }

    @Override
    public void onClick(View v) {
        trimmer.cropView.setFixedAspectRatio(true);
        trimmer.cropView.setAspectRatio(8, 16);
        trimmer.refreshPreview();
    }
}
