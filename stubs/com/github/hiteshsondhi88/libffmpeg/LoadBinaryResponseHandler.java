// Stand-in for the FFmpegAndroid library (com.github.hiteshsondhi88.libffmpeg): the callbacks of
// FFmpeg.loadBinary, empty until overridden.
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler {
    public void onStart() {
    }

    public void onSuccess() {
    }

    public void onFailure() {
    }

    public void onFinish() {
    }
}
