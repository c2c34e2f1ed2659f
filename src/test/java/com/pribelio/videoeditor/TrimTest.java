package com.pribelio.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrimTest {

    @After
    public void restoreFfmpeg() {
        // Cleared after every test, even a failed one, so later tests find ffmpeg on the PATH
        // again.
        System.clearProperty("ffmpeg.binary");
    }

    /** The crop screen on a 320x180 video whose first frame the device's decoder gives. */
    private static trim open(int chk) throws Exception {
        String path = Media.make("crop.mp4", "testsrc=duration=2:size=320x180:rate=10");
        String frame = Media.file("frame.png");
        // Extracts the first frame as a PNG, which is decoded and registered for time 0.
        Media.run("ffmpeg", "-y", "-i", path, "-frames:v", "1", frame);
        byte[] png = Files.readAllBytes(Paths.get(frame));
        ShadowMediaMetadataRetriever.addFrame(path, 0, BitmapFactory.decodeByteArray(png, 0, png.length));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), trim.class);
        intent.putExtra("name", path);
        intent.putExtra("chk", chk);
        // visible attaches the activity to a visible window after setup runs its lifecycle.
        return Robolectric.buildActivity(trim.class, intent).setup().visible().get();
    }

    private static float ratio(trim screen) {
        RectF rect = screen.cropView.getActualCropRect();
        // For example, a 4:3 frame gives about 1.333.
        return rect.width() / rect.height();
    }

    @Test
    public void cropToFourThreeMakesTheVideoAndOpensTheEditor() throws Exception {
        trim screen = open(1);
        screen.findViewById(R.id.ratio4x3Button).performClick();
        screen.findViewById(R.id.applyButton).performClick();
        // Read after apply; it sets the expected size of the saved video.
        RectF rect = screen.cropView.getActualCropRect();
        screen.findViewById(R.id.saveButton).performClick();
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent, while await pumps the looper
        // until ffmpeg's callback starts an activity.
        Media.await(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);

        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(screen.outputPath, started[0].getStringExtra("path"));
        assertEquals(1, started[0].getIntExtra("output_check", 0));
        String size = Media.probe(screen.outputPath, "stream=width,height");
        // Each side is truncated and then rounded down to even, e.g. a width of 239.6 becomes 239,
        // then 238.
        assertEquals((int) rect.width() / 2 * 2 + "," + (int) rect.height() / 2 * 2, size);
        assertFalse(new File(screen.inputPath).exists());
    }

    @Test
    public void ratioButtonsSetTheCropFrame() throws Exception {
        trim screen = open(0);
        int[] buttons = {R.id.ratio16x9Button, R.id.ratio16x8Button, R.id.ratio8x16Button, R.id.ratio10x10Button, R.id.ratio4x3Button};
        float[] ratios = {16f / 9, 2f, 0.5f, 1f, 4f / 3};
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            // The 0.05 tolerance absorbs pixel rounding; 16:8 is expected as 2.
            assertEquals(ratios[i], ratio(screen), 0.05f);
        }
        screen.findViewById(R.id.freeButton).performClick();
        // After free, the frame must differ from 4:3, the last ratio set.
        assertTrue(Math.abs(ratio(screen) - 4f / 3) > 0.05f);
    }

    @Test
    public void previewShowsTheCroppedFrame() throws Exception {
        trim screen = open(0);
        screen.findViewById(R.id.ratio10x10Button).performClick();
        screen.findViewById(R.id.previewButton).performClick();
        Bitmap preview = ((BitmapDrawable) screen.previewImage.getDrawable()).getBitmap();
        RectF rect = screen.cropView.getActualCropRect();
        // A tolerance of 1 allows for rounding between the float rectangle and the bitmap's
        // pixels.
        assertEquals(Math.round(rect.width()), preview.getWidth(), 1);
        assertEquals(preview.getWidth(), preview.getHeight(), 1);
    }

    @Test
    public void withoutFfmpegTheAlertClosesTheScreen() throws Exception {
        System.setProperty("ffmpeg.binary", "/nonexistent/ffmpeg");
        trim screen = open(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Device Not Supported", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click before the finishing state is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
    }
}
