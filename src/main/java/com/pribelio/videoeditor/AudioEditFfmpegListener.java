package com.pribelio.videoeditor;

import android.content.Intent;
import android.util.Log;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Drives the addadudio audio-edit pipeline. Each time onFinish() runs, the step chosen by
 * audioEditor.stage starts, and progress lines update the percentage text.
 */
class AudioEditFfmpegListener extends ExecuteBinaryResponseHandler {
    AudioEditFfmpegListener(addadudio addadudio) {
        this.audioEditor = addadudio;
    }

    final addadudio audioEditor;

    /**
     * Logs the output, dismisses the progress dialog and closes the screen; stage 0 keeps onFinish
     * from starting a later stage.
     */
    @Override
    public void onFailure(String str) {
        Log.d(audioEditor.logTag, "FAILED with output : " + str);
        audioEditor.progressDialog.dismiss();
        audioEditor.stage = 0;
        audioEditor.finish();
    }

    @Override
    public void onStart() {
    }

    /**
     * Stages 4 to 8 each start one follow-up operation, and stage 9 cleans up and opens the
     * result. Any other stage value does nothing.
     */
    @Override
    public void onFinish() {
        if (audioEditor.stage == 4) {
            Log.d("SDSDFSDF", audioEditor.startMs + " " + audioEditor.endMs);
            audioEditor.progressMessage.setText("End Cut");
            audioEditor.splitEnd(audioEditor.endMs);
        } else if (audioEditor.stage == 5) {
            Log.d("Splitaudio", audioEditor.startMs + "  " + audioEditor.endMs);
            audioEditor.progressMessage.setText("Mid Cut");
            audioEditor.splitMiddle(audioEditor.startMs, audioEditor.endMs);
        } else if (audioEditor.stage == 6) {
            audioEditor.progressMessage.setText("Append Audio");
            audioEditor.concatAudio();
        } else if (audioEditor.stage == 7) {
            audioEditor.progressMessage.setText("Merge Audio");
            audioEditor.mergeAudioVideo();
        } else if (audioEditor.stage == 8) {
            audioEditor.concatVideoParts();
        } else if (audioEditor.stage == 9) {
            // A null path makes the File constructor throw, which skips the remaining deletions in
            // this block.
            try {
                new File(audioEditor.startPath).delete();
                new File(audioEditor.midPath).delete();
                new File(audioEditor.endPath).delete();
                new File(audioEditor.mergePath).delete();
                // audioEditPath is removed only when concatMode is 0.
                if (audioEditor.concatMode == 0) {
                    new File(audioEditor.audioEditPath).delete();
                }
            } catch (Exception exception) {
                Log.d(audioEditor.logTag, exception.getMessage());
            }
            audioEditor.progressDialog.dismiss();
            // The input file is deleted only when deleteInput is 1; a failed delete is ignored.
            if (audioEditor.deleteInput == 1) {
                try {
                    new File(audioEditor.inputPath).delete();
                } catch (Exception e) {
                }
            }
            // MainActivity receives the final output path and output_check 1.
            Intent intent = new Intent(audioEditor, MainActivity.class);
            intent.putExtra("path", audioEditor.lastOutputPath);
            intent.putExtra("output_check", 1);
            audioEditor.startActivity(intent);
        }

    }

    /**
     * Only lines containing "speed" are parsed; any other line is just logged.
     */
    @Override
    public void onProgress(String str) {
        Log.d(audioEditor.logTag, "progress : " + str);
        // The character class has no '.', so "time=00:01:30.50" captures "00:01:30", and split
        // gives exactly hours, minutes and seconds. A line with "time=N/A" or no time is skipped.
        Pattern pattern = Pattern.compile("time=([\\d:]+)");
        if (str.contains("speed")) {
            Matcher matcher = pattern.matcher(str);
            if (!matcher.find()) {
                return;
            }
            String time = matcher.group(1);
            Log.d(audioEditor.logTag, "getProgress: tempTime " + time);
            String[] parts = time.split(":");
            // Example: 00:01:30 is 90 s. With videoEndMs 180000, totalSeconds is 180 and the
            // result is 90 * 100 / 180 = 50. A video under a second counts as one.
            long progress = (TimeUnit.HOURS.toSeconds(Long.parseLong(parts[0])) + TimeUnit.MINUTES.toSeconds(Long.parseLong(parts[1]))) + Long.parseLong(parts[2]);
            long totalSeconds = Math.max(1, TimeUnit.MILLISECONDS.toSeconds(audioEditor.videoEndMs));
            progress = (progress * 100) / totalSeconds;
            Log.e("Percentageeeee", progress + "");
            // In stage 3, progress builds on trimStamp. A nonzero reading is added to it, while a
            // zero reading promotes lastStamp into trimStamp as the new base.
            if (audioEditor.stage == 3) {
                if (progress != 0) {
                    audioEditor.lastStamp = audioEditor.trimStamp + progress;
                } else {
                    progress = audioEditor.lastStamp;
                    audioEditor.trimStamp = progress;
                }
            } else {
                audioEditor.trimStamp = progress;
            }
            // If either value is above 100, "100%" is shown instead. lastStamp 0 means nothing has
            // accumulated, so trimStamp is shown.
            if (audioEditor.trimStamp <= 100 && audioEditor.lastStamp <= 100) {
                if (audioEditor.lastStamp == 0) {
                    audioEditor.percentText.setText(audioEditor.trimStamp + "%");
                } else {
                    audioEditor.percentText.setText(audioEditor.lastStamp + "%");
                }
            } else {
                audioEditor.percentText.setText("100%");
            }
        }

    }

    @Override
    public void onSuccess(String str) {
        Log.d(audioEditor.logTag, "SUCCESS with output : " + str);
    }
}
