/*
 * Runs each audio tool screen on tones made by TestMedia and checks the file it saves by its
 * length or codec, or checks the refusal it shows. A tool starts on the "path" extra, gets more
 * tracks from a picker result, and after a save starts AudioPreviewActivity; previewed collects
 * that Intent, checks the saved file lies under MyWork and plays, and hands its path to the test.
 * The helpers at the end drive dragging and toast reading, and saveWithAGoneTrack makes a save
 * fail on purpose.
 */
package flc.ast.activity.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import flc.ast.TestMedia;
import flc.ast.Ui;
import flc.ast.activity.SelectAudioActivity;
import flc.ast.dialog.RenameDialog;
import flc.ast.view.StkAudioTrackView;

import gzry.qxxt.tpxtl.R;

@RunWith(RobolectricTestRunner.class)
public class AudioToolsTest {
    private String mToneA;
    private String mToneB;

    @Before
    public void setUp() {
        // Registers the media provider under the "media" authority, so the picker's audio query
        // has a provider to answer it.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Two tones of 3 s and 4 s at different pitches; the mix and merge lengths below follow
        // from those two durations.
        mToneA = TestMedia.tone("a.mp3", 3, 440);
        mToneB = TestMedia.tone("b.mp3", 4, 880);
    }

    private static <T extends Activity> T open(Class<T> screen, String path) {
        Intent intent = new Intent().putExtra("path", path);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Ui.waitFor(() -> true);
        return activity;
    }

