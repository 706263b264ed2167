/*
 * Robolectric tests of ChooseAlbumActivity, the media picker. Before each test, setUp registers a
 * media provider, then writes three one-colour pictures and one two-second ffmpeg clip to external
 * storage. open starts the picker with the "type", "mode" and "count" extras and waits for the
 * album list to fill. The tests then tap album rows, strip crosses and the confirm button through
 * Ui. They check the toast, the confirm label, and the intent of the next started screen, which
 * paths reads back as a list. picture and video are public static, so other test classes can make
 * the same media.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import flc.ast.Ui;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.activity.change.ChangeResultActivity;
import flc.ast.activity.change.VideoFormatActivity;
import flc.ast.activity.other.MadePosterActivity;
import flc.ast.activity.other.MusicAlbumActivity;
import flc.ast.activity.other.PicPuzzleActivity;
import flc.ast.activity.other.PicSpecialEffectsActivity;
import flc.ast.activity.tool.WaterMarkActivity;

import gzry.qxxt.tpxtl.R;

/** The media picker: what it lists, how many it lets through, and the screen each mode opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChooseAlbumTest {
    /**
     * The paths written in setUp, in writing order; the tests check membership in this list rather
     * than order, since the album's order is not fixed here.
     */
    private final List<String> mPictures = new ArrayList<>();
    private String mVideo;

    @Before
    public void setUp() throws IOException {
        // Registers MediaProvider under the "media" authority, which is where the picker's media
        // queries are sent.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        mPictures.add(picture("red.jpg", Color.RED));
        mPictures.add(picture("green.png", Color.GREEN));
        mPictures.add(picture("blue.jpg", Color.BLUE));
        // Two seconds long, so the video row is expected to show 00:02.
        mVideo = video("clip.mp4", 2);
    }

    /** A 160×120 picture of one colour under external storage's Pictures folder. */
    public static String picture(String name, int color) throws IOException {
        // 160×120 ARGB canvas filled with one colour, so each picture is easy to tell apart.
        Bitmap bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/" + name);
        // Robolectric gives each test a fresh external storage, so the Pictures folder has to be
        // made again every time.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The format follows the extension, so the ".png" file really is PNG; the quality 90
            // only affects the JPEG files.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** A test-pattern video of the given length under external storage's Movies folder, made by ffmpeg. */
    public static String video(String name, int seconds) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "Movies/" + name);
        file.getParentFile().mkdirs();
        // ffmpeg must be on the PATH. lavfi's testsrc makes a 160×120, 10 fps pattern; -y
        // overwrites and -v error keeps the output quiet. inheritIO sends any ffmpeg errors to the
        // test's console.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "testsrc=duration=" + seconds + ":size=160x120:rate=10", "-pix_fmt", "yuv420p", file.getPath())
                .inheritIO().start();
        try {
            // A non-zero exit fails the test here; an interrupt is rewrapped so callers only need
            // to declare IOException.
            assertEquals(0, ffmpeg.waitFor());
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return file.getPath();
    }

    private static ChooseAlbumActivity open(boolean video, int mode, int count) {
        // "type" true lists videos instead of pictures, "mode" picks the screen that confirm
        // opens, and "count" is the most rows that may be chosen.
        Intent intent = new Intent().putExtra("type", video).putExtra("mode", mode).putExtra("count", count);
        ChooseAlbumActivity picker = Robolectric.buildActivity(ChooseAlbumActivity.class, intent).setup().get();
        RecyclerView album = picker.findViewById(R.id.rvAlbum);
        // The album loads in the background and posts its rows to the main looper, so this polls
        // until it has at least one; an empty album makes waitFor time out after 60 s.
        Ui.waitFor(() -> album.getAdapter().getItemCount() > 0);
        return picker;
    }

    private static void choose(ChooseAlbumActivity picker, int... rows) {
        for (int row : rows) {
            // tapRow needs the row's view holder to exist; a row that isn't laid out gives null
            // and the tap fails.
            Ui.tapRow(picker.findViewById(R.id.rvAlbum), row);
        }
    }

    /** The paths a started screen was given under its "path" extra. */
    @SuppressWarnings("unchecked")
    private static List<String> paths(Intent started) {
        Object extra = started.getExtras().get("path");
        // Some modes put a single String under "path" and others a list; a single String is
        // wrapped so every test can compare lists.
        return extra instanceof String ? Collections.singletonList((String) extra) : (List<String>) extra;
    }

    @Test
    public void listsThePicturesOnTheDevice() {
        ChooseAlbumActivity picker = open(false, 2, 1);
        RecyclerView album = picker.findViewById(R.id.rvAlbum);
        // Three, the pictures written in setUp; the clip is not listed because "type" is false.
        assertEquals(3, album.getAdapter().getItemCount());
        assertEquals("选择图片", ((TextView) picker.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void listsTheVideosWithTheirDurations() {
        ChooseAlbumActivity picker = open(true, 14, 1);
        RecyclerView album = picker.findViewById(R.id.rvAlbum);
        assertEquals(1, album.getAdapter().getItemCount());
        // The count can be right before the row is laid out, so the test waits for its holder too.
        Ui.waitFor(() -> album.findViewHolderForAdapterPosition(0) != null);
        // Ui.texts joins every TextView in the row, so the duration is found wherever the row
        // shows it.
        assertTrue(Ui.texts(album.findViewHolderForAdapterPosition(0).itemView).contains("00:02"));
    }

    @Test
    public void refusesMoreThanTheCount() {
        ChooseAlbumActivity picker = open(false, 9, 2);
        // With a limit of 2, the third tap is refused with a toast naming the limit, and the first
        // two stay chosen.
        choose(picker, 0, 1, 2);
        assertEquals("最多只能选择2个", Ui.toast());
        assertEquals("确定(2)", ((TextView) picker.findViewById(R.id.tvConfirm)).getText().toString());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.selectedPanel).getVisibility());
        assertEquals(2, ((RecyclerView) picker.findViewById(R.id.rvSelected)).getAdapter().getItemCount());
    }

    @Test
    public void eachModeStartsItsScreenWithTheChosenPaths() {
        // Each entry holds the mode, whether it lists videos, and the screen confirm is expected
        // to start.
        Object[][] modes = {
                {1, true, VideoEditActivity.class}, {2, false, PhotoEditActivity.class},
                {9, false, PicPuzzleActivity.class}, {10, false, MadePosterActivity.class},
                {11, false, MusicAlbumActivity.class}, {12, false, PicSpecialEffectsActivity.class},
                {14, true, VideoFormatActivity.class}, {15, false, WaterMarkActivity.class}};
        for (Object[] mode : modes) {
            boolean video = (boolean) mode[1];
            // Video modes allow one pick and picture modes two; that is also how many rows are
            // then tapped.
            ChooseAlbumActivity picker = open(video, (int) mode[0], video ? 1 : 2);
            choose(picker, video ? new int[]{0} : new int[]{0, 1});
            Ui.tap(picker.findViewById(R.id.tvConfirm));
            Intent started = shadowOf(picker).getNextStartedActivity();
            assertEquals("mode " + mode[0], ((Class<?>) mode[2]).getName(), started.getComponent().getClassName());
            List<String> given = paths(started);
            if (video) {
                assertEquals(Collections.singletonList(mVideo), given);
            } else if ((int) mode[0] == 2 || (int) mode[0] == 12 || (int) mode[0] == 15) {
                assertEquals(1, given.size());
                assertTrue(mPictures.contains(given.get(0)));
            } else {
                assertEquals(2, given.size());
                assertTrue(mPictures.containsAll(given));
            }
        }
    }

    @Test
    public void picturesToPdfOpensTheResult() {
        // Mode 13 with a limit of 9; it starts no screen from the table but builds a file first.
        ChooseAlbumActivity picker = open(false, 13, 9);
        choose(picker, 0, 1, 2);
        Ui.tap(picker.findViewById(R.id.tvConfirm));
        Intent[] result = {null};
        // A one-slot array lets the lambda keep the intent, because getNextStartedActivity removes
        // it from the queue and a second call would return null.
        Ui.waitFor(() -> (result[0] = shadowOf(picker).getNextStartedActivity()) != null);
        assertEquals(ChangeResultActivity.class.getName(), result[0].getComponent().getClassName());
        // The result file must exist and be non-empty; a missing file has length 0.
        assertTrue(new File(result[0].getStringExtra("path")).length() > 0);
    }

    @Test
    public void collagePosterAndSlideshowNeedTwoPictures() {
        // Each of these modes is given a single pick and must refuse to go on.
        for (int mode : Arrays.asList(9, 10, 11)) {
            ChooseAlbumActivity picker = open(false, mode, 9);
            choose(picker, 0);
            Ui.tap(picker.findViewById(R.id.tvConfirm));
            assertEquals("请至少选择两张图片", Ui.toast());
            assertNull(shadowOf(picker).getNextStartedActivity());
        }
    }

    @Test
    public void confirmWithNothingChosenAsksForAChoice() {
        ChooseAlbumActivity picker = open(false, 2, 1);
        Ui.tap(picker.findViewById(R.id.tvConfirm));
        assertEquals("请先选择", Ui.toast());
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void removingAChosenPictureFromTheStripUnchecksIt() {
        ChooseAlbumActivity picker = open(false, 9, 9);
        choose(picker, 0);
        RecyclerView strip = picker.findViewById(R.id.rvSelected);
        Ui.waitFor(() -> strip.findViewHolderForAdapterPosition(0) != null);
        // The cross of the first strip row; removing it also unchecks that picture in the album.
        Ui.tap(strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete));
        assertEquals(0, strip.getAdapter().getItemCount());
        assertEquals(View.GONE, picker.findViewById(R.id.selectedPanel).getVisibility());
        assertEquals("确定(0)", ((TextView) picker.findViewById(R.id.tvConfirm)).getText().toString());
    }

    /**
     * Waits for the strip row at position, since the strip fills after the album tap, and then
     * taps its cross.
     */
    private static void removeFromStrip(ChooseAlbumActivity picker, int position) {
        RecyclerView strip = picker.findViewById(R.id.rvSelected);
        Ui.waitFor(() -> strip.findViewHolderForAdapterPosition(position) != null);
        Ui.tap(strip.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivDelete));
    }

    /**
     * Checks that removing from the strip takes out only the tapped picture, even after a picture
     * has been removed and chosen again.
     */
    @Test
    public void theStripsCrossRemovesOnlyTheTappedPicture() {
        ChooseAlbumActivity picker = open(false, 9, 9);
        RecyclerView album = picker.findViewById(R.id.rvAlbum);
        List<String> rows = new ArrayList<>();
        for (int row = 0; row < 3; row++) {
            // The paths in album order, kept so the final intent can be compared against rows 1
            // and 2.
            rows.add(((AlbumAdapter) album.getAdapter()).getItem(row).getPath());
        }
        choose(picker, 0, 1, 2);
        // Strip [0,1,2] becomes [1,2], so the label reads 2.
        removeFromStrip(picker, 0);
        assertEquals("确定(2)", ((TextView) picker.findViewById(R.id.tvConfirm)).getText().toString());
        // Re-choosing album row 0 appends it, so the strip is [1,2,0] and its position 2 is that
        // picture again.
        choose(picker, 0);
        removeFromStrip(picker, 2);
        assertEquals("确定(2)", ((TextView) picker.findViewById(R.id.tvConfirm)).getText().toString());

        Ui.tap(picker.findViewById(R.id.tvConfirm));
        // After both removals only album rows 1 and 2 are left, in that order.
        assertEquals(rows.subList(1, 3), paths(shadowOf(picker).getNextStartedActivity()));
    }
}
