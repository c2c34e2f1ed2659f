package com.pribelio.videoeditor;

import android.content.Intent;
import android.util.Log;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;

import java.io.File;

/**
 * Shows the progress dialog on start. When onFinish() runs, it opens MainActivity with outputPath.
 */
class TrimFfmpegExecListener extends ExecuteBinaryResponseHandler {
    TrimFfmpegExecListener(trim trim) {
        this.trimmer = trim;
    }

    final trim trimmer;

    @Override
    public void onFailure(String str) {
        Log.d(trimmer.logTag, "FAILED with output : " + str);
    }

    @Override
    public void onStart() {
        trimmer.progressDialog.show();
    }

    @Override
    public void onFinish() {
        // The input video is kept unless deleteInput is 1; a failed delete is ignored.
        if (trimmer.deleteInput == 1) {
            try {
                new File(trimmer.inputPath).delete();
            } catch (Exception e) {
            }
        }
        trimmer.progressDialog.dismiss();
        // output_check 1 travels with the path to MainActivity, the same as in the audio
        // pipeline's final step.
        Intent intent = new Intent(trimmer, MainActivity.class);
        intent.putExtra("path", trimmer.outputPath);
        intent.putExtra("output_check", 1);
        trimmer.startActivity(intent);
    }

    @Override
    public void onProgress(String str) {
        Log.d(trimmer.logTag, "progress : " + str);
    }

    @Override
    public void onSuccess(String str) {
        Log.d(trimmer.logTag, "SUCCESS with output : " + str);
    }
}
