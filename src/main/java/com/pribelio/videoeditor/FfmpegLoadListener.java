/*
 * Reacts to the outcome of loading the ffmpeg binary: on failure the activity shows its
 * not-supported dialog, and on success the result is only logged.
 */
package com.pribelio.videoeditor;

import android.util.Log;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

//Handle the result of loading the ffmpeg binary
class FfmpegLoadListener extends LoadBinaryResponseHandler {

    final MainActivity activity;

    FfmpegLoadListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        activity.showNotSupportedDialog();
    }

    @Override
    public void onSuccess() {
        Log.d("MainActivity", "ffmpeg Loaded");
    }
}
