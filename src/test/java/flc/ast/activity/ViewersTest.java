/*
 * Builds real files under the emulated external storage and opens each screen on them through an
 * Intent with a "path" extra, then checks what the screen shows and which screen it starts next.
 * Pictures and video come from an ffmpeg process, audio from TestMedia, and the folder tests use
 * two small text files that setUp writes before each test. Popup windows, dialogs, toasts and
 * started Intents are read back through the Robolectric shadows, so each check looks at the latest
 * one produced by the tap before it.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import flc.ast.TestMedia;
import flc.ast.Ui;
import flc.ast.activity.audio.AudioClipsActivity;
import flc.ast.activity.change.FolderDetailActivity;
import flc.ast.adapter.ZipFileAdapter;

import gzry.qxxt.tpxtl.R;

/** The picture viewer, the media viewer and the folder screen, on files the tests write. */
@RunWith(RobolectricTestRunner.class)
public class ViewersTest {
    /**
     * The folder the folder-screen tests list, rewritten before each test so it holds a.txt and
     * b.txt.
     */
    private File mFolder;

    @Before
    public void setUp() throws IOException {
        // mkdirs may return false when the folder already exists; the writes below then overwrite
        // the two files, so the folder starts each test with both names present.
        mFolder = new File(Environment.getExternalStorageDirectory(), "zipFolder/demo");
        mFolder.mkdirs();
        Files.write(new File(mFolder, "a.txt").toPath(), "a".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(mFolder, "b.txt").toPath(), "b".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Every screen here reads its file from the "path" extra, so one helper serves all of them;
     * setup() drives the activity through create, start and resume.
     */
    private static <T extends Activity> T open(Class<T> screen, String path) {
        Intent intent = new Intent().putExtra("path", path);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The condition holds from the start, so this wait never depends on any particular view.
        Ui.waitFor(() -> true);
        return activity;
    }

    /** A file under external storage made by ffmpeg from a lavfi source. */
    private static File made(String path, String source, String... options) {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        // -y overwrites a file left by an earlier run, and -v error keeps ffmpeg quiet unless
        // something fails; the extra options go between the input and the output path, which comes
        // last.
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", source));
        command.addAll(List.of(options));
        command.add(file.getPath());
        try {
            // A non-zero exit code fails the test here, and an IOException or interrupt is
            // rethrown as an AssertionError, so a missing ffmpeg shows up as a failure rather than
            // a checked exception.
            assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    private static File picture(String path) {
        // One frame of a plain red 64x48 source; the .png ending of the path decides the output
        // format.
        return made(path, "color=c=red:s=64x48", "-frames:v", "1");
    }

    private static View popup() {
        // Reads the most recent PopupWindow the application has shown, so it must be called right
        // after the tap that opens the popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity screen, Class<?> target) {
        // Takes the next Intent the screen started and fails unless it targets the given class,
        // returning it so callers can check its extras.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void thePictureViewerShowsThePictureAndItsSizeAndDate() throws Exception {
        File pic = picture("DCIM/pic.png");
        // The time is parsed in the default zone and shown again in that zone, so the screen
        // should give back exactly 14:30 on that day.
        pic.setLastModified(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-03-05 14:30").getTime());
        PicDetailActivity screen = open(PicDetailActivity.class, pic.getPath());
        ImageView image = screen.findViewById(R.id.ivImg);
        Ui.waitFor(() -> image.getDrawable() != null);

        Ui.tap(screen.findViewById(R.id.ivInfo));
        View info = popup();
        assertEquals("pic.png", text(info, R.id.tvName));
        // The screen writes the date as year, month and day with Chinese unit characters and keeps
        // the 24-hour time, which this string checks.
        assertEquals("2024年03月05日 14:30", text(info, R.id.tvDate));
        assertEquals("png", text(info, R.id.tvFormat));
        assertEquals(pic.getPath(), text(info, R.id.tvLocation));
        String size = text(info, R.id.tvSize);
        // Only the start and the end are fixed, because the unit text between the byte count and
        // the B may vary; the size is passed as the message so a failure shows it.
        assertTrue(size, size.startsWith(String.valueOf(pic.length())) && size.endsWith("B"));
    }

    @Test
    public void deletingThePictureRemovesTheFileAndClosesTheViewer() {
        File pic = picture("DCIM/gone.png");
        PicDetailActivity screen = open(PicDetailActivity.class, pic.getPath());
        Ui.tap(screen.findViewById(R.id.ivDelete));
        // The delete icon opens a confirm dialog, and only its confirm button removes the file.
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertFalse(pic.exists());
        assertEquals("删除成功", Ui.toast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void editOpensThePictureInThePhotoEditor() {
        File pic = picture("DCIM/edit.png");
        PicDetailActivity screen = open(PicDetailActivity.class, pic.getPath());
        Ui.tap(screen.findViewById(R.id.ivEdit));
        assertEquals(pic.getPath(), started(screen, PhotoEditActivity.class).getStringExtra("path"));
    }

    @Test
    public void editOnAVideoOpensTheVideoEditor() {
        File clip = made("Movies/clip.mp4", "testsrc=duration=1:size=64x48:rate=10", "-pix_fmt", "yuv420p");
        // Makes sure the clip can be played for at least the given milliseconds before the screen
        // opens on it.
        TestMedia.playable(clip.getPath(), 1000);
        VideoDetailActivity screen = open(VideoDetailActivity.class, clip.getPath());
        // The same detail screen serves video and audio and names itself after the file type,
        // which also decides what the edit icon does.
        assertEquals("视频详情", ((TextView) screen.findViewById(R.id.tvBack)).getText().toString());
        Ui.tap(screen.findViewById(R.id.ivEdit));
        assertEquals(clip.getPath(), started(screen, VideoEditActivity.class).getStringExtra("path"));
    }

    @Test
    public void editOnAnAudioFileOffersTheAudioToolsAndStartsTheChosenOne() {
        String tone = TestMedia.tone("detail.mp3", 2, 440);
        VideoDetailActivity screen = open(VideoDetailActivity.class, tone);
        assertEquals("音频详情", ((TextView) screen.findViewById(R.id.tvBack)).getText().toString());
        Ui.tap(screen.findViewById(R.id.ivEdit));
        AlertDialog tools = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(tools).getItems();
        // The edit icon on audio opens a list of six tools rather than one editor; item 2 is the
        // clip tool, which opens AudioClipsActivity with the same path.
        assertEquals(6, items.length);
        assertEquals("裁剪", items[2].toString());
        shadowOf(tools).clickOnItem(2);
        assertEquals(tone, started(screen, AudioClipsActivity.class).getStringExtra("path"));
    }

    private FolderDetailActivity openFolder() {
        FolderDetailActivity screen = open(FolderDetailActivity.class, mFolder.getPath());
        RecyclerView list = screen.findViewById(R.id.rvList);
        // Waits for both files to be in the adapter and for row 1 to be bound, so later taps find
        // a laid-out view holder.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        return screen;
    }

    /**
     * Looks the name up in the adapter's data rather than in the views, because the row order is
     * not fixed; returns -1 when no file has that name.
     */
    private static int row(RecyclerView list, String name) {
        List<File> files = ((ZipFileAdapter) list.getAdapter()).getData();
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** Opens the row menu (delete, share, rename) of the file called name. */
    private static View menu(Activity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.rvList);
        int position = row(list, name);
        // The position is read before waiting, so the wait is only for that row to be bound.
        Ui.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        Ui.tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.flMore));
        return popup();
    }

    private static void rename(String name) {
        // Takes whichever dialog opened last, so it must follow the tap on the rename entry.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText(name);
        Ui.tap(dialog.findViewById(R.id.tvConfirm));
    }

    @Test
    public void theFolderScreenListsTheFolderAndOpensAFileInAnotherApp() {
        FolderDetailActivity screen = openFolder();
        RecyclerView list = screen.findViewById(R.id.rvList);
        assertEquals("demo", ((TextView) screen.findViewById(R.id.tvBack)).getText().toString());
        // Both names must show, but in either order.
        String names = Ui.texts(list);
        assertTrue(names, names.contains("a.txt") && names.contains("b.txt"));

        // Tapping a file row starts a chooser whose wrapped Intent views the file; the text/plain
        // type comes from the .txt ending.
        Ui.tapRow(list, row(list, "a.txt"));
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
    }

    @Test
    public void renameKeepsTheExtensionAndRefusesANameInUse() {
        FolderDetailActivity screen = openFolder();
        RecyclerView list = screen.findViewById(R.id.rvList);
        Ui.tap(menu(screen, "a.txt").findViewById(R.id.tvRename));
        // Only the base name is typed and the screen adds back .txt, so "b" collides with b.txt
        // and is refused, leaving a.txt in place.
        rename("b");
        assertEquals("名称已存在", Ui.toast());
        assertTrue(new File(mFolder, "a.txt").exists());

        // The menu is opened again because the refused rename ended the first attempt.
        Ui.tap(menu(screen, "a.txt").findViewById(R.id.tvRename));
        rename("c");
        assertFalse(new File(mFolder, "a.txt").exists());
        assertTrue(new File(mFolder, "c.txt").exists());
        assertNotEquals(-1, row(list, "c.txt"));
    }

    @Test
    public void deleteRemovesTheFileAndItsRow() {
        FolderDetailActivity screen = openFolder();
        RecyclerView list = screen.findViewById(R.id.rvList);
        Ui.tap(menu(screen, "a.txt").findViewById(R.id.tvDelete));
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertFalse(new File(mFolder, "a.txt").exists());
        assertEquals("删除成功", Ui.toast());
        // Both the file and its adapter row go, leaving one of the two rows.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(-1, row(list, "a.txt"));
    }

    @Test
    public void shareSendsTheFileToAnotherApp() {
        FolderDetailActivity screen = openFolder();
        Ui.tap(menu(screen, "b.txt").findViewById(R.id.tvShare));
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The file goes out as a content Uri from the app's FileProvider authority with read
        // permission granted, not as a plain file path.
        assertEquals("gzry.qxxt.tpxtl.fileprovider", uri.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
