package com.pribelio.videoeditor;

import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;

import java.io.File;

/**
 * Runs one MainActivity edit. An edit that gives a video (outputPath not null) makes that video the
 * one shown, so that the next edit and Save work on it.
 */
class AudioEditHost extends ExecuteBinaryResponseHandler {
    final MainActivity mainActivity;
    final String outputPath;
    ProgressDialog progressDialog;

    AudioEditHost(MainActivity mainActivity, String outputPath) {
        this.mainActivity = mainActivity;
        this.outputPath = outputPath;
    }

    @Override
    public void onStart() {
        progressDialog = new ProgressDialog(mainActivity);
        progressDialog.setMessage("Processing...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onProgress(String str) {
        Log.d("MainActivity", "progress : " + str);
    }

    @Override
    public void onFailure(String str) {
        Log.d("MainActivity", "FAILED with output : " + str);
        Toast.makeText(mainActivity, "Editing failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String str) {
        if (outputPath != null) {
            // The previous video is removed only when it was itself an edit result.
            if (mainActivity.deleteInput == 1) {
                new File(mainActivity.videoPath).delete();
            }
            mainActivity.outputCheck = 1;
            mainActivity.deleteInput = 1;
            mainActivity.playVideo(outputPath);
        }
    }

    @Override
    public void onFinish() {
        progressDialog.dismiss();
        new Handler().post(new ClearFlagRunnable(this));
    }
}
