/*
 * Keeps the activity in step with the range bar: on each change it seeks the video to the new
 * start, stores both ends in milliseconds and refreshes the two time labels.
 */
package com.pribelio.videoeditor;

import org.florescu.android.rangeseekbar.RangeSeekBar;

//Listen for a change in the range bar values.
class TrimRangeChangeListener implements RangeSeekBar.OnRangeSeekBarChangeListener {
    final VideoPreparedListener owner;

    TrimRangeChangeListener(VideoPreparedListener onPreparedListener){
        this.owner = onPreparedListener;
    }

    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Object minValue, Object maxValue) {
        // Bar values are whole seconds, so a minimum of 5 seeks to 5000 ms.
        owner.activity.videoView.seekTo((Integer) minValue * 1000);
        owner.activity.startTrimMs = (Integer) (bar.getSelectedMinValue()) * 1000;
        owner.activity.endTrimMs = (Integer) bar.getSelectedMaxValue() * 1000;
        owner.activity.leftTimeView.setText(owner.activity.formatTime((Integer) bar.getSelectedMinValue() ));
        owner.activity.rightTimeView.setText(owner.activity.formatTime((Integer) bar.getSelectedMaxValue() ));
    }
}
