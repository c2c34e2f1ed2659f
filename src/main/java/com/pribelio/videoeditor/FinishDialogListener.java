/*
 * Finishes the add-audio activity when OK is pressed in its non-cancelable not-supported dialog,
 * which is that dialog's only way out.
 */
package com.pribelio.videoeditor;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {

    final addadudio activity;

    FinishDialogListener(addadudio activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
