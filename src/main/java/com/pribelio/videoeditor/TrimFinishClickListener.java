/*
 * Closes the trim screen by calling its finish method when the dialog button is pressed.
 */
package com.pribelio.videoeditor;

import android.content.DialogInterface;

class TrimFinishClickListener implements DialogInterface.OnClickListener {
    final trim trimmer;

    TrimFinishClickListener(trim trim) {
        this.trimmer = trim;
    }

    @Override
    public void onClick(DialogInterface dialog, int arg1) {
        trimmer.finish();
    }
}
