/*
 * On click, turns on a fixed aspect ratio for the trim screen's crop view, sets it to 10 by 10,
 * then calls refreshPreview to redraw.
 */
package com.pribelio.videoeditor;

import android.view.View;

class Aspect10x10ClickListener implements View.OnClickListener {
    final trim trimmer;

    Aspect10x10ClickListener(trim trim) {
        this.trimmer = trim;
    }

    @Override
    public void onClick(View v) {
        trimmer.cropView.setFixedAspectRatio(true);
        trimmer.cropView.setAspectRatio(10, 10);
        trimmer.refreshPreview();
    }
}
