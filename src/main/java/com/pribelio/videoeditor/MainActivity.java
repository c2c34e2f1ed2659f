/*
 * Plays one video and turns each tool into an ffmpeg command on it. The video comes from the
 * "path" extra, with "output_check" saying whether it is an edit result, or else from a chooser
 * whose result returns under request 100. The click listeners fill the shared fields (trim range,
 * filter strings, picked paths) and call the methods here. runVideoEdit writes to the app's data
 * folder, and AudioEditHost makes that output the shown video. Split and audio extraction pass a
 * null output to runFfmpeg and write to /VideoEditor, so videoPath stays the same.
 * onActivityResult routes picked files by request code (100, 105, 106, 110).
 */
package com.pribelio.videoeditor;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import org.florescu.android.rangeseekbar.RangeSeekBar;

import java.io.File;

/**
 * The editor: plays one video and runs each tool as an ffmpeg command on it. Every edit that gives
 * a video replaces the one shown, and Save keeps the last result.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Tool icons; their listeners swap the drawables between selected and unselected, and
     * MainActivityTest reads those resource ids back.
     */
    ImageView aspectButton, croppingButton, trimButton, splitButton, extractAudioButton,
            mergeButton, muteButton, filterButton, addAudioButton, addTextButton;
    VideoView videoView;
    RangeSeekBar<Integer> rangeSeekBar;
    TextView leftTimeView, rightTimeView;
    Runnable pendingAction;
    /**
     * outputCheck 1 marks videoPath as an edit result that Save may keep; deleteInput 1 lets the
     * next edit delete it.
     */
    int outputCheck = 0, deleteInput = 0;
    /**
     * startTrimMs and endTrimMs are the selected range in milliseconds: the range bar works in
     * seconds, so its 2 and 5 become 2000 and 5000. trimVideo and the audio screen's "a" and "b"
     * extras read them.
     */
    int videoEndMs, startTrimMs, endTrimMs, durationSeconds, trimStartIndex, trimEndIndex;
    /**
     * Set by applyVideoFilter when the alignment edit starts; MainActivityTest expects it to be
     * false again once the edit's finish has been handled on the main looper.
     */
    boolean alignmentApplied = false;
    /**
     * videoFilter, textFilterGraph and mergeFilterGraph are filled in by the tool listeners before
     * the edit methods that read them. lastSavedPath is the overlay picture given to
     * addTextOverlay as ffmpeg's second input.
     */
    String videoPath, videoFilter, textFilterGraph, mergeFilterGraph, splitSeconds, dataFolderName,
            lastSavedPath;
    /**
     * Loaded once in onCreate; every command in this activity goes through this instance.
     */
    private com.github.hiteshsondhi88.libffmpeg.FFmpeg ffmpeg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        aspectButton = findViewById(R.id.aspectButton);
        croppingButton = findViewById(R.id.croppingButton);
        trimButton = findViewById(R.id.trimButton);
        splitButton = findViewById(R.id.splitButton);
        extractAudioButton = findViewById(R.id.extractAudioButton);
        mergeButton = findViewById(R.id.mergeButton);
        muteButton = findViewById(R.id.muteButton);
        filterButton = findViewById(R.id.filterButton);
        addAudioButton = findViewById(R.id.addAudioButton);
        addTextButton = findViewById(R.id.addTextButton);
        videoView = findViewById(R.id.videoView);
        rangeSeekBar = findViewById(R.id.rangeSeekBar);
        leftTimeView = findViewById(R.id.leftTimeView);
        rightTimeView = findViewById(R.id.rightTimeView);

        aspectButton.setOnClickListener(new AlignClickListener(this));
        croppingButton.setOnClickListener(new TrimClickListener(this));
        trimButton.setOnClickListener(new TrimToolListener(this));
        splitButton.setOnClickListener(new SplitButtonClickListener(this));
        extractAudioButton.setOnClickListener(new ExtractAudioClickListener(this));
        mergeButton.setOnClickListener(new PickVideoClickListener(this));
        muteButton.setOnClickListener(new MuteClickListener(this));
        filterButton.setOnClickListener(new FilterButtonClickListener(this));
        addAudioButton.setOnClickListener(new PickAudioClickListener(this));
        addTextButton.setOnClickListener(new InsertButtonClickListener(this));
        findViewById(R.id.homeButton).setOnClickListener(new GoHomeClickListener(this));
        findViewById(R.id.saveButton).setOnClickListener(new SaveVideoClickListener(this));
        videoView.setOnPreparedListener(new VideoPreparedListener(this));

        // Must be set before any edit, because runVideoEdit builds the data folder path from it.
        dataFolderName = getPackageName();
        loadFfmpeg();

        String path = getIntent().getStringExtra("path");
        // With no path, the chooser's result reaches onActivityResult under request 100, which
        // plays the picked video.
        if (path == null) {
            Intent intent = new Intent();
            intent.setType("video/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Video"), 100);
        } else {
            outputCheck = getIntent().getIntExtra("output_check", 0);
            // An edit result handed over by another screen may be deleted by the next edit,
            // exactly as if it had been made here.
            if (outputCheck == 1) {
                deleteInput = 1;
            }
            playVideo(path);
        }
    }

    /**
     * The binary loads through FfmpegLoadListener. An unsupported device gets the dialog, and its
     * OK button closes the editor.
     */
    private void loadFfmpeg() {
        try {
            ffmpeg = com.github.hiteshsondhi88.libffmpeg.FFmpeg.getInstance(this);
            ffmpeg.loadBinary(new FfmpegLoadListener(this));
        } catch (com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException e) {
            showNotSupportedDialog();
        }
    }

    /**
     * videoPath becomes the input of every later command. Setting it before starting playback
     * means a prepare callback already sees the new path.
     */
    final void playVideo(String path) {
        videoPath = path;
        videoView.setVideoPath(path);
        videoView.start();
    }

    final void showNotSupportedDialog() {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Not Supported")
                .setMessage("Device Not Supported")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new ExitDialogClickListener(this))
                .create()
                .show();
    }

    /**
     * Seconds as HH:MM:SS, so 3725 gives "01:02:05".
     */
    final String formatTime(int seconds) {
        // Hours are not wrapped at a day, so 90000 gives "25:00:00"; 59 gives "00:00:59".
        return String.format("%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }

    /**
     * A new file on external storage: edit results go to /Android/data/<package>/, saved files to
     * /VideoEditor/.
     */
    private String newFile(String folderName, String suffix) {
        // mkdirs needs no check: an existing folder is fine. The name is the current time in
        // milliseconds plus the suffix, as in "<millis>_VideoEditor.mp4".
        File folder = new File(Environment.getExternalStorageDirectory().toString() + folderName);
        folder.mkdirs();
        return folder + "/" + System.currentTimeMillis() + suffix;
    }

    /**
     * outputPath is the video the command makes, or null when it makes none to show.
     */
    private void runFfmpeg(String[] command, String outputPath) {
        // execute returns at once and reports through AudioEditHost callbacks. If another command
        // is still running, this one is dropped with only a log line, so nothing is shown and
        // videoPath does not change.
        try {
            ffmpeg.execute(command, new AudioEditHost(this, outputPath));
        } catch (com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException e) {
            Log.d("MainActivity", e.getMessage());
        }
    }

    /**
     * ffmpeg -y -i videoPath, the options, then a new edit result that becomes the video shown.
     */
    private void runVideoEdit(String... options) {
        // The array holds three leading slots (-y, -i, videoPath), the options, and the output
        // last. muteVideo passes 3 options, so 7 slots: -y -i videoPath -c:v copy -an out. Extra
        // inputs such as merge's "-i path" travel in the options, after the main input.
        String outputPath = newFile("/Android/data/" + dataFolderName, "_VideoEditor.mp4");
        String[] command = new String[options.length + 4];
        command[0] = "-y";
        command[1] = "-i";
        command[2] = videoPath;
        System.arraycopy(options, 0, command, 3, options.length);
        command[command.length - 1] = outputPath;
        runFfmpeg(command, outputPath);
    }

    final void applyVideoFilter() {
        alignmentApplied = true;
        runVideoEdit("-vf", videoFilter);
    }

    final void trimVideo(int startMs, int endMs) {
        // Placed after the input, -ss and -t cut the output. Dividing by 1000.0 keeps fractions:
        // 1000 to 3000 gives "-ss 1.0 -t 2.0", a 2 s clip.
        runVideoEdit("-ss", "" + startMs / 1000.0, "-t", "" + (endMs - startMs) / 1000.0);
    }

    final void splitVideo(String seconds) {
        // isEmpty is tested first so parseInt never sees an empty string; "0" is refused as well,
        // since a zero segment length makes no pieces.
        if (seconds.isEmpty() || Integer.parseInt(seconds) == 0) {
            Toast.makeText(this, "Please enter the split seconds", Toast.LENGTH_SHORT).show();
            return;
        }
        // %03d is numbered by ffmpeg's segment muxer, giving _split000.mp4, _split001.mp4 and so
        // on; a 6 s video split at 2 makes three files.
        String pattern = newFile("/VideoEditor", "_split%03d.mp4");
        // A key frame at every cut lets each piece start exactly on its second.
        runFfmpeg(new String[]{"-y", "-i", videoPath, "-force_key_frames", "expr:gte(t,n_forced*" + seconds + ")",
                "-map", "0", "-f", "segment", "-segment_time", seconds, "-reset_timestamps", "1", pattern}, null);
        // The toast appears as soon as the command is queued, before any piece exists.
        Toast.makeText(this, "Split videos are saved in " + new File(pattern).getParent(), Toast.LENGTH_LONG).show();
    }

    final void muteVideo() {
        // The video stream is copied without re-encoding and -an drops every audio stream.
        runVideoEdit("-c:v", "copy", "-an");
    }

    /**
     * index follows the names in FilterButtonClickListener: Monochrome, GrayScale, CGAColorspace,
     * Brightness, Invert.
     */
    final void applyFilter(int index) {
        // An index outside 0 to 4 throws ArrayIndexOutOfBoundsException. The lutrgb entry sets
        // each channel to 255 above 127 and to 0 otherwise, so 200 becomes 255 and 100 becomes 0.
        String[] filters = {
                "monochrome",
                "hue=s=0",
                "lutrgb=r='if(gt(val,127),255,0)':g='if(gt(val,127),255,0)':b='if(gt(val,127),255,0)'",
                "eq=brightness=0.25",
                "negate"};
        runVideoEdit("-vf", filters[index]);
    }

    final void checkAudioPermissionAndExtract() {
        // Without the grant the request goes out under code 101, and onRequestPermissionsResult
        // runs extractAudio only once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            extractAudio();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        }
    }

    final void extractAudio() {
        // -vn drops the picture and libmp3lame encodes the sound. The null output keeps the shown
        // video, and the toast names the file before ffmpeg has written it.
        String outputPath = newFile("/VideoEditor", "_audio.mp3");
        runFfmpeg(new String[]{"-y", "-i", videoPath, "-vn", "-acodec", "libmp3lame", outputPath}, null);
        Toast.makeText(this, "Audio saved in " + outputPath, Toast.LENGTH_LONG).show();
    }

    final void startMerge(String path) {
        // The picked video becomes ffmpeg's second input, after videoPath, for mergeFilterGraph to
        // combine with the first.
        runVideoEdit("-i", path, "-filter_complex", mergeFilterGraph);
    }

    final void addTextOverlay() {
        // lastSavedPath must already be set, by showTextAlignmentDialog, before the position
        // choice leads here.
        runVideoEdit("-i", lastSavedPath, "-filter_complex", textFilterGraph);
    }

    /**
     * The nine overlay positions, in the order OverlayPositionListener and
     * OverlayPositionWithPathListener read them.
     */
    private void showPositionDialog(android.content.DialogInterface.OnClickListener listener) {
        // Cancelling restores the tool icons. The -1 leaves no item checked, so any tap counts as
        // a choice.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Position");
        builder.setCancelable(true);
        builder.setOnCancelListener(new ToolIconResetCancelListener(this));
        builder.setSingleChoiceItems(new String[]{"Top Left", "Top Center", "Top Right", "Center Left", "Center",
                "Center Right", "Bottom Left", "Bottom Center", "Bottom Right"}, -1, listener);
        AlertDialog d = builder.create();
        d.getWindow().setBackgroundDrawableResource(R.color.colorPrimary);
        d.show();
    }

    final void showTextAlignmentDialog(String path) {
        lastSavedPath = path;
        showPositionDialog(new OverlayPositionListener(this));
    }

    /**
     * A file Uri gives its path; a content Uri gives the file path the media store holds for it.
     */
    private String getPath(Uri uri) {
        // A file Uri needs no lookup. A content Uri is queried for its DATA column, and a null
        // cursor or an empty result gives null.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // Closing in finally releases the cursor even if reading the column throws.
            cursor.close();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick changes nothing.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = getPath(data.getData());
        if (requestCode == 100) {
            playVideo(path);
        } else if (requestCode == 105) {
            // The picked path rides in the listener, so the position dialog can pass it on once a
            // place is chosen.
            showPositionDialog(new OverlayPositionWithPathListener(this, path));
        } else if (requestCode == 106) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            // The duration metadata is a string of milliseconds; it goes to the audio screen as
            // "audiodur" with the range, the video's length and deleteInput as "chk".
            int audioDuration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            Intent intent = new Intent(this, addadudio.class);
            intent.putExtra("a", startTrimMs);
            intent.putExtra("b", endTrimMs);
            intent.putExtra("c", videoView.getDuration());
            intent.putExtra("chk", deleteInput);
            intent.putExtra("audiodur", audioDuration);
            intent.putExtra("audiopath", path);
            intent.putExtra("inputpath", videoPath);
            startActivity(intent);
        } else if (requestCode == 110) {
            // Keeps the picked picture as lastSavedPath before asking where to place it.
            showTextAlignmentDialog(path);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial or an empty result array does nothing; the user must tap the tool again.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            extractAudio();
        }
    }
}
