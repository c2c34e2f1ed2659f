/*
 * Robolectric tests of the add-audio path from the editor's button to the finished file. addAudio
 * generates a tone, gives it a known duration through the shadow metadata retriever, picks it in
 * an editor set to an 8 s video with range 2 s to 6 s, and starts addadudio from the intent the
 * editor sent. The tests then wait for its pipeline, which either opens the editor with the result
 * or finishes on failure. They check the repeat-or-not choice, file cleanup and the progress
 * percentage.
 */
package com.pribelio.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AddAudioTest {

    /** Picks an audio of the given seconds in the editor on an 8 s video, range 2 s to 6 s, and runs addadudio. */
    private static addadudio addAudio(String video, int outputCheck, int audioSeconds) {
        String audio = Media.make("sound.mp3", "sine=frequency=880:duration=" + audioSeconds);
        // The shadow retriever reports this duration for the path, because Robolectric does not
        // read real media.
        ShadowMediaMetadataRetriever.addMetadata(audio, MediaMetadataRetriever.METADATA_KEY_DURATION, audioSeconds * 1000 + "");
        MainActivity editor = MainActivityTest.open(video, outputCheck);
        // Becomes the "c" extra, the video length handed to addadudio.
        shadowOf(editor.videoView).setDuration(8000);
        editor.startTrimMs = 2000;
        editor.endTrimMs = 6000;
        editor.addAudioButton.performClick();
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        // A file Uri takes the direct path branch of getPath, so the audio's path reaches the
        // request 106 branch unchanged.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(audio))));
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(addadudio.class.getName(), intent.getComponent().getClassName());
        assertEquals(audioSeconds * 1000, intent.getIntExtra("audiodur", 0));
        // Clearing here leaves awaitResult to see only what addadudio itself starts.
        shadowOf(editor).clearNextStartedActivities();
        return Robolectric.buildActivity(addadudio.class, intent).setup().get();
    }

    /** Waits for the pipeline's end, when it opens the editor with the result. */
    private static Intent awaitResult(addadudio screen) {
        Intent[] started = new Intent[1];
        // Polls until addadudio starts an activity, the sign that its last step has finished.
        Media.await(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void laysTheRepeatedAudioOverTheRangeAndOpensTheResult() {
        String video = Media.video("eight.mp4", 8);
        addadudio screen = addAudio(video, 0, 3);
        Intent result = awaitResult(screen);

        assertEquals(MainActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(screen.lastOutputPath, result.getStringExtra("path"));
        assertEquals(1, result.getIntExtra("output_check", 0));
        assertEquals(0, screen.concatMode);
        assertEquals(8.0, Media.duration(screen.lastOutputPath), 1.0);
        assertEquals("video\naudio", Media.probe(screen.lastOutputPath, "stream=codec_type"));
        File[] left = new File(Environment.getExternalStorageDirectory(), "Android/data/" + screen.getPackageName()).listFiles();
        assertEquals(1, left.length);
        assertTrue(new File(video).exists());
        assertTrue(new File(screen.audioPath).exists());
    }

    @Test
    public void longEnoughAudioSkipsTheConcatAndDeletesAnEarlierResult() {
        String video = Media.video("eight.mp4", 8);
        addadudio screen = addAudio(video, 1, 5);
        awaitResult(screen);

        assertEquals(1, screen.concatMode);
        assertEquals(screen.audioPath, screen.audioEditPath);
        assertTrue(new File(screen.audioPath).exists());
        assertFalse(new File(video).exists());
        assertTrue(new File(screen.lastOutputPath).exists());
    }

    @Test
    public void aFailedStepStopsThePipelineAndKeepsTheInput() {
        // The generated source has no audio stream. The test expects a step to fail, the screen to
        // finish at stage 0, the input to stay and no editor to open.
        String video = Media.make("silent.mp4", "testsrc=duration=8:size=320x240:rate=10");
        addadudio screen = addAudio(video, 1, 3);
        Media.await(screen::isFinishing);

        assertEquals(0, screen.stage);
        assertTrue(new File(video).exists());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void percentageFollowsProgressLinesUpToOneHundred() {
        addadudio screen = addAudio(Media.video("eight.mp4", 8), 0, 5);
        awaitResult(screen);
        AudioEditFfmpegListener listener = new AudioEditFfmpegListener(screen);

        listener.onProgress("frame=   40 fps=0.0 q=2.0 size=     256kB time=00:00:04.00 bitrate= 524.3kbits/s speed=  10x");
        assertEquals("50%", screen.percentText.getText().toString());
        listener.onProgress("frame=    0 fps=0.0 q=0.0 size=       0kB time=N/A bitrate=N/A speed=N/A");
        listener.onProgress("size=N/A speed=N/A");
        listener.onProgress("Stream mapping: time=00:00:06.00");
        assertEquals("50%", screen.percentText.getText().toString());
        listener.onProgress("frame=  100 fps=0.0 q=2.0 size=     512kB time=00:00:10.00 bitrate= 524.3kbits/s speed=  10x");
        assertEquals("100%", screen.percentText.getText().toString());
    }
}
