package com.pribelio.videoeditor;

import android.os.Handler;

//Jump back to the range start once playback passes the range end, checking every second
class PlaybackLoopRunnable implements Runnable {
    final VideoPreparedListener owner;
    final Handler handler;

    PlaybackLoopRunnable(VideoPreparedListener onPreparedListener, Handler mHandler){
        this.owner = onPreparedListener;
        this.handler = mHandler;
    }

    @Override
    public void run() {
        // The position is in milliseconds, so the bar's seconds are scaled by 1000 before
        // comparing.
        if (owner.activity.videoView.getCurrentPosition() >= owner.activity.rangeSeekBar.getSelectedMaxValue() * 1000) {
            owner.activity.videoView.seekTo(owner.activity.rangeSeekBar.getSelectedMinValue() * 1000);
        }

        // Reposts activity.pendingAction rather than this object.
        handler.postDelayed(owner.activity.pendingAction, 1000);
    }
}
