/*
 * Robolectric tests for speech to text, voice translation and photo translation, plus unit checks
 * of the recorder, the WAV writer and the language history. feed() installs a ShadowAudioRecord
 * source that gives a 440 Hz, 16-bit sine at 16000 samples a second. The ShadowMediaPlayer info
 * provider reports the newest WAV's measured length and stores it in mPlayedMs. record() taps
 * record, polls the recognizer on the test thread, advances the clock and taps again. Static state
 * such as the recognizer singleton, FastClickUtil, ImgOcrEntry.sOcrApi,
 * ShotTransferCropActivity.sBitmap and the cached language history is shared across tests, and
 * parts of it are reset before use.
 */
package flc.ast.activity.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;
import com.valtaza.imgocr.ImgOcrEntry;
import com.valtaza.imgocr.api.OcrApi;
import com.valtaza.imgocr.api.OcrConfig;
import com.valtaza.imgocr.api.bean.OcrRetBean;
import com.valtaza.media.recorder.RawAudioRecorder;
import com.valtaza.media.recorder.WavUtil;
import com.valtaza.speechrec.lib.ShortSpeechRecognizer;
import com.valtaza.translator.util.LanCodeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import flc.ast.TestMedia;
import flc.ast.TestPictures;
import flc.ast.Ui;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.utils.FastClickUtil;
import stark.common.other.LanCode;

