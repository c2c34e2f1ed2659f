/*
 * Opens the main editing screen from the home screen when storage permissions are already held;
 * otherwise it asks the home activity to request them and starts nothing.
 */
package com.pribelio.videoeditor;

import android.content.Intent;
import android.view.View;

class HomeStartClickListener implements View.OnClickListener {

    final Home home;

    HomeStartClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        if (home.hasStoragePermissions()) {

            home.startActivity(new Intent(home, MainActivity.class));
        } else {
            home.requestStoragePermissions();
        }
    }

}
