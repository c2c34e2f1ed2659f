/*
 * Sends a tap on the privacy screen's back button to closeScreen, the same path the back key
 * takes.
 */
package com.pribelio.videoeditor;

import android.view.View;

class PrivacyCloseListener implements View.OnClickListener {

    final PrivacyActivity activity;

    PrivacyCloseListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeScreen();
    }

}
