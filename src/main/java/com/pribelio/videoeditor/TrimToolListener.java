/*
 * Handles a tap on the trim tool: it selects the trim icon, resets the other nine tool icons, and
 * trims the video over the startTrimMs and endTrimMs range kept on the main activity.
 */
package com.pribelio.videoeditor;

import android.view.View;

class TrimToolListener implements View.OnClickListener {

    final MainActivity activity;

    TrimToolListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.aspectButton.setImageResource(R.drawable.aspect_ratio_unselect);
        activity.croppingButton.setImageResource(R.drawable.crop_unselect);
        activity.trimButton.setImageResource(R.drawable.trimming_select);
        activity.splitButton.setImageResource(R.drawable.split_unselect);
        activity.extractAudioButton.setImageResource(R.drawable.extract_audio_unselect);
        activity.mergeButton.setImageResource(R.drawable.merge_unselect);
        activity.muteButton.setImageResource(R.drawable.mute_unselect);
        activity.filterButton.setImageResource(R.drawable.filter_unselect);
        activity.addAudioButton.setImageResource(R.drawable.add_audio_unselect);
        activity.addTextButton.setImageResource(R.drawable.add_text_unselect);

        // trimEndIndex is reset to 0 before each trim. The bounds start as PreparedListener's
        // defaults, 0 up to the duration minus 300 ms.
        activity.trimEndIndex=0;
        activity.trimVideo(activity.startTrimMs,activity.endTrimMs);
    }

}