    /** Waits for the screen to open the preview, and returns the file it previews after checking it plays. */
    private static String previewed(Activity screen) {
        // A one-element array lets the lambda store the Intent it finds, since a lambda cannot
        // assign a local variable.
        Intent[] preview = {null};
        Ui.waitFor(() -> {
            // Each poll takes the next started Intent, so any Intent for another class is used up
            // and dropped while waiting for the preview.
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().equals(AudioPreviewActivity.class.getName())) {
                preview[0] = started;
            }
            return preview[0] != null;
        });
        String path = preview[0].getStringExtra("path");
        assertTrue(path, path.contains("/MyWork/"));
        TestMedia.playable(path, 60000);
        // The preview is built from the same Intent and must start playing the file at once.
        AudioPreviewActivity previewActivity = Robolectric.buildActivity(AudioPreviewActivity.class, preview[0]).setup().get();
        assertTrue(previewActivity.mAudioPlayer.isPlaying());
        return path;
    }

    /** The picked file comes back as the picker's result, as SelectAudioActivity gives it. */
    private static void addPicked(Activity screen, String path) {
        Ui.tap(screen.findViewById(R.id.llAdd));
        // The add button starts the picker for a result, and the test answers that same Intent
        // with RESULT_OK and the path under "data", without running the picker.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("data", path));
    }

    @Test
    public void thePickerListsStoredAudioAndStartsTheToolOfItsType() {
        // Type 4 with mode false is the combination that leads to the clip tool, as the assertion
        // below shows.
        Intent intent = new Intent().putExtra("type", 4).putExtra("mode", false);
        SelectAudioActivity picker = Robolectric.buildActivity(SelectAudioActivity.class, intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.rvAudio);
        // Both tones are stored, so the list fills with two rows; which one is row 0 is not fixed,
        // so any of the two paths is accepted.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 2);
        Ui.tapRow(list, 0);
        Ui.tap(picker.findViewById(R.id.tvConfirm));
        Intent tool = shadowOf(picker).getNextStartedActivity();
        assertEquals(AudioClipsActivity.class.getName(), tool.getComponent().getClassName());
        assertTrue(Arrays.asList(mToneA, mToneB).contains(tool.getStringExtra("path")));
    }

    @Test
    public void clipKeepsTheChosenSecond() {
        AudioClipsActivity clips = open(AudioClipsActivity.class, mToneA);
        Ui.tap(clips.findViewById(R.id.ivSAdd));
        StkAudioTrackView track = clips.findViewById(R.id.trackView);
        // The handles are 12 dp wide, so on a density of 2 each takes 24 px, and the rest of the
        // width stands for the 3000 ms tone.
        float handle = 12 * clips.getResources().getDisplayMetrics().density;
        float perMs = (track.getWidth() - 2 * handle) / 3000f;
        // Starts in the middle of the right handle at 3000 ms and drops it at the 2000 ms
        // position; with the end at 2000 ms, the 1.0 s result means the start step above left the
        // start at about 1000 ms.
        drag(track, handle + 3000 * perMs + handle / 2, handle + 2000 * perMs);
        assertEquals(2000, track.getEndTime(), 20);
        Ui.tap(clips.findViewById(R.id.ivSave));
        assertEquals(1.0, TestMedia.duration(previewed(clips)), 0.1);
    }

    @Test
    public void clipRangeStepsStayWithinTheTrack() {
        AudioClipsActivity clips = open(AudioClipsActivity.class, mToneA);
        // The start is already at 0, so stepping it down is refused; the end is already at the
        // track's end, so stepping it up is refused too.
        Ui.tap(clips.findViewById(R.id.ivSReduce));
        assertEquals("已到最小", Ui.toast());
        Ui.tap(clips.findViewById(R.id.ivEAdd));
        assertEquals("已到最大", Ui.toast());
        Ui.tap(clips.findViewById(R.id.ivSave));
        // Nothing has been changed from the full range, so saving is refused with a toast asking
        // for a range first.
        assertEquals("请先设置裁剪范围", Ui.toast());
    }

    @Test
    public void speedTwiceHalvesTheLength() {
        AudioSpeedActivity speed = open(AudioSpeedActivity.class, mToneA);
        // Ten steps take the 3 s tone to twice its speed, so it lasts 3 / 2 = 1.5 s.
        for (int i = 0; i < 10; i++) {
            Ui.tap(speed.findViewById(R.id.ivPlus1));
        }
        Ui.tap(speed.findViewById(R.id.ivSave));
        assertEquals(1.5, TestMedia.duration(previewed(speed)), 0.1);
    }

    @Test
    public void mixLastsAsLongAsTheLongest() {
        AudioMixActivity mix = open(AudioMixActivity.class, mToneA);
        addPicked(mix, mToneB);
        Ui.tap(mix.findViewById(R.id.ivSave));
        // Mixing plays the tracks together, so the 3 s and 4 s tones give 4 s.
        assertEquals(4.0, TestMedia.duration(previewed(mix)), 0.1);
    }

    @Test
    public void aFailedSaveClosesItsProgressAndSaysSo() {
        AudioMergeActivity merge = open(AudioMergeActivity.class, mToneA);
        saveWithAGoneTrack(merge);
        // The merge failure is awaited by its toast text; toastOrNull guards the time before any
        // toast has shown.
        Ui.waitFor(() -> !merge.mProgressDialog.isShowing() && "保存失败".equals(toastOrNull()));
        AudioMixActivity mix = open(AudioMixActivity.class, mToneA);
        // The count is taken before the mix save, so the earlier merge toast cannot satisfy the
        // wait below.
        int toasts = ShadowToast.shownToastCount();
        saveWithAGoneTrack(mix);
        Ui.waitFor(() -> !mix.mProgressDialog.isShowing() && ShadowToast.shownToastCount() > toasts);
        assertEquals("保存失败", Ui.toast());
    }

    @Test
    public void mergeLastsAsLongAsBothTogether() {
        AudioMergeActivity merge = open(AudioMergeActivity.class, mToneA);
        addPicked(merge, mToneB);
        Ui.tap(merge.findViewById(R.id.ivSave));
        // Joining plays the tracks one after the other, 3 s plus 4 s, with a wider tolerance than
        // the mix for the join.
        assertEquals(7.0, TestMedia.duration(previewed(merge)), 0.15);
    }

    @Test
    public void mergeTakesAtMostSixTracks() {
        AudioMergeActivity merge = open(AudioMergeActivity.class, mToneA);
        for (int i = 0; i < 5; i++) {
            addPicked(merge, mToneB);
        }
        // The screen opened with one track and five were added, so the list is at its limit of
        // six.
        assertEquals(6, ((android.widget.ListView) merge.findViewById(R.id.lv_audio)).getAdapter().getCount());
        addPicked(merge, mToneB);
        // The seventh pick is refused with a toast and the list stays at six.
        assertEquals("最多拼接6个音频", Ui.toast());
        assertEquals(6, ((android.widget.ListView) merge.findViewById(R.id.lv_audio)).getAdapter().getCount());
    }

    @Test
    public void formatConvertsToEachOfferedFormat() {
        // Each pair is the popup button's id name and the codec name the saved file must report;
        // WAV output comes out as 16-bit little-endian PCM.
        String[][] formats = {{"tvMp3", "mp3"}, {"tvWav", "pcm_s16le"}, {"tvAac", "aac"}, {"tvFlac", "flac"}};
        for (String[] format : formats) {
            // A fresh screen for each format, so each save starts from the original tone.
            AudioFormatActivity screen = open(AudioFormatActivity.class, mToneA);
            Ui.tap(screen.findViewById(R.id.tvTargetFormat));
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // The id is looked up by its name at runtime, since the table holds names rather than
            // R fields.
            int id = screen.getResources().getIdentifier(format[0], "id", screen.getPackageName());
            Ui.tap(popup.getContentView().findViewById(id));
            Ui.tap(screen.findViewById(R.id.ivSave));
            assertEquals(format[1], TestMedia.codec(previewed(screen)));
        }
    }

    @Test
    public void aVoicePresetChangesTheSound() throws Exception {
        AudioChangeActivity change = open(AudioChangeActivity.class, mToneA);
        // The screen first converts the source to a .wav copy; the preset is only tapped once that
        // path is set.
        Ui.waitFor(() -> change.mOriginalPath != null && change.mOriginalPath.endsWith(".wav"));
        TestMedia.playable(change.mOriginalPath, 3000);
        RecyclerView presets = change.findViewById(R.id.rvVocal);
        Ui.tapRow(presets, 0);
        Ui.waitFor(() -> "转换成功".equals(toastOrNull()));
        Ui.tap(change.findViewById(R.id.ivSave));
        String out = previewed(change);
        // A changed voice must give different bytes from that .wav copy, and not an empty file.
        assertFalse(Arrays.equals(Files.readAllBytes(new File(change.mOriginalPath).toPath()), Files.readAllBytes(new File(out).toPath())));
        assertNotEquals(0, new File(out).length());
    }

    @Test
    public void aFileThatIsNoAudioFailsToConvert() throws Exception {
        File bad = new File(new File(mToneA).getParentFile(), "bad.mp3");
        // Three bytes that no decoder reads as audio, behind an .mp3 name.
        Files.write(bad.toPath(), new byte[]{1, 2, 3});
        AudioChangeActivity change = open(AudioChangeActivity.class, bad.getPath());
        assertEquals("转换失败", Ui.toast());
        // a preset on it fails too: the loading closes and nothing is left to save
        Ui.tapRow(change.findViewById(R.id.rvVocal), 0);
        Ui.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The failed preset leaves the result path empty, so there is nothing to save.
        assertEquals("", change.mVocalSoundPath);
    }

    @Test
    public void renameRefusesAnEmptyName() {
        AudioClipsActivity clips = open(AudioClipsActivity.class, mToneA);
        Ui.tap(clips.findViewById(R.id.tvName));
        RenameDialog dialog = (RenameDialog) ShadowDialog.getLatestDialog();
        // Confirming with the name field still empty is refused.
        Ui.tap(dialog.findViewById(R.id.tvConfirm));
        assertEquals("名称无效", Ui.toast());
        ((EditText) dialog.findViewById(R.id.etName)).setText("clip");
        Ui.tap(dialog.findViewById(R.id.tvConfirm));
        // Only the base name is typed; the shown name gets the source file's .mp3 ending.
        assertEquals("clip.mp3", ((android.widget.TextView) clips.findViewById(R.id.tvName)).getText().toString());
    }

    /** Adds a track that is then removed, and saves, so the join or mix fails. */
    private static void saveWithAGoneTrack(Activity screen) {
        // Adding the track runs the screen's loading, and the wait below lets it finish before the
        // file is deleted, so the save is what meets the missing file.
        String gone = TestMedia.tone("gone.mp3", 2, 660);
        addPicked(screen, gone);
        Ui.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(new File(gone).delete());
        Ui.tap(screen.findViewById(R.id.ivSave));
    }

    private static void drag(View view, float fromX, float toX) {
        // Each row is an action and an x position; down at the start, then move and up both at the
        // target, which makes a single drag step.
        for (float[] step : new float[][]{{MotionEvent.ACTION_DOWN, fromX}, {MotionEvent.ACTION_MOVE, toX}, {MotionEvent.ACTION_UP, toX}}) {
            // Down and event times are both 0 and y is a fixed 10 px, so only the x positions
            // count.
            MotionEvent event = MotionEvent.obtain(0, 0, (int) step[0], step[1], 10, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private static String toastOrNull() {
        try {
            return Ui.toast();
        } catch (NullPointerException e) {
            return null;
        }
    }
}
