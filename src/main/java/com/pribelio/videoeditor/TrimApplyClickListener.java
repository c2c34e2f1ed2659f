/*
 * On click, hands the work to the trim screen's applyTrim method.
 */
package com.pribelio.videoeditor;

import android.view.View;

class TrimApplyClickListener implements View.OnClickListener {
    final trim trimmer;

    TrimApplyClickListener(trim trim) {
        this.trimmer = trim;
    }

    @Override
    public void onClick(View v) {
        trimmer.applyTrim();
    }
}
