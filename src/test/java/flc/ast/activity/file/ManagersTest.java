/*
 * Drives the file-manager screens for pictures, videos, documents, audio and installed apps under
 * Robolectric, each against files the test writes to external storage or packages it registers
 * with the shadow package manager. The helpers open a screen and wait until its list is fully
 * bound. The tests then tap rows, read the intents the screen started, and go through the shared
 * select-then-confirm delete flow. setUp registers MediaProvider for every test. The picture and
 * audio tests set file modification times so the row order they expect is fixed.
 */
package flc.ast.activity.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import flc.ast.TestMedia;
import flc.ast.TestPictures;
import flc.ast.Ui;
import flc.ast.activity.PicDetailActivity;
import flc.ast.activity.VideoDetailActivity;
import flc.ast.adapter.ApkManagerAdapter;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;

/** The device file browsers (pictures, videos, documents, audio, apps), on files and packages the tests make. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManagersTest {
    /**
     * Eight document names, one per extension. The documents test writes each one under Documents
     * and expects exactly DOCS.size() rows, so adding a name here also raises that expected row
     * count.
     */
    private static final List<String> DOCS = Arrays.asList("a.doc", "b.docx", "c.xls", "d.xlsx", "e.ppt", "f.pptx",
            "g.pdf", "h.txt");

    @Before
    public void setUp() {
        // Gives the media authority a provider in each test before any screen is built.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    /**
     * Runs the screen through its full setup, then blocks until the list holds exactly rows items
     * and the last one has a bound view holder. After that a caller can tap or read any row from 0
     * to rows - 1 straight away.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent, int rows) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvList);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == rows && list.findViewHolderForAdapterPosition(rows - 1) != null);
        return activity;
    }

    /** Opens the pictures (isImg) or videos screen as ImgVideoManagerActivity.start does. */
    private static ImgVideoManagerActivity media(boolean isImg, int rows) {
        // start is called on the application, so the shadow application records the intent it
        // starts, with whatever extra tells pictures from videos. That recorded intent is then
        // used to build the screen.
        ImgVideoManagerActivity.start(RuntimeEnvironment.getApplication(), isImg);
        return open(ImgVideoManagerActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), rows);
    }

    /**
     * Writes a file whose bytes are its own relative path, creating the parent folders first. For
     * example, Documents/g.pdf holds the 15 bytes of that string, so every file written has
     * content.
     */
    private static File file(String path) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), path.getBytes());
        return file;
    }

    /**
     * Makes a 32 by 24 red PNG through TestPictures and sets its modification time in epoch
     * milliseconds; that time fixes which picture the list shows first.
     */
    private static String picture(String name, long modified) {
        String path = TestPictures.plain(name, 32, 24, Color.RED);
        new File(path).setLastModified(modified);
        return path;
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.rvList);
    }

    /**
     * Takes the next intent the screen started and fails unless it targets the given class. The
     * intent is consumed, so a second call sees the one after it.
     */
    private static Intent started(Activity screen, Class<?> target) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Selects the rows in select mode and confirms the delete. */
    private static void delete(Activity screen, int... rows) {
        // The first tap on ivEdit enters select mode, and each row tap then marks a row. The
        // second ivEdit tap asks to delete and shows a dialog whose tvConfirm is tapped.
        Ui.tap(screen.findViewById(R.id.ivEdit));
        for (int row : rows) {
            Ui.tapRow(list(screen), row);
        }
        Ui.tap(screen.findViewById(R.id.ivEdit));
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
    }

    @Test
    public void picturesAreListedOpenAndTheChosenOneIsDeleted() {
        String older = picture("older.png", 1_600_000_000_000L);
        String newer = picture("newer.png", 1_700_000_000_000L);
        ImgVideoManagerActivity screen = media(true, 2);
        assertEquals("图片管理", ((TextView) screen.findViewById(R.id.tvBack)).getText().toString());

        // The list is newest first: newer (1.7e12 ms) sits at row 0 and older (1.6e12 ms) at row
        // 1, so tapping row 1 must open the detail screen with older's path.
        Ui.tapRow(list(screen), 1);
        assertEquals(older, started(screen, PicDetailActivity.class).getStringExtra("path"));

        // Deleting row 0 therefore removes newer; the list shrinks to one row while older stays on
        // disk.
        delete(screen, 0);
        Ui.waitFor(() -> list(screen).getAdapter().getItemCount() == 1);
        assertFalse(new File(newer).exists());
        assertTrue(new File(older).exists());
    }

    @Test
    public void videosAreListedWithTheirLengthAndOpenInTheMediaViewer() throws Exception {
        File clip = new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4");
        clip.getParentFile().mkdirs();
        // Needs ffmpeg on the PATH. It writes a one-second 64x48 test-pattern clip at 10 frames
        // per second, and exit code 0 shows the file was made.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "testsrc=duration=1:size=64x48:rate=10", "-pix_fmt", "yuv420p", clip.getPath()).start().waitFor());
        // A picture is written too, and the videos screen is opened expecting a single row, so
        // pictures must not be listed there.
        picture("not-a-video.png", 1_700_000_000_000L);
        ImgVideoManagerActivity screen = media(false, 1);
        View row = list(screen).findViewHolderForAdapterPosition(0).itemView;
        // A video row must show its duration block, llDuration.
        assertEquals(View.VISIBLE, row.findViewById(R.id.llDuration).getVisibility());

        Ui.tapRow(list(screen), 0);
        assertEquals(clip.getPath(), started(screen, VideoDetailActivity.class).getStringExtra("path"));
    }

    @Test
    public void deleteWithNothingChosenOnlySaysSo() {
        String pic = picture("kept.png", 1_700_000_000_000L);
        ImgVideoManagerActivity screen = media(true, 1);
        // Entering select mode and confirming at once, with no row marked, must only show the
        // toast and leave the picture on disk.
        Ui.tap(screen.findViewById(R.id.ivEdit));
        Ui.tap(screen.findViewById(R.id.ivEdit));
        assertEquals("请先选择", Ui.toast());
        assertTrue(new File(pic).exists());
    }

    @Test
    public void deletingEveryPictureLeavesTheEmptyView() {
        picture("one.png", 1_600_000_000_000L);
        picture("two.png", 1_700_000_000_000L);
        ImgVideoManagerActivity screen = media(true, 2);
        delete(screen, 0, 1);
        // Once both rows are deleted, the list is hidden (GONE), ivNotData is shown instead and
        // the adapter is empty.
        Ui.waitFor(() -> list(screen).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivNotData).getVisibility());
        assertEquals(0, list(screen).getAdapter().getItemCount());
    }

    /**
     * The 1000dp-tall screen gives room to lay out all eight document rows at once, which open
     * relies on because it waits for the last row's view holder.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void documentsOfEachTypeAreListedWithTheirInfoAndOpenInAnotherApp() throws IOException {
        for (String name : DOCS) {
            file("Documents/" + name);
        }
        // A JPEG under Pictures is not a document and must be left out of the list.
        file("Pictures/photo.jpg");
        DocManagerActivity screen = open(DocManagerActivity.class, new Intent(), DOCS.size());
        String names = Ui.texts(list(screen));
        for (String name : DOCS) {
            assertTrue(names, names.contains(name));
        }
        assertFalse(names, names.contains("photo.jpg"));

        // Row order is not asserted, so the g.pdf row is found by scanning each bound row's text.
        int pdf = 0;
        while (!Ui.texts(list(screen).findViewHolderForAdapterPosition(pdf).itemView).contains("g.pdf")) {
            pdf++;
        }
        View row = list(screen).findViewHolderForAdapterPosition(pdf).itemView;
        ImageView icon = row.findViewById(R.id.ivIcon);
        // Icons are compared by constant state, so the row must show the apdf drawable resource
        // itself.
        assertEquals(screen.getDrawable(R.drawable.apdf).getConstantState(), icon.getDrawable().getConstantState());
        // ivMore opens a popup window that shows the file name, and the extension as the format.
        Ui.tap(row.findViewById(R.id.ivMore));
        View info = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("g.pdf", ((TextView) info.findViewById(R.id.tvName)).getText().toString());
        assertEquals("pdf", ((TextView) info.findViewById(R.id.tvFormat)).getText().toString());

        Ui.tapRow(list(screen), pdf);
        // The started intent carries the view intent in EXTRA_INTENT, as a chooser intent does, so
        // the action and MIME type are read from that inner intent.
        Intent view = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void theDocumentFilterTakesOnlyTheAskedTypes() throws IOException {
        file("Documents/a.pdf");
        file("Documents/b.docx");
        file("Documents/c.xlsx");
        file("Music/d.mp3");
        // Only the pdf and docx MIME types are asked for, so the xlsx and mp3 files must be
        // skipped. The two names are joined so that result order does not matter.
        List<MediaInfo> docs = MediaLoader.loadDoc(Arrays.asList("application/pdf", "application/docx"));
        assertEquals(2, docs.size());
        String names = docs.get(0).getName() + docs.get(1).getName();
        assertTrue(names, names.contains("a.pdf") && names.contains("b.docx"));
    }

    @Test
    public void audioIsListedPlaysAndTheChosenFileIsDeleted() {
        // The tones last one second at 440 and 880 Hz. Their modification times put second at row
        // 0 and first at row 1, the same newest-first order as the pictures.
        String first = TestMedia.tone("first.mp3", 1, 440);
        String second = TestMedia.tone("second.mp3", 1, 880);
        new File(first).setLastModified(1_600_000_000_000L);
        new File(second).setLastModified(1_700_000_000_000L);
        AudioManagerActivity screen = open(AudioManagerActivity.class, new Intent(), 2);
        assertTrue(Ui.texts(list(screen)).contains("first.mp3"));

        Ui.tapRow(list(screen), 1);
        // Audio rows open in VideoDetailActivity with the file's path.
        assertEquals(first, started(screen, VideoDetailActivity.class).getStringExtra("path"));

        delete(screen, 0);
        // The wait covers both the file's removal and the adapter's shrink to one row before the
        // kept file is checked.
        Ui.waitFor(() -> !new File(second).exists() && list(screen).getAdapter().getItemCount() == 1);
        assertTrue(new File(first).exists());
    }

    /**
     * Registers a package with the shadow package manager: version 1.2, label 记事本, an apk under
     * /data/app, and FLAG_SYSTEM only when system is true.
     */
    private static void install(String pkg, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.2";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.sourceDir = "/data/app/" + pkg + "/base.apk";
        info.applicationInfo.nonLocalizedLabel = "记事本";
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void userAppsAreListedAndUninstallAsksTheInstaller() {
        install("com.example.notes", false);
        install("com.android.settings.demo", true);
        // The controller is kept so the screen can be paused and resumed after the package is
        // removed.
        ActivityController<ApkManagerActivity> controller = Robolectric.buildActivity(ApkManagerActivity.class).setup();
        ApkManagerActivity screen = controller.get();
        ApkManagerAdapter adapter = (ApkManagerAdapter) list(screen).getAdapter();
        // Waits only for some rows, since the list also holds packages this test did not install.
        Ui.waitFor(() -> adapter.getItemCount() > 0);
        int notes = -1;
        // Every row is checked: the system package must never appear, and the notes package's
        // position is remembered, staying -1 if it is absent.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertFalse(adapter.getItem(i).pkgName.equals("com.android.settings.demo"));
            notes = adapter.getItem(i).pkgName.equals("com.example.notes") ? i : notes;
        }
        int row = notes;
        Ui.waitFor(() -> list(screen).findViewHolderForAdapterPosition(row) != null);
        // Rows read as label(version). The 工具箱(1.0) row belongs to a package that this test did
        // not install, and it is expected too.
        assertTrue(Ui.texts(list(screen)).contains("记事本(1.2)"));
        assertTrue(Ui.texts(list(screen)).contains("工具箱(1.0)"));
        // The popup for the notes row gives the label as the name and the package name as the
        // location.
        Ui.tap(list(screen).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ivMore));
        View info = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("记事本", ((TextView) info.findViewById(R.id.tvName)).getText().toString());
        assertEquals("com.example.notes", ((TextView) info.findViewById(R.id.tvLocation)).getText().toString());

        // Confirming delete on an app starts an ACTION_DELETE intent for package:com.example.notes
        // through the application, not the screen.
        delete(screen, row);
        Ui.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent uninstall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.notes", uninstall.getDataString());

        // Ui.waitFor serves here as a half-second pause before the package is dropped from the
        // shadow package manager.
        long until = System.currentTimeMillis() + 500;
        Ui.waitFor(() -> System.currentTimeMillis() > until);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.example.notes");
        // Pausing and resuming plays the return from the uninstaller. The checks after it require
        // the screen to reload its list on resume, with the removed package gone.
        controller.pause().resume();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertFalse(adapter.getItem(i).pkgName.equals("com.example.notes"));
        }
    }
}
