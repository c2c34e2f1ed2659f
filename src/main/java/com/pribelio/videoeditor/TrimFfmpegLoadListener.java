package com.pribelio.videoeditor;

import android.util.Log;

import com.github.hiteshsondhi88.libffmpeg.m;

/**
 * Logs a successful ffmpeg load; b() shows the trim screen's not-supported message.
 */
class TrimFfmpegLoadListener extends m {
    TrimFfmpegLoadListener(trim trim) {
        this.trimmer = trim;
    }

    final trim trimmer;

    @Override
    public void onSuccess() {
        Log.d(trimmer.logTag, "ffmpeg Loaded");
    }

    @Override
    public void b() {
        trimmer.showNotSupported();
    }
}
