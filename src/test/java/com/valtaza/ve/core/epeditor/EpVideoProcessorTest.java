/*
 * Exercises EpVideoProcessor's cut, speed-change and filter jobs on a three-second clip that
 * ffmpeg generates before each test. The outputs are measured with ffprobe and with raw frame
 * grabs. Each job is started through run, which hands it an Outcome listener and waits until the
 * job reports success or failure. This lets the tests work whether the job reports at once or
 * later. ffmpeg and ffprobe must be on the host's path for setUp and the checks to work.
 */
package com.valtaza.ve.core.epeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.valtaza.ve.core.VideoProcessListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.Consumer;

import flc.ast.TestMedia;
import flc.ast.Ui;

import stark.common.basic.utils.ProgressConvertUtil;

/**
 * The rules the video jobs rest on: the range a cut keeps, the speeds a change takes and what
 * a missing input reports.
 */
@RunWith(RobolectricTestRunner.class)
public class EpVideoProcessorTest {
    /**
     * JUnit builds a new test instance for every test, so each test gets its own processor.
     */
    private final EpVideoProcessor mProcessor = new EpVideoProcessor();
    private String mVideo;

    /** What a job told its listener. */
    private static class Outcome implements VideoProcessListener {
        String outPath;
        String failure;
        /**
         * Starts at -1 so a test can tell that onProgress was never called.
         */
        int lastProgress = -1;

        @Override
        public void onProgress(int progress) {
            lastProgress = progress;
        }

        @Override
        public void onSuccess(String outPath) {
            this.outPath = outPath;
        }

        @Override
        public void onFailure(String msg) {
            failure = msg;
        }
    }

    @Before
    public void setUp() {
        // The clip is placed under Robolectric's external storage so the processor receives an
        // ordinary device-style path.
        File file = new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4");
        file.getParentFile().mkdirs();
        // Three seconds of 25 fps test pattern at 320x240 with a 440 Hz tone. -shortest keeps both
        // streams the same length, and -y overwrites a clip left by an earlier test.
        output("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=3:size=320x240:rate=25",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=3", "-pix_fmt", "yuv420p", "-shortest", file.getPath());
        mVideo = file.getPath();
    }

    private static Outcome run(Consumer<VideoProcessListener> job) {
        Outcome outcome = new Outcome();
        job.accept(outcome);
        // Progress alone does not end the wait. Only onSuccess or onFailure storing a non-null
        // value does.
        Ui.waitFor(() -> outcome.outPath != null || outcome.failure != null);
        return outcome;
    }

    @Test
    public void cutKeepsFromStartToEnd() {
        Outcome cut = run(listener -> mProcessor.cut(mVideo, 1000, 2000, listener));
        assertNull(cut.failure);
        // Cutting from 1000 to 2000 ms must keep one second of video, within 0.1 s.
        assertEquals(1.0, TestMedia.duration(cut.outPath), 0.1);
        assertTrue(cut.lastProgress > 0);
        byte[] first = frame(cut.outPath, 0);
        // The cut's first frame must look more like the source at second 1 than at second 0. This
        // shows the start offset was applied, not just the length.
        assertTrue(difference(first, frame(mVideo, 1)) < difference(first, frame(mVideo, 0)));
    }

    @Test
    public void theSpeedBarsEndsAreTheFastestAndSlowestSpeeds() {
        // Progress 0 and 100 on a 100-step bar map to 0.25 and 4, the ends of the speed range.
        float slowest = ProgressConvertUtil.progress2value(0, 0.25f, 4f, 100);
        float fastest = ProgressConvertUtil.progress2value(100, 0.25f, 4f, 100);
        assertEquals(0.25f, slowest, 0.0001f);
        assertEquals(4f, fastest, 0.0001f);

        Outcome slow = run(listener -> mProcessor.changeSpeed(mVideo, slowest, 1, listener));
        // At quarter speed the 3 s clip lasts 3 / 0.25 = 12 s. The last argument 1 keeps the
        // audio, which comes out as AAC.
        assertEquals(12.0, TestMedia.duration(slow.outPath), 0.2);
        assertEquals("aac", TestMedia.codec(slow.outPath));
        Outcome fast = run(listener -> mProcessor.changeSpeed(mVideo, fastest, 1, listener));
        // At 4x the clip lasts 3 / 4 = 0.75 s.
        assertEquals(0.75, TestMedia.duration(fast.outPath), 0.15);
    }

    @Test
    public void aSpeedBeyondFourTimesFails() {
        // Speeds just outside 0.25 to 4, here 4.5 and 0.2, must end in onFailure with no output
        // path.
        Outcome tooFast = run(listener -> mProcessor.changeSpeed(mVideo, 4.5f, 1, listener));
        assertNull(tooFast.outPath);
        assertNotNull(tooFast.failure);
        Outcome tooSlow = run(listener -> mProcessor.changeSpeed(mVideo, 0.2f, 1, listener));
        assertNotNull(tooSlow.failure);
    }

    @Test
    public void speedWithoutAudioLeavesTheSoundOut() {
        Outcome silent = run(listener -> mProcessor.changeSpeed(mVideo, 2f, 0, listener));
        // With 0 as the last argument the output has no audio stream, so ffprobe prints nothing
        // for a:0 and the trimmed result is empty. At 2x, 3 / 2 = 1.5 s of video remains.
        assertEquals("", TestMedia.codec(silent.outPath));
        assertEquals(1.5, TestMedia.duration(silent.outPath), 0.15);
    }

    @Test
    public void aMissingInputReportsAFailure() {
        // A path in the clip's folder that is never written.
        String missing = new File(new File(mVideo).getParentFile(), "gone.mp4").getPath();
        Outcome filtered = run(listener -> mProcessor.filterVideo(missing, "unsharp", listener));
        assertNull(filtered.outPath);
        assertNotNull(filtered.failure);
        Outcome cut = run(listener -> mProcessor.cut(missing, 0, 1000, listener));
        assertNotNull(cut.failure);
    }

    /** The picture at the second as RGB bytes. */
    private static byte[] frame(String path, int second) {
        // -ss before -i seeks the input to the given second. One frame is then written to stdout
        // as packed 8-bit RGB, three bytes per pixel.
        return output("ffmpeg", "-v", "error", "-ss", String.valueOf(second), "-i", path, "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
    }

    private static double difference(byte[] a, byte[] b) {
        // Frames of different sizes cannot be compared, so unequal lengths fail the test here
        // rather than giving a meaningless score.
        assertEquals(a.length, b.length);
        long sum = 0;
        for (int i = 0; i < a.length; i++) {
            // & 0xff turns Java's signed bytes into 0 to 255 before subtracting, so bytes 200 and
            // 10 differ by 190 instead of a wrapped value.
            sum += Math.abs((a[i] & 0xff) - (b[i] & 0xff));
        }
        // Mean absolute difference per byte: 0 for identical frames, at most 255.
        return (double) sum / a.length;
    }

    private static byte[] output(String... command) {
        try {
            // stderr is sent to DISCARD so that output the process writes there cannot fill a pipe
            // and stall it while stdout is being read.
            Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                // Drains stdout completely before waitFor. Waiting first could hang once the pipe
                // buffer filled.
                in.transferTo(out);
            }
            process.waitFor();
            return out.toByteArray();
        } catch (IOException | InterruptedException e) {
            // An I/O failure or interruption fails the test as an AssertionError instead of
            // surfacing as a checked exception.
            throw new AssertionError(e);
        }
    }
}
