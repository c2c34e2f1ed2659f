/*
 * Test helper that makes small videos under Robolectric's external storage with the host's ffmpeg
 * and reads them back through ffprobe or raw frame dumps. It also drives the main looper while
 * ffmpeg runs on another thread. Every host command goes through run, which fails the test on a
 * nonzero exit. make builds one ffmpeg command from lavfi sources and writes to the path that file
 * prepares. video, probe, duration and pixel are narrower cases of make and run.
 */
package com.pribelio.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Makes and inspects small media files with the host's ffmpeg, and waits for the app's ffmpeg runs. */
final class Media {
    private Media() {
    }

    static String run(String... command) {
        try {
            // Stdin comes from /dev/null so ffmpeg never waits for input, and stderr is merged so
            // one read drains all output.
            Process process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
            // ISO-8859-1 maps each byte to one char, so any output decodes without error.
            String output = new String(process.getInputStream().readAllBytes(), "ISO-8859-1");
            // The output is the assertion message, so a failed command shows its ffmpeg log.
            assertEquals(output, 0, process.waitFor());
            return output;
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static String file(String name) {
        File file = new File(Environment.getExternalStorageDirectory(), "media/" + name);
        // The media folder may not exist yet; if it already exists, the ignored result of mkdirs
        // is harmless.
        file.getParentFile().mkdirs();
        return file.getPath();
    }

    /** A video under external storage made from lavfi sources. */
    static String make(String name, String... sources) {
        String file = file(name);
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y"));
        for (String source : sources) {
            command.addAll(Arrays.asList("-f", "lavfi", "-i", source));
        }
        // -shortest ends the output with the shortest source, so sources of different lengths
        // still give one end time.
        command.addAll(Arrays.asList("-shortest", "-pix_fmt", "yuv420p", file));
        run(command.toArray(new String[0]));
        return file;
    }

    /** A video of the given seconds, 320x240, with a sine sound. */
    static String video(String name, int seconds) {
        // For example, seconds 3 gives 30 frames at rate 10 and three seconds of sine.
        return make(name, "testsrc=duration=" + seconds + ":size=320x240:rate=10", "sine=duration=" + seconds);
    }

    static String probe(String path, String entries) {
        // csv=p=0 prints only the values, comma separated, e.g. "320,180" for stream=width,height;
        // trim drops the newline.
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", path).trim();
    }

    static double duration(String path) {
        return Double.parseDouble(probe(path, "format=duration"));
    }

    /** The RGB of one pixel of the first frame. */
    static int[] pixel(String path, int x, int y) {
        try {
            // crop=1:1:x:y keeps a single pixel, and rawvideo rgb24 on stdout then yields exactly
            // three bytes.
            Process process = new ProcessBuilder("ffmpeg", "-v", "error", "-i", path, "-vf", "format=rgb24,crop=1:1:" + x + ":" + y,
                    "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
            byte[] rgb = process.getInputStream().readAllBytes();
            assertEquals(0, process.waitFor());
            // & 255 turns the signed bytes into 0..255.
            return new int[]{rgb[0] & 255, rgb[1] & 255, rgb[2] & 255};
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, for at most a minute. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static File[] savedFiles() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "VideoEditor").listFiles();
        // listFiles gives null when the folder is missing, so callers get an empty array instead.
        return files == null ? new File[0] : files;
    }
}
