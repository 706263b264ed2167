/*
 * Robolectric tests that drive VideoEditActivity's tools through its screen. ffmpeg runs in two
 * ways: it makes the 320×240 clip with a 440 Hz tone, and it measures results by grabbing a raw
 * RGB frame at 1 s or the band-passed loudness of the sound. Each test opens the editor on a path,
 * waits for the tool grid, taps a tool by its VideoFuncBean constant, picks a row and applies. It
 * then waits for getMainPath to change when the background job posts its result, and checks the
 * toast, the visibility of the panels and the media itself. stoppedAt reads exception stacks for
 * the two tools expected to throw while opening.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtaza.imgedit.view.StickerItem;
import com.valtaza.imgedit.view.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import flc.ast.TestMedia;
import flc.ast.Ui;
import flc.ast.bean.VideoFuncBean;
import flc.ast.view.BubbleSeekBar;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.utils.ViewUtil;

/**
 * The video editor's jobs through its screen, on a 3 s 320x240 test picture with a 440 Hz tone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoEditTest {
    /**
     * The clip's frame size; pixel indexes raw frames with W, and the sticker rectangle is mapped
     * to these dimensions.
     */
    private static final int W = 320;
    private static final int H = 240;
    private String mVideo;

    @Before
    public void setUp() {
        mVideo = video("clip.mp4");
    }

    /** A 3 s testsrc picture with a 440 Hz tone, under external storage's Movies folder. */
    private static String video(String name) {
        File file = new File(Environment.getExternalStorageDirectory(), "Movies/" + name);
        file.getParentFile().mkdirs();
        // testsrc at 25 fps plus a 440 Hz sine as sound; -shortest ends the file when the shorter
        // input does, here both at 3 s.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=3:size=" + W + "x" + H + ":rate=25",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=3", "-pix_fmt", "yuv420p", "-shortest", file.getPath());
        return file.getPath();
    }

    private static VideoEditActivity open(String path) {
        VideoEditActivity edit = Robolectric.buildActivity(VideoEditActivity.class, new Intent().putExtra("path", path))
                .setup().get();
        // The grid must have rows laid out before tapRow can find a holder.
        laidOut(edit.findViewById(R.id.rvFunc));
        return edit;
    }

    private static void openTool(VideoEditActivity edit, int func) {
        Ui.tapRow(edit.findViewById(R.id.rvFunc), func);
    }

    /** Waits for a view of the screen to be laid out (a list with its rows). */
    private static <T extends View> T laidOut(T view) {
        // A width above 0 means layout has run; a ViewGroup must also have at least one child.
        Ui.waitFor(() -> view.getWidth() > 0 && (!(view instanceof ViewGroup) || ((ViewGroup) view).getChildCount() > 0));
        return view;
    }

    private static void waitForMainPathChange(VideoEditActivity edit, String before) {
        // The main path only changes when a background job posts its new file, so polling it shows
        // the job has finished.
        Ui.waitFor(() -> !edit.getMainPath().equals(before));
    }

    @Test
    public void filterGivesAChangedPicture() {
        VideoEditActivity edit = open(mVideo);
        openTool(edit, VideoFuncBean.FUNC_FILTER);
        // Row 1 is the first real filter; row 0 is used below to go back to the video.
        Ui.tapRow(laidOut(edit.findViewById(R.id.rvFilter)), 1);
        // Applying a filter shows a progress dialog, and the latest dialog closing means the job
        // is done.
        Ui.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        Ui.tap(edit.findViewById(R.id.ivApply));
        assertEquals("滤镜已应用", Ui.toast());
        assertNotEquals(mVideo, edit.getMainPath());
        // Mean change above 10 per 0–255 channel value over the whole 1 s frame.
        assertTrue(difference(frame(mVideo), frame(edit.getMainPath())) > 10);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.llFunc).getVisibility());
    }

    @Test
    public void noFilterAfterAFilterKeepsTheVideo() {
        VideoEditActivity edit = open(mVideo);
        openTool(edit, VideoFuncBean.FUNC_FILTER);
        Ui.tapRow(laidOut(edit.findViewById(R.id.rvFilter)), 1);
        Ui.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        Ui.tapRow(edit.findViewById(R.id.rvFilter), 0);
        Ui.tap(edit.findViewById(R.id.ivApply));
        // Picking row 0 after a filter brings the main path back to the original file.
        assertEquals(mVideo, edit.getMainPath());
    }

    @Test
    public void musicIsMixedWithTheOriginalSound() {
        VideoEditActivity edit = open(mVideo);
        openTool(edit, VideoFuncBean.FUNC_MUSIC);
        Ui.tapRow(laidOut(edit.findViewById(R.id.rvMusic)), 0);
        Ui.tap(edit.findViewById(R.id.ivApply));
        assertEquals("配乐已应用", Ui.toast());
        String mixed = edit.getMainPath();
        // The mix is re-encoded to AAC and stays 3 s long, give or take 0.1.
        assertEquals("aac", TestMedia.codec(mixed));
        assertEquals(3.0, TestMedia.duration(mixed), 0.1);
        // The 440 Hz tone survives the mix, and the band near 1000 Hz shows that music was added.
        assertTrue(level(mixed, 440) > -35);
        assertTrue(level(mixed, 1000) > -30);
    }

    @Test
    public void mutingTheOriginalLeavesOnlyTheMusic() {
        VideoEditActivity edit = open(mVideo);
        openTool(edit, VideoFuncBean.FUNC_MUSIC);
        // This toggles muting of the original sound; the selected state of ivClose shows it is on.
        Ui.tap(edit.findViewById(R.id.llClose));
        assertTrue(edit.findViewById(R.id.ivClose).isSelected());
        Ui.tapRow(laidOut(edit.findViewById(R.id.rvMusic)), 0);
        Ui.tap(edit.findViewById(R.id.ivApply));
        String mixed = edit.getMainPath();
        assertNotEquals(mVideo, mixed);
        // With the original muted, the 440 Hz band falls below -40 dB while the music stays.
        assertTrue(level(mixed, 440) < -40);
        assertTrue(level(mixed, 1000) > -30);
    }

    @Test
    public void speedTwiceHalvesTheLengthAndSaveOpensThePreview() {
        VideoEditActivity edit = open(mVideo);
        openTool(edit, VideoFuncBean.FUNC_SPEED);
        BubbleSeekBar bar = laidOut(edit.findViewById(R.id.sbSpeed));
        // 0.25 + 3.75 * 47 / 100 = 2.01
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.47f;
        touch(bar, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f);
        // speedValue is the value the bar took from the touch.
        assertEquals(2.01f, bar.speedValue, 0.01f);
        Ui.tap(edit.findViewById(R.id.ivApply));
        waitForMainPathChange(edit, mVideo);
        assertEquals("变速成功", Ui.toast());
        // 3 s at 2.01× gives about 1.49 s, checked within 0.15.
        assertEquals(1.5, TestMedia.duration(edit.getMainPath()), 0.15);

        Ui.tap(edit.findViewById(R.id.ivEditVideoPreserve));
        Intent[] preview = {null};
        Ui.waitFor(() -> (preview[0] = shadowOf(edit).getNextStartedActivity()) != null);
        assertEquals(VideoPreviewActivity.class.getName(), preview[0].getComponent().getClassName());
        String saved = preview[0].getStringExtra("path");
        assertTrue(saved, saved.contains("/MyWork/"));
        assertEquals(1.5, TestMedia.duration(saved), 0.15);
        // Setting up the preview screen is what copies the file to the public Movies folder
        // checked next.
        Robolectric.buildActivity(VideoPreviewActivity.class, preview[0]).setup();
        File publicCopy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                new File(saved).getName());
        assertTrue(publicCopy.exists());
    }

    @Test
    public void stickerIsDrawnWhereItWasPlaced() {
        VideoEditActivity edit = open(mVideo);
        openTool(edit, VideoFuncBean.FUNC_STICKER);
        Ui.tapRow(laidOut(edit.findViewById(R.id.recyclerView)), 0);
        StickerView stickers = edit.findViewById(R.id.stickerView);
        assertEquals(1, stickers.getBank().size());
        StickerItem item = stickers.getBank().values().iterator().next();
        // Maps the sticker's rectangle from view coordinates to coordinates in the 320×240 frame,
        // so frame pixels can be read where it was placed.
        RectF placed = ViewUtil.getRealRect(edit.mVideoView, W, H, item.dstRect);
        Ui.tap(edit.findViewById(R.id.ivApply));
        waitForMainPathChange(edit, mVideo);
        assertEquals("贴纸已添加", Ui.toast());
        assertEquals(View.GONE, stickers.getVisibility());

        byte[] before = frame(mVideo);
        byte[] after = frame(edit.getMainPath());
        // The expected RGB at the sticker's centre, each channel within 25.
        int[] sticker = {75, 125, 216};
        int[] centre = pixel(after, (int) placed.centerX(), (int) placed.centerY());
        for (int c = 0; c < 3; c++) {
            assertEquals(sticker[c], centre[c], 25.0);
        }
        // The blue channel at the centre must differ by more than 60 from the unedited frame, so
        // the match is not just the background.
        assertNotEquals(pixel(before, (int) placed.centerX(), (int) placed.centerY())[2], centre[2], 60.0);
        int[] outside = pixel(after, 10, 10);
        int[] outsideBefore = pixel(before, 10, 10);
        for (int c = 0; c < 3; c++) {
            assertEquals(outsideBefore[c], outside[c], 25.0);
        }
        // Confirms that (10,10) lies outside the sticker, so the unchanged-pixel check above is a
        // real outside test.
        assertTrue(!placed.contains(10, 10));
    }

    /** Opening the trim tool stops at VideoTailorFragment's hidden border colour, Color.parseColor(""). */
    @Test
    public void trimStopsAtItsHiddenBorderColour() {
        VideoEditActivity edit = open(mVideo);
        // assertThrows with Throwable accepts whatever the tool tap raises; stoppedAt then checks
        // where it came from.
        Throwable stop = assertThrows(Throwable.class, () -> openTool(edit, VideoFuncBean.FUNC_TAILOR));
        assertTrue(stoppedAt(stop, "flc.ast.fragment.video.VideoTailorFragment", "initView"));
        assertEquals("裁剪", ((TextView) edit.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.llEdit).getVisibility());
    }

    /** Opening the text tool stops at VideoTextFragment's hidden text colour, Color.parseColor(""), in onShow. */
    @Test
    public void textStopsAtItsHiddenTextColour() {
        VideoEditActivity edit = open(mVideo);
        Throwable stop = assertThrows(Throwable.class, () -> openTool(edit, VideoFuncBean.FUNC_TEXT));
        assertTrue(stoppedAt(stop, "flc.ast.fragment.video.VideoTextFragment", "onShow"));
        // The editor has already switched to text mode and shown the text sticker view before the
        // throw.
        assertEquals(VideoEditActivity.MODE_TEXT, edit.mode);
        assertEquals(View.VISIBLE, edit.mTextStickerView.getVisibility());
    }

    @Test
    public void aMissingVideoFailsToFilterToMixAndToSave() {
        // No file is ever written at this path, so every job on it is expected to fail.
        String missing = new File(new File(mVideo).getParentFile(), "gone.mp4").getPath();
        VideoEditActivity edit = open(missing);
        openTool(edit, VideoFuncBean.FUNC_FILTER);
        Ui.tapRow(laidOut(edit.findViewById(R.id.rvFilter)), 1);
        Ui.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("滤镜失败", Ui.toast());
        assertEquals(missing, edit.getMainPath());

        Ui.tap(edit.findViewById(R.id.ivCancel));
        openTool(edit, VideoFuncBean.FUNC_MUSIC);
        Ui.tapRow(laidOut(edit.findViewById(R.id.rvMusic)), 0);
        assertEquals("配乐失败", Ui.toast());
        Ui.tap(edit.findViewById(R.id.ivApply));
        assertEquals(missing, edit.getMainPath());

        Ui.tap(edit.findViewById(R.id.ivEditVideoPreserve));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A failed save starts no screen and leaves the editor open.
        assertNull(shadowOf(edit).getNextStartedActivity());
        assertFalse(edit.isFinishing());
        assertEquals("保存失败", Ui.toast());
    }

    @Test
    public void stickerNeedsAPick() {
        VideoEditActivity edit = open(mVideo);
        openTool(edit, VideoFuncBean.FUNC_STICKER);
        Ui.tap(edit.findViewById(R.id.ivApply));
        assertEquals("请先选择贴纸", Ui.toast());
        assertEquals(mVideo, edit.getMainPath());
    }

    @Test
    public void cancelReturnsToTheTools() {
        VideoEditActivity edit = open(mVideo);
        openTool(edit, VideoFuncBean.FUNC_SPEED);
        assertEquals(View.GONE, edit.findViewById(R.id.llFunc).getVisibility());
        Ui.tap(edit.findViewById(R.id.ivCancel));
        assertEquals(VideoEditActivity.MODE_NONE, edit.mode);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.llFunc).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.llEdit).getVisibility());
    }

    /** Whether the throwable (or a cause) came from Color.parseColor called by the class's method. */
    private static boolean stoppedAt(Throwable thrown, String className, String method) {
        // Follows the cause chain. In each trace, the first frame inside Color whose next frame is
        // outside Color marks the caller, and the answer comes from that first boundary found.
        for (Throwable t = thrown; t != null; t = t.getCause()) {
            StackTraceElement[] stack = t.getStackTrace();
            for (int i = 0; i + 1 < stack.length; i++) {
                if (stack[i].getClassName().equals("android.graphics.Color")
                        && !stack[i + 1].getClassName().equals("android.graphics.Color")) {
                    return t instanceof StringIndexOutOfBoundsException
                            && stack[i + 1].getClassName().equals(className)
                            && stack[i + 1].getMethodName().equals(method);
                }
            }
        }
        return false;
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0; the event is recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The picture at 1 s as RGB bytes. */
    private static byte[] frame(String path) {
        // Seeks to 1 s and writes one rgb24 frame to stdout, W×H×3 = 230400 bytes; stderr is
        // discarded so it can't mix into the bytes.
        return output(false, "ffmpeg", "-v", "error", "-ss", "1", "-i", path, "-frames:v", "1", "-f", "rawvideo",
                "-pix_fmt", "rgb24", "-");
    }

    private static int[] pixel(byte[] frame, int x, int y) {
        // Row-major, three bytes a pixel: (10,10) starts at (10×320+10)×3 = 9630.
        int i = (y * W + x) * 3;
        // Masking with 0xff turns signed bytes into 0–255.
        return new int[]{frame[i] & 0xff, frame[i + 1] & 0xff, frame[i + 2] & 0xff};
    }

    /** The mean difference per colour value of two pictures of one size. */
    private static double difference(byte[] a, byte[] b) {
        assertEquals(a.length, b.length);
        long sum = 0;
        for (int i = 0; i < a.length; i++) {
            sum += Math.abs((a[i] & 0xff) - (b[i] & 0xff));
        }
        // Sum of absolute byte differences over all channel values, divided by the number of
        // values.
        return (double) sum / a.length;
    }

    /** The mean level, in dB, of the sound near hertz. */
    private static double level(String path, int hertz) {
        // A band-pass at Q 10 keeps sound near hertz; volumedetect then prints mean_volume on
        // stderr, which output merges into stdout. -nostdin keeps ffmpeg from reading input.
        String out = new String(output(true, "ffmpeg", "-nostdin", "-i", path, "-af",
                "bandpass=f=" + hertz + ":width_type=q:w=10,volumedetect", "-f", "null", "-"));
        Matcher matcher = Pattern.compile("mean_volume: (-?[\\d.]+) dB").matcher(out);
        // If no level is found, the whole ffmpeg output becomes the failure message.
        assertTrue(out, matcher.find());
        return Double.parseDouble(matcher.group(1));
    }

    private static void run(String... command) {
        output(true, command);
    }

    /** What the command writes, with or without its error stream. */
    private static byte[] output(boolean withErrors, String... command) {
        try {
            ProcessBuilder builder = new ProcessBuilder(command);
            if (withErrors) {
                builder.redirectErrorStream(true);
            } else {
                builder.redirectError(ProcessBuilder.Redirect.DISCARD);
            }
            Process process = builder.start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                // The stream is read to its end before waitFor, so a full pipe cannot block the
                // process.
                in.transferTo(out);
            }
            process.waitFor();
            return out.toByteArray();
        } catch (IOException | InterruptedException e) {
            // Start, read and interrupt errors all become assertion failures, so callers declare
            // no exceptions.
            throw new AssertionError(e);
        }
    }
}
