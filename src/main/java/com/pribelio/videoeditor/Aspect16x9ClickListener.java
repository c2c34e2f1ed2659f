/*
 * On click, turns on a fixed aspect ratio for the trim screen's crop view, sets it to 16 by 9,
 * then calls refreshPreview to redraw.
 */
package com.pribelio.videoeditor;

import android.view.View;

class Aspect16x9ClickListener implements View.OnClickListener {
    final trim trimmer;

    Aspect16x9ClickListener(trim trim) {
        this.trimmer = trim;
    }

    @Override
    public void onClick(View v) {
        trimmer.cropView.setFixedAspectRatio(true);
        trimmer.cropView.setAspectRatio(16, 9);
        trimmer.refreshPreview();
    }
}
