package flc.ast.activity.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;

import device.cast.StandInTv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import flc.ast.TestMedia;
import flc.ast.TestPictures;
import flc.ast.Ui;
import flc.ast.activity.ChooseAlbumTest;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.AudioCastAdapter;

import gzry.qxxt.tpxtl.R;

/** The cast hub, the three pickers and what reaches the TV (the receiver stand-in). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CastTest {

    @Before
    public void setUp() {
        // Registers the media provider under the "media" authority, so the pickers' media queries
        // have a provider to answer them.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static PicVideoCastActivity picker(boolean video, int count) {
        // type chooses video (true) or pictures (false), and count caps how many may be checked.
        // The grid fills asynchronously, hence the wait for a first row.
        Intent intent = new Intent().putExtra("type", video).putExtra("count", count);
        PicVideoCastActivity picker = Robolectric.buildActivity(PicVideoCastActivity.class, intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.rvList);
        Ui.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return picker;
    }

    private static String pathAt(PicVideoCastActivity picker, int row) {
        return ((AlbumAdapter) ((RecyclerView) picker.findViewById(R.id.rvList)).getAdapter()).getItem(row).getPath();
    }

    /** What the TV said it would play, in order. */
    private static List<String> played() {
        List<String> said = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StandInTv")) {
            said.add(item.msg);
        }
        return said;
    }

    @Test
    public void theHubConnectsShowsTheTvsNameAndShowsNotConnectedAfterADisconnect() {
        CastScreenActivity hub = Robolectric.buildActivity(CastScreenActivity.class).setup().get();
        assertEquals("未连接投屏设备", text(hub, R.id.tvSecond));
        Ui.tap(hub.findViewById(R.id.ivFirst));
        assertEquals("已连接：模拟电视", text(hub, R.id.tvSecond));
        assertTrue(hub.findViewById(R.id.ivFirst).isSelected());

        StandInTv.disconnect(hub);
        ShadowLooper.idleMainLooper();
        assertEquals("未连接投屏设备", text(hub, R.id.tvSecond));
        assertFalse(hub.findViewById(R.id.ivFirst).isSelected());
    }

    @Test
    public void theHubTilesOpenThePictureVideoAndAudioPickers() {
        CastScreenActivity hub = Robolectric.buildActivity(CastScreenActivity.class).setup().get();
        int[] tiles = {R.id.ivSecond, R.id.ivThird, R.id.ivFourth};
        Class<?>[] screens = {PicVideoCastActivity.class, PicVideoCastActivity.class, AudioCastActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            Ui.tap(hub.findViewById(tiles[i]));
            Intent started = shadowOf(hub).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Only the picture and video tiles carry extras: type false and true respectively,
            // each with a cap of 9. The audio picker's intent is not checked for them.
            if (i < 2) {
                assertEquals(i == 1, started.getExtras().get("type"));
                assertEquals(9, started.getIntExtra("count", 0));
            }
        }
    }

    @Test
    public void thePicturePickerCastsExactlyTheCheckedPicturesUpToItsCount() {
        TestPictures.plain("r.png", 64, 48, Color.RED);
        TestPictures.plain("g.png", 64, 48, Color.GREEN);
        TestPictures.plain("b.png", 64, 48, Color.BLUE);
        PicVideoCastActivity picker = picker(false, 2);
        assertEquals("图片投屏", text(picker, R.id.tvTitle));
        assertEquals(3, ((RecyclerView) picker.findViewById(R.id.rvList)).getAdapter().getItemCount());
        // With a cap of 2, the third tap is refused with a toast. Rows 0 and 1 stay checked,
        // confirm casts exactly their paths in that order, and the picker then finishes.
        for (int row = 0; row < 3; row++) {
            Ui.tapRow(picker.findViewById(R.id.rvList), row);
        }
        assertEquals("最多只能选择2个", Ui.toast());
        assertEquals("确定(2)", text(picker, R.id.tvConfirm));

        Ui.tap(picker.findViewById(R.id.tvConfirm));
        assertEquals(List.of("将播放（image/png）：" + pathAt(picker, 0), "将播放（image/png）：" + pathAt(picker, 1)), played());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void theVideoPickerCastsTheCheckedVideo() throws Exception {
        String clip = ChooseAlbumTest.video("clip.mp4", 1);
        PicVideoCastActivity picker = picker(true, 9);
        assertEquals("视频投屏", text(picker, R.id.tvTitle));
        Ui.tapRow(picker.findViewById(R.id.rvList), 0);
        Ui.tap(picker.findViewById(R.id.tvConfirm));
        assertEquals(List.of("将播放（video/mp4）：" + clip), played());
    }

    @Test
    public void theAudioPickerCastsTheOneFileChosenLast() {
        TestMedia.tone("a.mp3", 1, 440);
        TestMedia.tone("b.mp3", 1, 880);
        AudioCastActivity picker = Robolectric.buildActivity(AudioCastActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.rvList);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, picker.findViewById(R.id.llBottom).getVisibility());
        // Audio is single-choice: tapping row 0 after row 1 unchecks row 1, and only row 0's path
        // is cast.
        Ui.tapRow(list, 1);
        Ui.tapRow(list, 0);
        AudioCastAdapter audios = (AudioCastAdapter) list.getAdapter();
        assertFalse(audios.getItem(1).isSelected());

        Ui.tap(picker.findViewById(R.id.tvConfirm));
        assertEquals(List.of("将播放（audio/mpeg）：" + audios.getItem(0).getPath()), played());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void uncheckingInTheGridOrTheStripRemovesThePathAndNothingChosenHidesConfirm() {
        TestPictures.plain("r.png", 64, 48, Color.RED);
        TestPictures.plain("g.png", 64, 48, Color.GREEN);
        PicVideoCastActivity picker = picker(false, 9);
        View bottom = picker.findViewById(R.id.llBottom);
        assertEquals(View.GONE, bottom.getVisibility());
        RecyclerView strip = picker.findViewById(R.id.rvChild);
        // Tapping 0, 1, 0 leaves only row 1 checked, so the strip holds one picture and confirm
        // reads 1. Deleting it from the strip unchecks row 1 in the grid and, with nothing chosen,
        // hides the bottom bar.
        Ui.tapRow(picker.findViewById(R.id.rvList), 0);
        Ui.tapRow(picker.findViewById(R.id.rvList), 1);
        Ui.tapRow(picker.findViewById(R.id.rvList), 0);
        assertEquals(1, strip.getAdapter().getItemCount());
        assertEquals("确定(1)", text(picker, R.id.tvConfirm));

        Ui.waitFor(() -> strip.findViewHolderForAdapterPosition(0) != null);
        Ui.tap(strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete));
        assertEquals(0, strip.getAdapter().getItemCount());
        assertFalse(((AlbumAdapter) ((RecyclerView) picker.findViewById(R.id.rvList)).getAdapter()).getItem(1).isChecked());
        assertEquals(View.GONE, bottom.getVisibility());
    }

    private static void removeFromStrip(PicVideoCastActivity picker, int position) {
        RecyclerView strip = picker.findViewById(R.id.rvChild);
        // Strip rows are bound only after a layout pass, so the holder at the position is awaited
        // before its delete cross is tapped.
        Ui.waitFor(() -> strip.findViewHolderForAdapterPosition(position) != null);
        Ui.tap(strip.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivDelete));
    }

    @Test
    public void theStripsCrossRemovesOnlyTheTappedPicture() {
        TestPictures.plain("r.png", 64, 48, Color.RED);
        TestPictures.plain("g.png", 64, 48, Color.GREEN);
        TestPictures.plain("b.png", 64, 48, Color.BLUE);
        PicVideoCastActivity picker = picker(false, 9);
        for (int row = 0; row < 3; row++) {
            Ui.tapRow(picker.findViewById(R.id.rvList), row);
        }
        // Removing strip position 0 drops row 0's picture. Re-checking row 0 adds it back, and
        // removing strip position 2 must take only that picture, since confirm then casts rows 1
        // and 2.
        removeFromStrip(picker, 0);
        assertEquals("确定(2)", text(picker, R.id.tvConfirm));
        Ui.tapRow(picker.findViewById(R.id.rvList), 0);
        removeFromStrip(picker, 2);
        assertEquals("确定(2)", text(picker, R.id.tvConfirm));

        Ui.tap(picker.findViewById(R.id.tvConfirm));
        assertEquals(List.of("将播放（image/png）：" + pathAt(picker, 1), "将播放（image/png）：" + pathAt(picker, 2)), played());
    }
}
