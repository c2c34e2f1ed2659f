/*
 * Once the video is prepared, sets up trimming on the main activity. It stores the trim bounds in
 * milliseconds and the seek bar range in whole seconds, fills both time labels, and turns on
 * looping. It also enables the range seek bar, attaches its change listener, and starts a ticker
 * reposted every second that keeps playback inside the selected range.
 */
package com.pribelio.videoeditor;

import android.media.MediaPlayer;
import android.os.Handler;

class PreparedListener implements MediaPlayer.OnPreparedListener {

    final MainActivity activity;

    PreparedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The default trim end is 300 ms short of the duration, e.g. a 10,000 ms clip gives
        // endTrimMs 9,700.
        activity.videoEndMs=activity.videoView.getDuration()-300;
        activity.leftTimeView.setText("00:00:00");
        activity.startTrimMs=0;
        activity.endTrimMs=activity.videoEndMs;
        activity.durationSeconds = mediaPlayer.getDuration() / 1000;
        activity.rightTimeView.setText(activity.formatTime(mediaPlayer.getDuration() / 1000));
        mediaPlayer.setLooping(true);
        activity.rangeSeekBar.setRangeValues(0, activity.durationSeconds);
        activity.rangeSeekBar.setSelectedMinValue(0);
        activity.rangeSeekBar.setSelectedMaxValue(activity.durationSeconds);
        activity.rangeSeekBar.setEnabled(true);
        activity.rangeSeekBar.setOnRangeSeekBarChangeListener(new TrimRangeChangeListener(new VideoPreparedListener(activity)));
        Handler handler = new Handler();
        // Stored on the activity because the ticker reposts itself by reading pendingAction.
        activity.pendingAction = new PlaybackTicker(this, handler);
        handler.postDelayed(activity.pendingAction, 1000);

    }
}
