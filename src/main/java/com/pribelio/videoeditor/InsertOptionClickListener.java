/*
 * Acts on the insert-option choice. Index 0 opens a text entry dialog whose OK goes to
 * TextOkListener and whose Cancel goes to TextCancelListener. Index 1 opens a system chooser for
 * any image type, and the result returns to MainActivity under request code 110.
 */
package com.pribelio.videoeditor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

class InsertOptionClickListener implements DialogInterface.OnClickListener {
    final InsertButtonClickListener insertButton;

    InsertOptionClickListener(InsertButtonClickListener insertButtonClickListener) {
        this.insertButton = insertButtonClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        if (item == 0) {
            AlertDialog.Builder textInputDialog = new AlertDialog.Builder(insertButton.mainActivity);
            textInputDialog.setTitle("Enter Text");
            EditText input = new EditText(insertButton.mainActivity);
            input.setInputType(InputType.TYPE_CLASS_TEXT);
            textInputDialog.setView(input);
            // The dialog is not cancelable, so it closes only through its OK or Cancel button.
            textInputDialog.setCancelable(false);
            textInputDialog.setPositiveButton("OK", new TextOkListener(this, input));
            textInputDialog.setNegativeButton("Cancel", new TextCancelListener(this));
            AlertDialog d = textInputDialog.create();
            d.getWindow().setBackgroundDrawableResource(R.color.colorPrimary);
            d.show();
        } else if (item == 1) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            insertButton.mainActivity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 110);
        }
        // The option dialog is dismissed in both branches, after the next dialog or picker has
        // been started.
        dialog.dismiss();
    }
}
