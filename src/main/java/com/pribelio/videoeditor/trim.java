/*
 * Crops a video to a rectangle drawn on its first frame. onCreate reads the input path and the
 * "chk" flag from the intent, loads ffmpeg and puts the frame at time 0 into the crop view. The
 * aspect buttons shape the selection, Preview shows the cropped bitmap, and Apply turns the
 * rectangle into a crop filter. Save rebuilds that filter and runs ffmpeg into the app's data
 * folder, and TrimFfmpegExecListener handles the result. cropFilter and outputPath are shared
 * between these steps and the listeners.
 */
package com.pribelio.videoeditor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.edmodo.cropper.CropImageView;

import java.io.File;

/**
 * Crops the video to the rectangle chosen on one of its frames.
 */
public class trim extends androidx.appcompat.app.AppCompatActivity {

    CropImageView cropView;
    ImageView previewImage;
    String logTag = "trim";
    /**
     * Built once in onCreate with cancelling turned off.
     */
    ProgressDialog progressDialog;
    /**
     * inputPath is the video to crop, the "name" extra; deleteInput 1, the "chk" extra, deletes it
     * once the crop is made.
     */
    String inputPath, outputPath, cropFilter;
    int deleteInput;
    private com.github.hiteshsondhi88.libffmpeg.FFmpeg ffmpeg;

    final void showNotSupported() {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Not Supported")
                .setMessage("Device Not Supported")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new TrimFinishClickListener(this))
                .create()
                .show();
    }

    final void refreshPreview() {
        // The bitmap is cut from the frame on screen, not from the video.
        previewImage.setImageBitmap(cropView.getCroppedImage());
    }

    /**
     * The crop rectangle is in the frame's pixels, which are the video's. ffmpeg wants even sizes.
     */
    final void applyTrim() {
        RectF rect = cropView.getActualCropRect();
        // The cast binds before the division, so a width of 301.7 becomes 301, then 150, then 300.
        // left and top are only truncated, not made even.
        int width = (int) rect.width() / 2 * 2;
        int height = (int) rect.height() / 2 * 2;
        cropFilter = "crop=" + width + ":" + height + ":" + (int) rect.left + ":" + (int) rect.top;
        refreshPreview();
    }

    final void saveTrim() {
        // Rebuilding the filter here means Save uses the current rectangle even when Apply was
        // never pressed.
        applyTrim();
        File folder = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/" + getPackageName());
        folder.mkdirs();
        // Uses the same folder and naming scheme as MainActivity's edit results.
        outputPath = folder + "/" + System.currentTimeMillis() + "_VideoEditor.mp4";
        try {
            // If another command is still running, this one is dropped with only a log line.
            ffmpeg.execute(new String[]{"-y", "-i", inputPath, "-vf", cropFilter, outputPath}, new TrimFfmpegExecListener(this));
        } catch (com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException e) {
            Log.d(logTag, e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_trim);
        cropView = findViewById(R.id.cropView);
        previewImage = findViewById(R.id.previewImage);
        findViewById(R.id.ratio16x9Button).setOnClickListener(new Aspect16x9ClickListener(this));
        findViewById(R.id.ratio16x8Button).setOnClickListener(new Aspect16x8ClickListener(this));
        findViewById(R.id.ratio8x16Button).setOnClickListener(new Aspect8x16ClickListener(this));
        findViewById(R.id.ratio10x10Button).setOnClickListener(new Aspect10x10ClickListener(this));
        findViewById(R.id.ratio4x3Button).setOnClickListener(new Aspect4x3ClickListener(this));
        findViewById(R.id.freeButton).setOnClickListener(new TrimFreeAspectClickListener(this));
        findViewById(R.id.previewButton).setOnClickListener(new TrimPreviewClickListener(this));
        findViewById(R.id.applyButton).setOnClickListener(new TrimApplyClickListener(this));
        findViewById(R.id.saveButton).setOnClickListener(new TrimSaveClickListener(this));
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        inputPath = getIntent().getStringExtra("name");
        // Without the extra, deleteInput is 0.
        deleteInput = getIntent().getIntExtra("chk", 0);
        try {
            ffmpeg = com.github.hiteshsondhi88.libffmpeg.FFmpeg.getInstance(this);
            ffmpeg.loadBinary(new TrimFfmpegLoadListener(this));
        } catch (com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException e) {
            showNotSupported();
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(inputPath);
        // getFrameAtTime takes microseconds, so 0 asks for the very first frame.
        cropView.setImageBitmap(retriever.getFrameAtTime(0));
    }
}