/** Speech to text, voice translation and photo translation, with the microphone fed one second of a tone (unless a test feeds more). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpeechTest {
    /**
     * Set each time the shadow player opens a source, to that WAV's length in milliseconds. It is
     * 0 until playback begins, so tests wait for it to become positive.
     */
    private int mPlayedMs;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // 32000 bytes is one second of 16-bit mono sound at 16000 samples a second.
        feed(32000);
        // The player opens the newest WAV for as long as ffprobe finds it lasts.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
                mPlayedMs = (int) Math.round(TestMedia.duration(newestWav().getPath()) * 1000), 0));
        // Drops any language history an earlier test left cached, so the history is read from what
        // was saved.
        restart();
    }

    /** The microphone gives bytes of a tone (32000 a second), then silence. */
    private static void feed(int bytes) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // Counts the bytes this source has given. A new feed() installs a new source, so the
            // count starts again at 0.
            private int mSent;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Takes the smaller of the request and what is left, then clears the low bit so a
                // sample is never split. With size 1000 and 999 left, n is 998; once everything is
                // sent, n is 0.
                int n = Math.min(size, bytes - mSent) & ~1;
                for (int i = 0; i < n; i += 2) {
                    // mSent + i counts bytes, so the sample index is half of it, which turns
                    // π·440·bytes/16000 into a 440 Hz wave. The amplitude is 8000 of a possible
                    // 32767.
                    short sample = (short) (8000 * Math.sin(Math.PI * 440 * (mSent + i) / 16000.0));
                    data[offset + i] = (byte) sample;
                    // The low byte is written first, giving little-endian 16-bit PCM.
                    data[offset + i + 1] = (byte) (sample >> 8);
                }
                mSent += n;
                // Each read sleeps 5 ms, so the recorder's thread does not spin on reads.
                sleep(5);
                return n;
            }
        });
    }

    @After
    public void tearDown() {
        // Clears the camera picture that the photo translation test sets.
        System.clearProperty("camera.image");
    }

    @Test
    public void speechToTextShowsTheAnswerAndPlaysTheRecording() {
        VoiceRecActivity screen = Robolectric.buildActivity(VoiceRecActivity.class).setup().get();
        record(screen);
        // Waits for playback to begin and for the result text to carry the length string this
        // one-second recording is expected to give.
        Ui.waitFor(() -> mPlayedMs > 0 && text(screen, R.id.tvResult).contains("1.0秒"));
        assertTrue(text(screen, R.id.tvResult).startsWith("（语音识别替身）"));
        // Fed 32000 bytes, so the WAV lasts exactly 1000 ms.
        assertEquals(1000, mPlayedMs);
        Ui.waitFor(() -> ((SeekBar) screen.findViewById(R.id.seekBar)).getMax() == 1000);
    }

    @Test
    public void theRecordingPlaysAgainToItsEndAndANewOneGetsItsOwnLength() {
        ActivityController<VoiceRecActivity> controller = Robolectric.buildActivity(VoiceRecActivity.class).setup();
        VoiceRecActivity screen = controller.get();
        // The player is read by reflection so the test can check whether it is playing.
        AudioPlayerImpl player = ReflectionHelpers.getField(screen, "mAudioPlayer");
        SeekBar bar = screen.findViewById(R.id.seekBar);
        record(screen);
        Ui.waitFor(() -> bar.getMax() == 1000 && !player.isPlaying());
        // played again, the bar moving to its end does not seek the sound there
        Ui.tap(screen.findViewById(R.id.ivPlay));
        // Runs 300 ms of looper time after the play tap, while the 1000 ms recording is still
        // playing.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(player.isPlaying());
        // 64000 bytes is two seconds, matching the 2000 ms record that follows.
        feed(64000);
        record(screen, 2000);
        Ui.waitFor(() -> mPlayedMs == 2000);
        ShadowLooper.idleMainLooper();
        assertEquals(2000, bar.getMax());
        assertEquals(TimeUtils.millis2String(2000, "mm:ss"), text(screen, R.id.tvDuration));
        // Destroying the screen is expected to stop the player.
        controller.pause().stop().destroy();
        assertFalse(player.isPlaying());
    }

    @Test
    public void leavingVoiceTranslationStopsThePlayback() {
        ActivityController<VoiceTransferActivity> controller = Robolectric.buildActivity(VoiceTransferActivity.class).setup();
        AudioPlayerImpl player = ReflectionHelpers.getField(controller.get(), "mAudioPlayer");
        record(controller.get());
        Ui.waitFor(() -> mPlayedMs > 0);
        assertTrue(player.isPlaying());
        controller.pause().stop().destroy();
        assertFalse(player.isPlaying());
    }

    @Test
    public void voiceTranslationUsesTheChosenLanguageAndRemembersIt() {
        VoiceTransferActivity screen = Robolectric.buildActivity(VoiceTransferActivity.class).setup().get();
        record(screen);
        Ui.waitFor(() -> mPlayedMs > 0 && text(screen, R.id.tvSrc).contains("1.0秒"));
        assertEquals(1000, mPlayedMs);
        Ui.tap(screen.findViewById(R.id.tvResultLan));
        Ui.tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.rvLanguage), 2);
        assertEquals("日语", text(screen, R.id.tvResultLan));
        assertEquals("（翻译替身）未译成日语：" + text(screen, R.id.tvSrc), text(screen, R.id.tvResult));

        // After the cache is cleared, reopening the dialog shows the history as saved, with the
        // chosen language at position 0.
        restart();
        Ui.tap(screen.findViewById(R.id.tvResultLan));
        RecyclerView history = ShadowDialog.getLatestDialog().findViewById(R.id.rvHistoryLanguage);
        ShadowLooper.idleMainLooper();
        assertEquals("日语", Ui.texts(history.findViewHolderForAdapterPosition(0).itemView).trim());
    }

    @Test
    public void photoTranslationReadsTheCropAndTranslatesEachEdit() {
        ImgOcrEntry.sOcrApi = new OcrApi(new OcrConfig(1, "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY"));
        // A plain white 800×600 picture is fed to the camera for this test only.
        System.setProperty("camera.image", TestPictures.plain("text.png", 800, 600, Color.WHITE));
        ShotTransferCropActivity.sBitmap = null;
        ShotCameraFactory.takeTransfer(RuntimeEnvironment.getApplication(), bitmaps -> ShotTransferCropActivity.sBitmap = bitmaps.get(0));
        Intent shotIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShotActivity shot = Robolectric.buildActivity(ShotActivity.class, shotIntent).setup().get();
        Ui.tap(shot.findViewById(R.id.ivTake));
        Ui.waitFor(() -> shot.findViewById(R.id.ivPic).getVisibility() == View.VISIBLE);
        Ui.tap(shot.findViewById(R.id.ivRight));
        Ui.waitFor(() -> ShotTransferCropActivity.sBitmap != null);

        ShotTransferCropActivity crop = Robolectric.buildActivity(ShotTransferCropActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RectF shown = ((ImageViewTouch) crop.findViewById(R.id.imgView)).getBitmapRect();
        ((CropImageView) crop.findViewById(R.id.cropView)).setCropRect(new RectF(shown.left, shown.top, shown.centerX(), shown.bottom));
        Ui.tap(crop.findViewById(R.id.ivCropTransfer));
        Intent[] started = {null};
        Ui.waitFor(() -> {
            // the latest start comes first: going back from a task's first screen starts the launcher
            Intent next = shadowOf(crop).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                started[0] = next;
            }
            return started[0] != null;
        });
        assertEquals(ShotTransferResultActivity.class.getName(), started[0].getComponent().getClassName());
        String content = started[0].getStringExtra("content");
        // The content must match as a whole; the groups capture the width and height that OCR
        // reports receiving.
        Matcher size = Pattern.compile("（文字识别替身）.*\n收到图片 (\\d+)×(\\d+)").matcher(content);
        assertTrue(content, size.matches());
        assertEquals(ShotTransferCropActivity.sBitmap.getWidth() / 2, Integer.parseInt(size.group(1)), 1);
        assertEquals(ShotTransferCropActivity.sBitmap.getHeight(), Integer.parseInt(size.group(2)), 1);

        ShotTransferResultActivity result = Robolectric.buildActivity(ShotTransferResultActivity.class, started[0]).setup().get();
        assertEquals(content, text(result, R.id.etContent));
        assertEquals("（翻译替身）未译成英语：" + content, text(result, R.id.tvResult));
        ((EditText) result.findViewById(R.id.etContent)).setText("你好");
        assertEquals("（翻译替身）未译成英语：你好", text(result, R.id.tvResult));
    }

    @Test
    public void photoTranslationThatFindsNoTextSaysSoAndLetsTheCropGo() {
        // Replaces OCR with a lambda that returns a fixed message. The toast is expected to show
        // exactly that message.
        ImgOcrEntry.sOcrApi = (context, bitmap) -> new OcrRetBean("未找到文字", null);
        // A blank 400×300 bitmap is enough, since no shot is taken here.
        ShotTransferCropActivity.sBitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        ShotTransferCropActivity crop = Robolectric.buildActivity(ShotTransferCropActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RectF shown = ((ImageViewTouch) crop.findViewById(R.id.imgView)).getBitmapRect();
        ((CropImageView) crop.findViewById(R.id.cropView)).setCropRect(new RectF(shown.left, shown.top, shown.centerX(), shown.bottom));
        ShadowToast.reset();
        Ui.tap(crop.findViewById(R.id.ivCropTransfer));
        Ui.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("未找到文字", Ui.toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void recorderIgnoresASecondStartAndAStopWhenIdle() {
        RawAudioRecorder recorder = new RawAudioRecorder();
        List<String> changes = new ArrayList<>();
        recorder.setStateListener((from, to) -> changes.add(from + ">" + to));
        File first = new File(RuntimeEnvironment.getApplication().getFilesDir(), "a.pcm");
        File second = new File(RuntimeEnvironment.getApplication().getFilesDir(), "b.pcm");
        // A stop while idle must not change state, so no change is recorded.
        recorder.stop();
        recorder.start(first.getPath());
        // A second start while recording is ignored, so second is never created.
        recorder.start(second.getPath());
        awaitOnThisThread(() -> recorder.getDuration() >= 1000);
        recorder.stop();
        assertEquals(Arrays.asList("IDLE>REC", "REC>IDLE"), changes);
        // The source stops after 32000 bytes, so first holds exactly the one second fed in setUp.
        assertEquals(32000, first.length());
        assertFalse(second.exists());
    }

    @Test
    public void wavHeaderDescribesTheJoinedSamples() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File a = new File(dir, "a.pcm");
        File b = new File(dir, "b.pcm");
        // 100 and 60 zero bytes give 160 bytes of joined samples.
        Files.write(a.toPath(), new byte[100]);
        Files.write(b.toPath(), new byte[60]);
        File wav = new File(dir, "ab.wav");
        assertTrue(WavUtil.pcmToWav(Arrays.asList(a.getPath(), b.getPath()), wav.getPath()));
        ByteBuffer header = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // The file is a 44-byte header followed by the 160 data bytes.
        assertEquals(44 + 160, header.capacity());
        assertEquals("RIFF WAVE fmt  data", tag(header, 0) + " " + tag(header, 8) + " " + tag(header, 12) + " " + tag(header, 36));
        // These are the RIFF size (36 + data), fmt chunk size 16, sample rate 16000, byte rate
        // 32000 (16000 × 2) and data size 160.
        assertEquals(Arrays.asList(36 + 160, 16, 16000, 32000, 160),
                Arrays.asList(header.getInt(4), header.getInt(16), header.getInt(24), header.getInt(28), header.getInt(40)));
        // These are format 1 (PCM), 1 channel, block align 2 and 16 bits per sample.
        assertEquals(Arrays.asList((short) 1, (short) 1, (short) 2, (short) 16),
                Arrays.asList(header.getShort(20), header.getShort(22), header.getShort(32), header.getShort(34)));

        File missing = new File(dir, "none.wav");
        // A missing input makes the join return false and leave no output file.
        assertFalse(WavUtil.pcmToWav(Arrays.asList(a.getPath(), new File(dir, "none.pcm").getPath()), missing.getPath()));
        assertFalse(missing.exists());
    }

    @Test
    public void languageHistoryKeepsTheLatestFiveOnceEachAcrossARestart() {
        List<LanCode> all = LanCodeUtil.getAllLanCodes();
        // Adding indexes 0 to 6 and then 4 again leaves five distinct recent codes; the list
        // asserted below is their expected order.
        for (int i = 0; i < 7; i++) {
            LanCodeUtil.addHistoryLanCode(all.get(i));
        }
        LanCodeUtil.addHistoryLanCode(all.get(4));
        // The history is saved before restart() clears the cache, so getHistoryLanCodes reloads
        // the saved copy.
        LanCodeUtil.saveHistoryLanCodes();
        restart();
        List<String> names = new ArrayList<>();
        for (LanCode lanCode : LanCodeUtil.getHistoryLanCodes()) {
            names.add(lanCode.getName());
        }
        assertEquals(Arrays.asList("法语", "西班牙语", "德语", "韩语", "日语"), names);
    }

    /**
     * Taps record, waits for the second of sound, and taps again. While recording the screen's timer
     * reposts itself with no delay, so the main looper is not run until the second tap removes it.
     */
    private static void record(Activity screen) {
        record(screen, 1000);
    }

    /** As record(screen), for ms of sound. */
    private static void record(Activity screen, long ms) {
        View button = screen.findViewById(R.id.ivRecord);
        // an earlier test's tap may stand at this test's clock time
        ReflectionHelpers.setStaticField(FastClickUtil.class, "sLastClickTime", Long.MAX_VALUE);
        // Runs a second of looper time before the tap, letting earlier posted work finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        button.performClick();
        ShortSpeechRecognizer recognizer = ShortSpeechRecognizer.getInstance();
        // The first tap must put the shared recognizer into REC at once.
        assertEquals(RawAudioRecorder.State.REC, recognizer.getState());
        // The main looper is not run here. The test thread polls until the recognizer has recorded
        // ms of sound.
        awaitOnThisThread(() -> recognizer.getRecDuration() >= ms);
        // Moves the Robolectric clock on by the recorded length before the stop tap.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
        button.performClick();
        assertEquals(RawAudioRecorder.State.IDLE, recognizer.getState());
    }

    private static void awaitOnThisThread(BooleanSupplier condition) {
        // Ten seconds of real time, after which the test fails with a timeout.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            sleep(10);
        }
    }

    /** What a new run of the app sees: the language history as saved. */
    private static void restart() {
        try {
            // Sets the static sHistory cache to null, so the next read loads the saved list.
            Field history = LanCodeUtil.class.getDeclaredField("sHistory");
            history.setAccessible(true);
            history.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static File newestWav() {
        // Only .wav files in tmpFolder under the external-first files path count. The greatest
        // name after sorting is taken as the newest.
        File[] wavs = new File(PathUtils.getFilesPathExternalFirst(), "tmpFolder").listFiles((dir, name) -> name.endsWith(".wav"));
        Arrays.sort(wavs, (x, y) -> x.getName().compareTo(y.getName()));
        return wavs[wavs.length - 1];
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String tag(ByteBuffer buffer, int at) {
        // Reads four ASCII bytes from the backing array at an absolute offset, without moving the
        // buffer's position.
        return new String(buffer.array(), at, 4, StandardCharsets.US_ASCII);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
