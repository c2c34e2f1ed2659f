/*
 * Opens the privacy policy screen from home, with overridePendingTransition(0, 0) turning off the
 * opening animation to match the screen's animation-free close.
 */
package com.pribelio.videoeditor;

import android.content.Intent;
import android.view.View;

class PrivacyClickListener implements View.OnClickListener {

    final Home home;

    PrivacyClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Intent privacy = new Intent(home, PrivacyActivity.class);
        home.startActivity(privacy);
        home.overridePendingTransition(0, 0);
    }

}
