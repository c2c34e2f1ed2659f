/*
 * Handles a tap on the mute tool: it gives that button its selected icon, sets the other nine tool
 * buttons to unselected, then asks the main activity to mute the video.
 */
package com.pribelio.videoeditor;

import android.view.View;

class MuteClickListener implements View.OnClickListener {

    final MainActivity activity;

    MuteClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The same ten-button reset is repeated in each tool listener, so adding a tool button
        // means updating every one of them.
        activity.aspectButton.setImageResource(R.drawable.aspect_ratio_unselect);
        activity.croppingButton.setImageResource(R.drawable.crop_unselect);
        activity.trimButton.setImageResource(R.drawable.trim_unselect);
        activity.splitButton.setImageResource(R.drawable.split_unselect);
        activity.extractAudioButton.setImageResource(R.drawable.extract_audio_unselect);
        activity.mergeButton.setImageResource(R.drawable.merge_unselect);
        activity.muteButton.setImageResource(R.drawable.mute_select);
        activity.filterButton.setImageResource(R.drawable.filter_unselect);
        activity.addAudioButton.setImageResource(R.drawable.add_audio_unselect);
        activity.addTextButton.setImageResource(R.drawable.add_text_unselect);
        activity.muteVideo();
    }

}
