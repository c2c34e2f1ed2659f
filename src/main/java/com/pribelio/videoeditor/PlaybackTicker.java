package com.pribelio.videoeditor;

import android.os.Handler;

/**
 * Keeps playback inside the range selected on the seek bar by checking once a second.
 */
class PlaybackTicker implements Runnable {

    final PreparedListener owner;
    final Handler handler;

    PlaybackTicker(PreparedListener owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void run() {
        // jump back to the start of the selected range once playback passes its end
        if (owner.activity.videoView.getCurrentPosition() >= owner.activity.rangeSeekBar.getSelectedMaxValue().intValue() * 1000) {
            owner.activity.videoView.seekTo(owner.activity.rangeSeekBar.getSelectedMinValue().intValue() * 1000);
        }
        // Reposts whatever pendingAction holds. PreparedListener sets it to this ticker, so the
        // check repeats every 1000 ms.
        handler.postDelayed(owner.activity.pendingAction, 1000);
    }

}
