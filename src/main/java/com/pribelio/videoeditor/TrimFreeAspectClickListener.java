/*
 * On click, turns off the fixed aspect ratio on the trim screen's crop view and then calls
 * refreshPreview.
 */
package com.pribelio.videoeditor;

import android.view.View;

class TrimFreeAspectClickListener implements View.OnClickListener {
    final trim trimmer;

    TrimFreeAspectClickListener(trim trim) {
        this.trimmer = trim;
    }

    @Override
    public void onClick(View v) {
        trimmer.cropView.setFixedAspectRatio(false);
        trimmer.refreshPreview();
    }
}
