/*
 * Drives the home activity under Robolectric through its three tab pages. The tests check which
 * screen each grid or list entry starts and with which extras, as well as the storage readout, the
 * VIP button, the recent-items list and the works list. Screens are never really opened: each tap
 * leaves an Intent with the application's shadow, which next reads back, and results are fed in
 * with receiveResult. Pages are found by their page type among the fragment manager's fragments.
 * The recent list is seeded through the RecentManager singleton, and test files are written under
 * Robolectric's external storage.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;
import com.blankj.utilcode.util.PathUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import flc.ast.adapter.RecentlyAdapter;
import flc.ast.bean.RecentBean;
import flc.ast.manager.RecentManager;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.usersys.UserSysEventProxy;

/** The start, its three pages and every entry on them, the recent list, VIP and the works list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class HomeTest {
    private Application mApp;
    /**
     * Set anew by each call to open. Every page and view helper below reads from it, so open must
     * run first.
     */
    private HomeActivity mHome;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // Grants the runtime permissions up front so that permission checks in the tapped entries
        // pass.
        shadowOf(mApp).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        // All-files access is an app-op rather than a runtime permission, so it is allowed through
        // AppOpsManager for this app's uid and package.
        shadowOf(mApp.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), mApp.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /** Starts the app and taps the tab of the page. */
    private void open(int tabId) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // pages exist before the tab is tapped.
        mHome = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Ui.tap(mHome.findViewById(tabId));
    }

    private BaseNoModelFragment<?> page(int pageType) {
        for (Fragment page : mHome.getSupportFragmentManager().getFragments()) {
            // Page types run from 1 to 3. If no page matches, the requested type is thrown as the
            // failure message.
            if (page instanceof BaseNoModelFragment && ((BaseNoModelFragment<?>) page).getPageType() == pageType) {
                return (BaseNoModelFragment<?>) page;
            }
        }
        throw new AssertionError(pageType);
    }

    /** The types of the pages shown, as digits (one page shown gives its type). */
    private int shownPage() {
        int shown = 0;
        for (int type = 1; type <= 3; type++) {
            // Appends each visible page's type as a decimal digit, in order. Pages 1 and 3 both
            // visible would give 13; no visible page gives 0.
            shown = page(type).isHidden() ? shown : shown * 10 + type;
        }
        return shown;
    }

    private <T extends View> T view(int pageType, int id) {
        return page(pageType).requireView().findViewById(id);
    }

    private Intent next() {
        // Removes and returns an Intent the app has started. Each check must therefore read the
        // Intent its own tap produced.
        return shadowOf(mApp).getNextStartedActivity();
    }

    /** Taps row i of list and gives the screen it starts. */
    private Intent start(RecyclerView list, int i) {
        // The row may not be laid out yet. Waiting for its view holder keeps the tap from landing
        // on nothing.
        Ui.waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        Ui.tapRow(list, i);
        return next();
    }

    private static void assertScreen(String name, Intent intent) {
        // Matches by the simple class name as a suffix, so the tests need not know each screen's
        // package. The full class name serves as the failure message.
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().endsWith("." + name));
    }

    private static File file(String path) throws IOException {
        // Relative paths go under external storage, while absolute ones such as the works folder
        // are used as given. Three bytes are enough for checks that only look at the name or
        // extension.
        File file = new File(path.startsWith("/") ? path : Environment.getExternalStorageDirectory() + "/" + path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    @Test
    public void theStartShowsPageOneWhoseEntriesStartThePickersAndTheTabsSwitchPages() {
        open(R.id.tvTabHome);
        assertEquals(1, shownPage());
        RecyclerView grid = view(1, R.id.rvFunc);
        // Expected mode and count extras for the first six grid entries. Only entry 0 sets type to
        // true.
        int[][] picks = {{1, 1}, {2, 1}, {9, 9}, {10, 9}, {11, 9}, {12, 1}};
        for (int i = 0; i < picks.length; i++) {
            Intent pick = start(grid, i);
            assertScreen("ChooseAlbumActivity", pick);
            assertEquals(picks[i][0], pick.getIntExtra("mode", 0));
            assertEquals(picks[i][1], pick.getIntExtra("count", 0));
            assertEquals(i == 0, pick.getBooleanExtra("type", false));
        }
        // Entries 6 to 11 start the audio picker with types 3 to 8, which is the row index minus
        // 3.
        for (int i = 6; i < 12; i++) {
            Intent pick = start(grid, i);
            assertScreen("SelectAudioActivity", pick);
            assertEquals(i - 3, pick.getIntExtra("type", 0));
        }
        assertScreen("CastScreenActivity", start(grid, 12));

        Ui.tap(mHome.findViewById(R.id.tvTabManager));
        assertEquals(2, shownPage());
        // Tapping the tab marks it selected as well as switching the shown page.
        assertTrue(mHome.findViewById(R.id.tvTabManager).isSelected());
        Ui.tap(mHome.findViewById(R.id.tvTabTool));
        assertEquals(3, shownPage());
    }

    @Test
    public void eachToolEntryStartsTheScreenItNames() {
        open(R.id.tvTabTool);
        // Screens the tool page starts, in order. The first ten come from its rvFunc grid and the
        // last five from rvTool.
        String[] screens = {"VoiceRecActivity", "ShotActivity", "ShotActivity", "ShotActivity", "ShotActivity",
                "VoiceTransferActivity", "ShotActivity", "ChooseAlbumActivity", "AngleMeasureActivity",
                "AltimeterDefActivity", "CalculatorActivity", "HouseCalculatorActivity", "TaxCalculatorActivity",
                "UnitCalculatorActivity", "CiCalActivity"};
        for (int i = 0; i < screens.length; i++) {
            // i % 10 restarts the row number for the second list, so i = 12 taps row 2 of rvTool.
            assertScreen(screens[i], start(view(3, i < 10 ? R.id.rvFunc : R.id.rvTool), i % 10));
        }
    }

    @Test
    public void vipAnswersUnpaidUnlessATestSetsPaid() {
        open(R.id.tvTabTool);
        View vip = view(3, R.id.tvVip);
        assertEquals(View.VISIBLE, vip.getVisibility());
        Ui.tap(vip);
        // A tap while unpaid must show no toast at all.
        assertNull(ShadowToast.getLatestToast());
        // The paid flag lives on a singleton, so the finally block resets it even when the
        // assertion fails.
        UserSysEventProxy.getInstance().setPaid(true);
        try {
            Ui.tap(vip);
            assertEquals("已是会员", Ui.toast());
        } finally {
            UserSysEventProxy.getInstance().setPaid(false);
        }
    }

    private void result(Intent request, File picked) {
        // A null file sends RESULT_OK with no data Intent, which is how an empty pick arrives.
        shadowOf(mHome).receiveResult(request, Activity.RESULT_OK,
                picked == null ? null : new Intent().setData(Uri.fromFile(picked)));
    }

    @Test
    public void eachManagerEntryStartsItsScreenAndTheResultsComeBack() throws IOException {
        // Registers 1000 blocks for the data directory, 250 of them free and 250 available. That
        // leaves 750 of 1000 in use, which the page must show as 75 percent and 3MB/4MB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);
        open(R.id.tvTabManager);
        assertEquals("3MB/4MB", this.<TextView>view(2, R.id.tvStorage).getText().toString());
        assertEquals(75, this.<ProgressBar>view(2, R.id.storageProgress).getProgress());
        // The five browser entries in order; the first two start the same activity.
        String[] browsers = {"ImgVideoManagerActivity", "ImgVideoManagerActivity", "DocManagerActivity",
                "AudioManagerActivity", "ApkManagerActivity"};
        for (int i = 0; i < browsers.length; i++) {
            assertScreen(browsers[i], start(view(2, R.id.rvManager), i));
        }
        RecyclerView funcs = view(2, R.id.rvFunc);
        // Function entry 1 leads straight to FileChangeActivity.
        assertScreen("FileChangeActivity", start(funcs, 1));

        // Entry 0 shows a dialog. Its send button must lead to TransferFileActivity and its
        // receive button to FileScanQrActivity.
        start(funcs, 0);
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ivSend));
        assertScreen("TransferFileActivity", next());
        start(funcs, 0);
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ivReceiver));
        Intent scan = next();
        assertScreen("FileScanQrActivity", scan);
        // Added while the page is showing. After the scan result with no data comes back, the list
        // must hold exactly this one row.
        RecentManager.getInstance().add(recent(3, "13800000000", "张三"));
        result(scan, null);
        assertEquals(1, this.<RecyclerView>view(2, R.id.rvRecently).getAdapter().getItemCount());

        File zip = file("Download/a.zip");
        // A zip picked through entry 2 must start a further screen whose path extra is the picked
        // file.
        result(start(funcs, 2), zip);
        assertEquals(zip.getPath(), next().getStringExtra("path"));
        // A .txt picked through the same entry is refused with a toast.
        result(start(funcs, 2), file("b.txt"));
        assertEquals("不支持该格式", Ui.toast());
        // A content Uri needs a provider registered under its authority. With MediaProvider
        // registered, this pick must end in the failure toast.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        shadowOf(mHome).receiveResult(start(funcs, 2), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/file/1")));
        assertEquals("处理失败", Ui.toast());
        // The same zip picked through entry 3 must lead to FileCompressActivity.
        result(start(funcs, 3), zip);
        assertScreen("FileCompressActivity", next());
    }

    private static RecentBean recent(int type, String path, String name) {
        RecentBean bean = new RecentBean();
        bean.setType(type);
        bean.setPath(path);
        bean.setName(name);
        return bean;
    }

    private static int row(RecyclerView list, String path) {
        // Searches the adapter's data rather than the laid-out views, so rows off screen are found
        // too. Returns -1 when no row has the path.
        List<RecentBean> rows = ((RecentlyAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (path.equals(rows.get(i).getPath())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void theRecentListOpensEachTypeInItsViewerAndCopiesAContact() throws IOException {
        // Each entry holds a recent type, a path under external storage and the viewer it should
        // open. A trailing slash marks a folder, stored with type 5.
        String[][] opens = {{"1", "Download/a.png", "PicDetailActivity"},
                {"1", "Download/a.mp4", "VideoDetailActivity"}, {"1", "Download/a.mp3", "VideoDetailActivity"},
                {"5", "Download/folder/", "FolderDetailActivity"}};
        File storage = Environment.getExternalStorageDirectory();
        for (String[] open : opens) {
            // Folders are only created, while files get three bytes. mkdirs on an existing file
            // does nothing.
            File file = open[1].endsWith("/") ? new File(storage, open[1]) : file(open[1]);
            file.mkdirs();
            RecentManager.getInstance().add(recent(Integer.parseInt(open[0]), file.getPath(), null));
        }
        String zip = file("Download/a.zip").getPath();
        String apk = file("Download/a.apk").getPath();
        RecentManager.getInstance().add(recent(4, zip, null));
        RecentManager.getInstance().add(recent(2, apk, null));
        RecentManager.getInstance().add(recent(3, "13800000000", "张三"));
        open(R.id.tvTabManager);
        RecyclerView list = view(2, R.id.rvRecently);
        for (String[] open : opens) {
            // Rows are found by path, so the test does not depend on the order in which the list
            // shows them.
            assertScreen(open[2], start(list, row(list, new File(storage, open[1]).getPath())));
        }
        Intent chooser = start(list, row(list, zip));
        // The zip row starts a chooser whose wrapped Intent is ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        // The apk row's Intent carries the package-archive MIME type.
        assertEquals("application/vnd.android.package-archive", start(list, row(list, apk)).getType());
        // A contact row copies name and number to the clipboard; the toast and the clip text are
        // checked below.
        Ui.tapRow(list, row(list, "13800000000"));
        assertEquals("已复制", Ui.toast());
        assertEquals("姓名：张三\n电话：13800000000", mApp.getSystemService(ClipboardManager.class)
                .getPrimaryClip().getItemAt(0).getText().toString());

        RecyclerView.ViewHolder contact = list.findViewHolderForAdapterPosition(row(list, "13800000000"));
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(contact, row(list, zip));
        assertEquals(View.VISIBLE, contact.itemView.findViewById(R.id.ivIcon).getVisibility());
    }

    /** Opens the row menu of path and taps the option. */
    private void menu(RecyclerView list, String path, int option) {
        // Waits for the row to be laid out, then taps its edit button, which opens a popup; the
        // option is tapped in that popup.
        Ui.waitFor(() -> list.findViewHolderForAdapterPosition(row(list, path)) != null);
        Ui.tap(list.findViewHolderForAdapterPosition(row(list, path)).itemView.findViewById(R.id.flEdit));
        Ui.tap(shadowOf(mApp).getLatestPopupWindow().getContentView().findViewById(option));
    }

    private static void confirm(String name) {
        // Null leaves the name field untouched, for dialogs that only ask for confirmation, such
        // as delete.
        if (name != null) {
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etName)).setText(name);
        }
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
    }

    @Test
    public void recentFilesAreSharedRenamedAndDeleted() throws IOException {
        File a = file("Download/a.txt");
        File c = new File(a.getParent(), "c.txt");
        RecentManager.getInstance().add(recent(1, a.getPath(), null));
        RecentManager.getInstance().add(recent(1, file("Download/b.txt").getPath(), null));
        open(R.id.tvTabManager);
        RecyclerView list = view(2, R.id.rvRecently);

        menu(list, a.getPath(), R.id.tvShare);
        assertEquals(Intent.ACTION_SEND, next().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        menu(list, a.getPath(), R.id.tvRename);
        // Renaming a.txt to b, when b.txt already exists, must be refused with a toast and leave
        // a.txt in place.
        confirm("b");
        assertEquals("名称已存在", Ui.toast());
        assertTrue(a.exists());
        menu(list, a.getPath(), R.id.tvRename);
        // The name c becomes c.txt in the same folder, so the rename keeps the extension.
        confirm("c");
        assertTrue(c.exists() && !a.exists());

        // The row now carries the renamed file's path.
        menu(list, c.getPath(), R.id.tvDelete);
        confirm(null);
        assertEquals("删除成功", Ui.toast());
        assertFalse(c.exists());
        // The deleted file's row must be gone from the adapter's data.
        assertEquals(-1, row(list, c.getPath()));
    }

    @Test
    public void aSavedWorkIsListedAndOpensInItsViewer() throws IOException {
        // Works live in MyWork under the app's files folder, with external storage preferred.
        String dir = PathUtils.getFilesPathExternalFirst() + "/MyWork/";
        String[][] works = {{"w.png", "PicDetailActivity"}, {"w.mp4", "VideoDetailActivity"},
                {"w.mp3", "AudioPreviewActivity"}};
        for (int i = 0; i < works.length; i++) {
            // Modification times fall one second apart with w.png newest, and the list is expected
            // in that order: w.png first, w.mp3 last.
            file(dir + works[i][0]).setLastModified(2_000_000_000_000L - i * 1000L);
        }
        // A .txt in the folder must not be listed, as the count of three below shows.
        file(dir + "w.txt");
        open(R.id.tvTabHome);
        RecyclerView list = view(1, R.id.rvWorks);
        assertEquals(3, list.getAdapter().getItemCount());
        for (int i = 0; i < works.length; i++) {
            // Each pass waits until all three rows are laid out before reading row i.
            Ui.waitFor(() -> list.getChildCount() == 3);
            assertTrue(Ui.texts(list.getChildAt(i)).contains(works[i][0]));
            Intent viewer = start(list, i);
            assertScreen(works[i][1], viewer);
            // Each viewer receives the work's full path in the path extra.
            assertEquals(dir + works[i][0], viewer.getStringExtra("path"));
        }
        // Starting the viewers must leave the home activity running.
        assertFalse(mHome.isFinishing());
    }
}
