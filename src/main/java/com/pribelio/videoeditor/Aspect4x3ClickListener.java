/*
 * On click, turns on a fixed aspect ratio for the trim screen's crop view, sets it to 4 by 3, then
 * calls refreshPreview to redraw.
 */
package com.pribelio.videoeditor;

import android.view.View;

class Aspect4x3ClickListener implements View.OnClickListener {
    final trim trimmer;

    Aspect4x3ClickListener(trim trim) {
        this.trimmer = trim;
    }

    @Override
    public void onClick(View v) {
        trimmer.cropView.setFixedAspectRatio(true);
        trimmer.cropView.setAspectRatio(4, 3);
        trimmer.refreshPreview();
    }
}
