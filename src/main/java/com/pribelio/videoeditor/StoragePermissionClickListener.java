/*
 * When the dialog button is pressed, asks Home for read and write external storage permissions
 * with request code 200.
 */
package com.pribelio.videoeditor;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Build;

class StoragePermissionClickListener implements DialogInterface.OnClickListener {
    final Home home;

    StoragePermissionClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Before Android M, storage permissions are granted at install, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            home.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
        }
    }
}
