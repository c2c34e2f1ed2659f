/*
 * On click, asks the trim screen to redraw its preview through refreshPreview.
 */
package com.pribelio.videoeditor;

import android.view.View;

class TrimPreviewClickListener implements View.OnClickListener {
    final trim trimmer;

    TrimPreviewClickListener(trim trim) {
        this.trimmer = trim;
    }

    @Override
    public void onClick(View v) {
        trimmer.refreshPreview();
    }
}
