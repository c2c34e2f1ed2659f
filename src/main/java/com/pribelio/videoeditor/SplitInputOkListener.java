/*
 * Handles OK in the split-seconds dialog. It hides the soft keyboard for the input field, saves
 * the entered text in MainActivity.splitSeconds, passes that text to splitVideo and then closes
 * the dialog.
 */
package com.pribelio.videoeditor;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class SplitInputOkListener implements DialogInterface.OnClickListener {
    final EditText input;
    final SplitButtonClickListener splitButton;

    SplitInputOkListener(SplitButtonClickListener splitButtonClickListener, EditText editText) {
        this.splitButton = splitButtonClickListener;
        this.input = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int arg1) {
        ((InputMethodManager) this.splitButton.mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.input.getWindowToken(), 0);
        // splitSeconds keeps the entered value after the dialog closes.
        splitButton.mainActivity.splitSeconds = this.input.getText().toString();
        // The raw text is passed unparsed; nothing here rejects an empty entry.
        splitButton.mainActivity.splitVideo(splitButton.mainActivity.splitSeconds);
        dialog.dismiss();
    }
}
