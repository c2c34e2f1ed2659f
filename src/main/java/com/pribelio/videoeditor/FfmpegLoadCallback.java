/*
 * Receives the result of loading the ffmpeg binary for addadudio. Success is only logged under its
 * tag; failure shows its not-supported dialog.
 */
package com.pribelio.videoeditor;

import android.util.Log;

class FfmpegLoadCallback extends com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler {

    final addadudio activity;

    FfmpegLoadCallback(addadudio activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Log.d(activity.logTag, "ffmpeg Loaded");
    }

    @Override
    public void onFailure() {
        activity.showNotSupported();
    }

}
