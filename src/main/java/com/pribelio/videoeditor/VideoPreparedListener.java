package com.pribelio.videoeditor;

import android.media.MediaPlayer;
import android.os.Handler;

//When the video is finished loading set your variable and max value
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    final MainActivity activity;

    VideoPreparedListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // videoEndMs and endTrimMs are milliseconds, while durationSeconds is truncated seconds,
        // e.g. 65400 becomes 65.
        activity.videoEndMs = activity.videoView.getDuration();
        activity.leftTimeView.setText("00:00:00");
        activity.startTrimMs = 0;
        activity.endTrimMs = activity.videoEndMs;
        activity.durationSeconds = mp.getDuration() / 1000;
        activity.rightTimeView.setText(activity.formatTime(mp.getDuration() / 1000));

        // Looping restarts from zero at the file's end; PlaybackLoopRunnable handles the range
        // end.
        mp.setLooping(true);

        // Set your max value

        activity.rangeSeekBar.setRangeValues(0, activity.durationSeconds);
        activity.rangeSeekBar.setSelectedMinValue(0);
        activity.rangeSeekBar.setSelectedMaxValue(activity.durationSeconds);
        activity.rangeSeekBar.setEnabled(true);

        activity.rangeSeekBar.setOnRangeSeekBarChangeListener(new TrimRangeChangeListener(this));

        //Play video aligned with seekbar
        Handler mHandler = new Handler();
        Runnable mRunnable = new PlaybackLoopRunnable(this, mHandler);
        activity.pendingAction = mRunnable;
        // The first check runs after one second; later checks are scheduled by the runnable.
        mHandler.postDelayed(mRunnable, 1000);
    }
}
