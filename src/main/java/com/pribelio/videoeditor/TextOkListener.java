package com.pribelio.videoeditor;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Environment;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Renders the entered text into a transparent PNG and hands its path to the text alignment dialog.
 */
class TextOkListener implements DialogInterface.OnClickListener {
    final EditText input;
    final InsertOptionClickListener insertOption;

    TextOkListener(InsertOptionClickListener insertOptionClickListener, EditText editText) {
        this.insertOption = insertOptionClickListener;
        this.input = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int arg1) {
        ((InputMethodManager) this.insertOption.insertButton.mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.input.getWindowToken(), 0);
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setAntiAlias(true);
        paint.setTextSize(60.0f);
        // The text is drawn bold at 60 px in cyan.
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint.setColor(Color.CYAN);
        Rect rect = new Rect();
        paint.getTextBounds(this.input.getText().toString(), 0, this.input.getText().toString().length(), rect);
        // The padding keeps the size positive even on empty text. Bounds of 300x45 give a 380x165
        // bitmap, and empty text gives 80x120.
        Bitmap mutableBitmap = Bitmap.createBitmap(rect.width() + 80, rect.height() + 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        canvas.drawColor(Color.TRANSPARENT);
        // x 20 is the left edge and y 40 is the baseline of the single line.
        canvas.drawText(this.input.getText().toString(), 20.0f, 40.0f, paint);
        new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/" + insertOption.insertButton.mainActivity.dataFolderName).mkdirs();
        // currentTimeMillis gives each save its own file name. lastSavedPath is set even when the
        // write then fails; the overlay that reads it is reached only through the alignment dialog.
        insertOption.insertButton.mainActivity.lastSavedPath = Environment.getExternalStorageDirectory().toString() + "/Android/data/" + insertOption.insertButton.mainActivity.dataFolderName + "/" + System.currentTimeMillis() + "_VideoEditor.png";
        try {
            FileOutputStream out = new FileOutputStream(new File(insertOption.insertButton.mainActivity.lastSavedPath));
            mutableBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            // Reached only when the file was written. On IOException the alignment dialog is
            // skipped, a message is shown and this dialog still closes.
            insertOption.insertButton.mainActivity.showTextAlignmentDialog(insertOption.insertButton.mainActivity.lastSavedPath);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(insertOption.insertButton.mainActivity, "Text could not be saved", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
