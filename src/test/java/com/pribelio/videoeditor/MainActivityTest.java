/*
 * Robolectric tests of each editor tool, run against real media files made by the Media helper and
 * checked by probing the outputs. open starts the editor the way another screen does, with "path"
 * and "output_check". Edits that give a video are awaited through a change of videoPath; the
 * others are awaited through the progress dialog closing. The tests cover icons, permissions, file
 * moves and deletions, and the not-supported dialog.
 */
package com.pribelio.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import org.florescu.android.rangeseekbar.RangeSeekBar;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void restoreFfmpeg() {
        // One test points ffmpeg.binary at a missing file, and clearing the property after each
        // test keeps that from reaching the others.
        System.clearProperty("ffmpeg.binary");
    }

    static MainActivity open(String path, int outputCheck) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("output_check", outputCheck);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Waits until the edit's result has become the video shown. */
    private static void awaitEdit(MainActivity activity, String before) {
        // An edit that gives a video changes videoPath only in AudioEditHost.onSuccess, so a
        // change means the output exists.
        Media.await(() -> !before.equals(activity.videoPath));
    }

    /** Waits until an edit that gives no video has finished. */
    private static void awaitDone() {
        // Split and audio extraction keep videoPath, so the end shows as the latest dialog being a
        // ProgressDialog that onFinish has dismissed.
        Media.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof ProgressDialog && !dialog.isShowing();
        });
    }

    private static int icon(ImageView view) {
        // Returns the resource id the icon's drawable was created from, to tell selected icons
        // from unselected ones.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static Intent picked(String path) {
        return new Intent().setData(Uri.fromFile(new File(path)));
    }

    @Test
    public void opensPickedVideoAndRangeBarMovesTrim() throws Exception {
        String path = Media.video("open.mp4", 6);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without a path extra the editor opens the chooser; answering it under the chooser's own
        // intent reaches request 100.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, picked(path));
        assertEquals(path, activity.videoPath);
        assertEquals(path, shadowOf(activity.videoView).getVideoPath());

        shadowOf(activity.videoView).setDuration(6000);
        // The shadow player needs media info for this path before prepare succeeds, and the
        // prepared player then sets the range to the whole 6 s.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(6000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        shadowOf(activity.videoView).getOnPreparedListener().onPrepared(player);
        assertEquals(6000, activity.endTrimMs);
        assertEquals(6, (int) activity.rangeSeekBar.getAbsoluteMaxValue());
        assertEquals("00:00:06", activity.rightTimeView.getText().toString());

        activity.rangeSeekBar.setSelectedMinValue(2);
        activity.rangeSeekBar.setSelectedMaxValue(5);
        // The bar keeps its listener in a private field named "listener", and reflection calls it
        // as a drag would.
        Field field = RangeSeekBar.class.getDeclaredField("listener");
        field.setAccessible(true);
        ((RangeSeekBar.OnRangeSeekBarChangeListener) field.get(activity.rangeSeekBar))
                .onRangeSeekBarValuesChanged(activity.rangeSeekBar, 2, 5);
        assertEquals(2000, activity.startTrimMs);
        assertEquals(5000, activity.endTrimMs);
        assertEquals("00:00:02", activity.leftTimeView.getText().toString());
        assertEquals("00:00:05", activity.rightTimeView.getText().toString());
    }

    @Test
    public void aspectSetsDisplayRatio() {
        String path = Media.video("aspect.mp4", 2);
        MainActivity activity = open(path, 0);
        activity.aspectButton.performClick();
        // Pressing the tool shows the selected icon while the dialog is open.
        assertEquals(R.drawable.aspect_ratio_select, icon(activity.aspectButton));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertTrue(activity.alignmentApplied);
        awaitEdit(activity, path);
        // Item 2 is expected to give a 9:16 display ratio. The input stays because it was opened
        // with outputCheck 0.
        assertEquals("9:16", Media.probe(activity.videoPath, "stream=display_aspect_ratio").split("\n")[0]);
        ShadowLooper.idleMainLooper();
        assertFalse(activity.alignmentApplied);
        assertTrue(new File(path).exists());
    }

    @Test
    public void trimKeepsTheRangeAndDeletesAnEarlierResult() {
        String path = Media.video("trim.mp4", 6);
        // outputCheck 1 marks the input as an edit result, so the trim deletes it. 1000 to 3000 ms
        // must give 2 s within 0.3 s.
        MainActivity activity = open(path, 1);
        activity.startTrimMs = 1000;
        activity.endTrimMs = 3000;
        activity.trimButton.performClick();
        awaitEdit(activity, path);
        assertEquals(2.0, Media.duration(activity.videoPath), 0.3);
        assertFalse(new File(path).exists());
        assertEquals(1, activity.outputCheck);
    }

    @Test
    public void splitCutsPiecesAndRefusesAnEmptyEntry() {
        String path = Media.video("split.mp4", 6);
        MainActivity activity = open(path, 0);
        activity.splitButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming with nothing typed gives the warning toast and writes no files.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Please enter the split seconds", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Media.savedFiles().length);

        activity.splitButton.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("2");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitDone();
        // A 6 s video cut every 2 s gives three pieces, and the shown video stays the same.
        assertEquals(3, Media.savedFiles().length);
        assertEquals(path, activity.videoPath);
    }

    @Test
    public void extractAudioAsksForStorageThenWritesTheSound() {
        MainActivity activity = open(Media.video("extract.mp4", 2), 0);
        activity.extractAudioButton.performClick();
        // Without the grant, the click only requests permission 101 and writes nothing.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(0, Media.savedFiles().length);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        awaitDone();
        File[] saved = Media.savedFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith("_audio.mp3"));
        assertEquals("audio", Media.probe(saved[0].getPath(), "stream=codec_type"));
    }

    @Test
    public void mergeOverlaysTheSecondVideoAtTheChosenPlace() {
        String path = Media.video("main.mp4", 2);
        String second = Media.make("red.mp4", "color=c=red:size=80x60:duration=2");
        MainActivity activity = open(path, 0);
        activity.mergeButton.performClick();
        assertEquals(R.drawable.merge_select, icon(activity.mergeButton));
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, picked(second));
        // Item 8 is Bottom Right, so a red pixel is expected near the frame's lower right.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(8);
        awaitEdit(activity, path);
        int[] pixel = Media.pixel(activity.videoPath, 300, 220);
        assertTrue(pixel[0] > 200 && pixel[1] < 60 && pixel[2] < 60);
    }

    @Test
    public void muteDropsTheSound() {
        String path = Media.video("mute.mp4", 2);
        MainActivity activity = open(path, 0);
        activity.muteButton.performClick();
        awaitEdit(activity, path);
        assertEquals("video", Media.probe(activity.videoPath, "stream=codec_type"));
    }

    @Test
    public void theFiveFiltersChangeColours() {
        String path = Media.make("colour.mp4", "color=c=0x3060C0:size=64x64:duration=1");
        int[][] results = new int[5][];
        // Each filter needs a fresh editor on the same source, because a finished edit replaces
        // videoPath.
        for (int filter = 0; filter < 5; filter++) {
            MainActivity activity = open(path, 0);
            activity.filterButton.performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(filter);
            awaitEdit(activity, path);
            results[filter] = Media.pixel(activity.videoPath, 32, 32);
        }
        int[] source = Media.pixel(path, 32, 32);
        // Filters 0 and 1 must give grey-like pixels and filter 2 must give channels near 0 or
        // 255. Filter 3 must raise the channel sum by over 60, and filter 4 must give 255 minus
        // each source channel.
        assertEquals(results[0][0], results[0][1], 3);
        assertEquals(results[1][0], results[1][2], 3);
        for (int channel : results[2]) {
            assertTrue(channel < 20 || channel > 235);
        }
        assertTrue(results[3][0] + results[3][1] + results[3][2] > source[0] + source[1] + source[2] + 60);
        assertArrayEquals(new int[]{255 - source[0], 255 - source[1], 255 - source[2]}, results[4], 4);
    }

    private static void assertArrayEquals(int[] expected, int[] actual, int delta) {
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], actual[i], delta);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addTextRendersAndOverlaysIt() {
        String path = Media.make("text.mp4", "color=c=black:size=320x240:duration=2");
        MainActivity activity = open(path, 0);
        activity.addTextButton.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AlertDialog textDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(textDialog).getView()).setText("Hello");
        textDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(new File(activity.lastSavedPath).exists());
        // Item 0 of the position dialog is Top Left.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        awaitEdit(activity, path);
        // The cyan stem of the "H", drawn from x 20 of the picture placed at 10:10.
        int[] pixel = Media.pixel(activity.videoPath, 40, 30);
        assertTrue(pixel[0] < 80 && pixel[1] > 180 && pixel[2] > 180);
    }

    @Test
    public void insertImageOverlaysThePickedPicture() {
        String path = Media.video("image.mp4", 2);
        String picture = Media.file("red.png");
        Media.run("ffmpeg", "-y", "-f", "lavfi", "-i", "color=c=red:size=40x40", "-frames:v", "1", picture);
        MainActivity activity = open(path, 0);
        activity.addTextButton.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, picked(picture));
        // Item 4 is Center, so the 40 by 40 red square covers the middle pixel.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        awaitEdit(activity, path);
        int[] pixel = Media.pixel(activity.videoPath, 160, 120);
        assertTrue(pixel[0] > 200 && pixel[1] < 60 && pixel[2] < 60);
    }

    @Test
    public void saveMovesTheResultAndGoesHome() {
        String path = Media.video("save.mp4", 1);
        // Opened as an edit result, Save moves the file: the source disappears and one file
        // appears in the saved folder.
        MainActivity activity = open(path, 1);
        activity.findViewById(R.id.saveButton).performClick();
        assertFalse(new File(path).exists());
        assertEquals(1, Media.savedFiles().length);
        assertEquals(Home.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeButtonOpensHome() {
        MainActivity activity = open(Media.video("home.mp4", 1), 0);
        activity.findViewById(R.id.homeButton).performClick();
        assertEquals(Home.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutFfmpegTheNotSupportedDialogClosesTheEditor() {
        // A missing binary makes loading fail, so the not-supported dialog appears and its OK
        // closes the editor.
        System.setProperty("ffmpeg.binary", "/nonexistent/ffmpeg");
        MainActivity activity = open(Media.video("none.mp4", 1), 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Device Not Supported", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingAToolDialogResetsTheIcons() {
        MainActivity activity = open(Media.video("cancel.mp4", 1), 0);
        ImageView[] tools = {activity.aspectButton, activity.filterButton, activity.addTextButton};
        int[] unselected = {R.drawable.aspect_ratio_unselect, R.drawable.filter_unselect, R.drawable.add_text_unselect};
        for (int i = 0; i < tools.length; i++) {
            tools[i].performClick();
            assertNotEquals(unselected[i], icon(tools[i]));
            ShadowAlertDialog.getLatestAlertDialog().cancel();
            ShadowLooper.idleMainLooper();
            assertEquals(unselected[i], icon(tools[i]));
        }
        // Merge's dialog comes after the pick, so a video is picked first and the position dialog
        // is cancelled.
        activity.mergeButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, picked(activity.videoPath));
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.merge_unselect, icon(activity.mergeButton));
    }
}
