/*
 * Click handler that opens the Home screen and then finishes the given MainActivity, so back
 * navigation does not return to it.
 */
package com.pribelio.videoeditor;

import android.content.Intent;
import android.view.View;

class GoHomeClickListener implements View.OnClickListener {
    final MainActivity activity;

    GoHomeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Home.class));
        activity.finish();
    }
}
