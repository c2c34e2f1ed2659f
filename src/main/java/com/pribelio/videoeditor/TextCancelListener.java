/*
 * Handles Cancel in the text entry dialog by cancelling it. The dialog is non-cancelable, so this
 * button and OK are its only exits.
 */
package com.pribelio.videoeditor;

import android.content.DialogInterface;

class TextCancelListener implements DialogInterface.OnClickListener {
    final InsertOptionClickListener insertOption;

    TextCancelListener(InsertOptionClickListener insertOptionClickListener) {
        this.insertOption = insertOptionClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
