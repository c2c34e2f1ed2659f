/*
 * Handles a tap on the extract-audio tool: it marks that button selected, resets the other nine
 * tool icons, and starts audio extraction.
 */
package com.pribelio.videoeditor;

import android.os.Build;
import android.view.View;

class ExtractAudioClickListener implements View.OnClickListener {

    final MainActivity activity;

    ExtractAudioClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.aspectButton.setImageResource(R.drawable.aspect_ratio_unselect);
        activity.croppingButton.setImageResource(R.drawable.crop_unselect);
        activity.trimButton.setImageResource(R.drawable.trim_unselect);
        activity.splitButton.setImageResource(R.drawable.split_unselect);
        activity.extractAudioButton.setImageResource(R.drawable.extract_select);
        activity.mergeButton.setImageResource(R.drawable.merge_unselect);
        activity.muteButton.setImageResource(R.drawable.mute_unselect);
        activity.filterButton.setImageResource(R.drawable.filter_unselect);
        activity.addAudioButton.setImageResource(R.drawable.add_audio_unselect);
        activity.addTextButton.setImageResource(R.drawable.add_text_unselect);

        // Runtime permissions start at API 23 (M), so from that level the permission-checking path
        // is taken; below it, permissions are granted at install and extraction starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.checkAudioPermissionAndExtract();
        } else {
            activity.extractAudio();
        }
    }

}
