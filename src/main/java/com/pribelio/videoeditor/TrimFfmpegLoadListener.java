package com.pribelio.videoeditor;

import android.util.Log;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

/**
 * Logs a successful ffmpeg load; onFailure() shows the trim screen's not-supported message.
 */
class TrimFfmpegLoadListener extends LoadBinaryResponseHandler {
    TrimFfmpegLoadListener(trim trim) {
        this.trimmer = trim;
    }

    final trim trimmer;

    @Override
    public void onSuccess() {
        Log.d(trimmer.logTag, "ffmpeg Loaded");
    }

    @Override
    public void onFailure() {
        trimmer.showNotSupported();
    }
}
