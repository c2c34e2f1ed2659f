/*
 * On click, passes the save request to the trim screen's saveTrim method.
 */
package com.pribelio.videoeditor;

import android.view.View;

class TrimSaveClickListener implements View.OnClickListener {
    final trim trimmer;

    TrimSaveClickListener(trim trim) {
        this.trimmer = trim;
    }

    @Override
    public void onClick(View v) {
        trimmer.saveTrim();
    }
}
