/*
 * Replaces the audio of a chosen range of a video with another audio track through a chain of
 * ffmpeg steps. Each step writes a file with a timestamped name under Android/data/<package> on
 * external storage. onCreate reads the range, the paths and the audio length from the intent,
 * loads ffmpeg, and starts the leading cut. Later steps use the paths earlier ones leave: the
 * middle cut and the prepared audio feed mergeAudioVideo, and concatVideoParts joins the start,
 * merged middle and end pieces. Every command runs through runFfmpeg with a new
 * AudioEditFfmpegListener.
 */
package com.pribelio.videoeditor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;

public class addadudio extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Times are in ms from the intent: startMs to endMs is the range that gets the new audio, and
     * videoEndMs is where the trailing cut stops. concatAudio compares audioDuration directly with
     * endMs - startMs.
     */
    int startMs, endMs, videoEndMs, deleteInput, audioDuration;
    String startPath, endPath, midPath;
    private com.github.hiteshsondhi88.libffmpeg.FFmpeg ffmpeg;
    /**
     * Set by each step before it runs ffmpeg: 4 start cut, 5 end cut, 6 middle cut, 7 audio
     * repeat, 8 merge, 9 final join.
     */
    int stage = 0;
    String packageName, inputPath, outputPath, mergePath, audioEditPath, audioPath, lastOutputPath;
    String logTag = "trim";
    ProgressDialog progressDialog;
    TextView progressMessage, percentText;
    int concatMode = 0;
    long trimStamp = 0, lastStamp = 0;




    /**
     * Also overwrites startMs and endMs with its arguments, and concatAudio then takes their
     * difference as the range length.
     */
    void splitMiddle(int timePoint1, int timePoint2) {
        stage = 6;
        endMs = timePoint2;
        startMs = timePoint1;
        File folder = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/" + packageName);
        folder.mkdirs();
        midPath = Environment.getExternalStorageDirectory().toString() + "/Android/data/" + packageName + "/" + System.currentTimeMillis() + "_SplitAudioMid.mp4";
        // Integer division drops sub-second parts, e.g. timePoint1 2,500 and timePoint2 7,900 give
        // -ss 2 and -t 5 (7 - 2).
        runFfmpeg(new String[]{"-ss", "" + timePoint1 / 1000, "-y", "-i", inputPath, "-t", "" + (timePoint2 / 1000 - timePoint1 / 1000),
                "-vcodec", "mpeg4", "-b:v", "2097152", "-b:a", "48000", "-ac", "2", "-ar", "22050", midPath});
    }

    /**
     * Cuts from timePoint1 to videoEndMs, e.g. 7,900 and 60,400 give -ss 7 and -t 53.
     */
    final void splitEnd(int timePoint1) {
        stage = 5;
        Log.d("endhi", startMs + " " + endMs);
        File folder = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/" + packageName);
        folder.mkdirs();
        endPath = Environment.getExternalStorageDirectory().toString() + "/Android/data/" + packageName + "/" + System.currentTimeMillis() + "_SplitAudioEnd.mp4";
        Log.d("sdfsdfsdf", videoEndMs + "  " + timePoint1);
        runFfmpeg(new String[]{"-ss", "" + timePoint1 / 1000, "-y", "-i", inputPath, "-t", "" + (videoEndMs / 1000 - timePoint1 / 1000),
                "-vcodec", "mpeg4", "-b:v", "2097152", "-b:a", "48000", "-ac", "2", "-ar", "22050", endPath});


    }

    /**
     * Cuts from 0 for timePoint2/1000 seconds; onCreate passes startMs, so this piece ends where
     * the new audio begins.
     */
    private void splitStart(int timePoint2) {
        stage = 4;
        Log.d("starthai", startMs + " " + endMs);
        File folder = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/" + packageName);
        folder.mkdirs();
        startPath = Environment.getExternalStorageDirectory().toString() + "/Android/data/" + packageName + "/" + System.currentTimeMillis() + "_SplitAudioStart.mp4";
        runFfmpeg(new String[]{"-ss", "0", "-y", "-i", inputPath, "-t", "" + timePoint2 / 1000,
                "-vcodec", "mpeg4", "-b:v", "2097152", "-b:a", "48000", "-ac", "2", "-ar", "22050", startPath});

    }

    final void concatAudio() {
        int videoDuration = endMs - startMs;
        stage = 7;
        File folder = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/" + packageName);
        folder.mkdirs();
        audioEditPath = Environment.getExternalStorageDirectory().toString() + "/Android/data/" + packageName + "/" + System.currentTimeMillis() + "_audioEditor.mp3";
        // The repeat count is a ceiling, e.g. a 25,000 ms range over 10,000 ms of audio gives
        // (25,000 + 9,999) / 10,000 = 3 copies. Equal lengths take the else branch.
        if (videoDuration > audioDuration) {
            // repeat the audio enough times to cover the selected video range
            int newCount = (videoDuration + audioDuration - 1) / audioDuration;
            // The arguments are joined with commas and split at the end, so this works only while
            // neither path contains a comma.
            String command = "-y";
            for (int i = 0; i < newCount; i++) {
                command = command + ",-i," + audioPath;
            }
            command = command + ",-filter_complex,";
            for (int j = 0; j < newCount; j++) {
                // Input j contributes its first stream, so 3 copies give "[0:0] [1:0] [2:0]
                // concat=n=3:v=0:a=1[out]", which is audio only.
                command = command + "[" + j + ":0] ";
            }
            command = command + "concat=n=" + newCount + ":v=0:a=1[out],-map,[out]," + audioEditPath;
            runFfmpeg(command.split(","));
        } else {
                // concatMode = 1 marks that no stage-7 command ran. The original audio goes
                // straight to the merge, where -shortest trims it to the video.
                concatMode = 1;
                audioEditPath = audioPath;
                mergeAudioVideo();
            }
        }


    /**
     * Joins startPath, mergePath and endPath in that order, taking one video and one audio stream
     * from each, so all three files must exist before this runs.
     */
    final void concatVideoParts() {
            stage = 9;
            File folder = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/" + packageName);
            folder.mkdirs();
            outputPath = Environment.getExternalStorageDirectory().toString() + "/Android/data/" + packageName + "/" + System.currentTimeMillis() + "_VideoEditor.mp4";
            lastOutputPath = outputPath;
            runFfmpeg(new String[]{"-i", startPath, "-i", mergePath, "-i", endPath, "-preset", "ultrafast",
                    "-filter_complex", "[0:v] [0:a] [1:v] [1:a] [2:v] [2:a] concat=n=3:v=1:a=1 [v] [a]",
                    "-map", "[v]", "-map", "[a]", outputPath});
        }



    /**
     * Gets the library's shared instance once, then requests the binary load, whose result arrives
     * in FfmpegLoadCallback. An unsupported device shows the dialog at once; other exceptions are
     * only logged.
     */
    private void loadFfmpeg() {
        try {
            if (ffmpeg == null) {
                Log.d(logTag, "ffmpeg null");
                ffmpeg = com.github.hiteshsondhi88.libffmpeg.FFmpeg.getInstance(this);
            }
            ffmpeg.loadBinary(new FfmpegLoadCallback(this));
        } catch (com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException e) {
            showNotSupported();
        } catch (Exception e) {
            Log.d(logTag, e.getMessage());
        }
    }

    /**
     * Copies midPath's video stream unchanged and encodes audioEditPath's first audio stream as
     * AAC. -shortest ends the output with the shorter stream, dropping surplus repeated audio.
     */
    final void mergeAudioVideo() {
            stage = 8;
            File folder = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/" + packageName);
            folder.mkdirs();
            mergePath = Environment.getExternalStorageDirectory().toString() + "/Android/data/" + packageName + "/" + System.currentTimeMillis() + "_MergeAudioVideo.mp4";
            runFfmpeg(new String[]{"-i", midPath, "-i", audioEditPath, "-c:v", "copy", "-c:a", "aac", "-map", "0:v:0", "-map", "1:a:0", "-shortest", mergePath});
        }

        final void showNotSupported() {
            new AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("Not Supported")
                    .setMessage("Device Not Supported")
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new FinishDialogListener(this))
                    .create()
                    .show();
        }

        /**
         * If a command is already running, the exception is caught and ignored, so this step does
         * not start.
         */
        private void runFfmpeg(String[] command) {
            try {
                ffmpeg.execute(command, new AudioEditFfmpegListener(this));
            } catch (com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException e) {
            }
        }

        @Override
        public void onBackPressed() {
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_addadudio);
            percentText = findViewById(R.id.txt_percent);
            progressMessage = findViewById(R.id.txt_progress_message);
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressMessage.setText("Start Cut");
        packageName = getPackageName();
        // Missing int extras default to 0: "a", "b" and "c" carry the range start, range end and
        // video end.
        startMs = getIntent().getIntExtra("a", 0);
        endMs = getIntent().getIntExtra("b", 0);
        videoEndMs = getIntent().getIntExtra("c", 0);
        deleteInput = getIntent().getIntExtra("chk", 0);
        audioDuration = getIntent().getIntExtra("audiodur", 0);
        audioPath = getIntent().getStringExtra("audiopath");
        inputPath = getIntent().getStringExtra("inputpath");
        loadFfmpeg();
        splitStart(startMs);

        }

    }
