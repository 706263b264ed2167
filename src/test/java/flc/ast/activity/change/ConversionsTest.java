package flc.ast.activity.change;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;
import com.blankj.utilcode.util.PathUtils;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.valtaza.ve.VideoProcessorHolder;
import com.valtaza.ve.core.epeditor.EpVideoProcessor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Scanner;

import flc.ast.Ui;
import flc.ast.activity.ChooseAlbumActivity;
import flc.ast.activity.ChooseAlbumTest;
import flc.ast.activity.PicDetailActivity;
import flc.ast.activity.VideoDetailActivity;
import flc.ast.activity.VideoPreviewActivity;
import flc.ast.adapter.ChangeAdapter;
import flc.ast.adapter.VideoFormatAdapter;
import flc.ast.bean.RecentBean;
import flc.ast.manager.RecentManager;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.media.video.VideoFormat;

/** Pictures to PDF, PDF to pictures, video format, the records list, zip and unzip. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversionsTest {
    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        shadowOf(mApp).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(mApp.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), mApp.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    private static String records() {
        return PathUtils.getFilesPathExternalFirst() + "/ChangeRecord";
    }

    /** Waits for the screen to start another, and gives its intent. */
    private static Intent started(Activity screen) {
        Intent[] next = {null};
        Ui.waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    private static int pages(String pdfPath) throws IOException {
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument document = PDDocument.load(new File(pdfPath))) {
            return document.getNumberOfPages();
        }
    }

    private static File file(String relative, String text) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relative);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String pdf(String relative, int pageCount) throws IOException {
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        File file = new File(Environment.getExternalStorageDirectory(), relative);
        file.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pageCount; i++) {
                document.addPage(new PDPage());
            }
            document.save(file);
        }
        return file.getPath();
    }

    private static String probe(String path, String entry) throws IOException {
        java.lang.Process ffprobe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entry, "-of",
                "csv=p=0", path).redirectErrorStream(true).start();
        try (Scanner out = new Scanner(ffprobe.getInputStream()).useDelimiter("\\A")) {
            return out.hasNext() ? out.next().trim() : "";
        }
    }

    @Test
    public void threePicturesBecomeAPdfOfThreePagesSavedInTheRecords() throws IOException {
        ChooseAlbumTest.picture("a.jpg", 0xFFFF0000);
        ChooseAlbumTest.picture("b.png", 0xFF00FF00);
        ChooseAlbumTest.picture("c.jpg", 0xFF0000FF);
        FileChangeActivity hub = Robolectric.buildActivity(FileChangeActivity.class).setup().get();
        Ui.tap(hub.findViewById(R.id.ivImg2Pdf));
        ChooseAlbumActivity picker = Robolectric.buildActivity(ChooseAlbumActivity.class, started(hub)).setup().get();
        RecyclerView album = picker.findViewById(R.id.rvAlbum);
        Ui.waitFor(() -> album.getAdapter().getItemCount() == 3);
        for (int row = 0; row < 3; row++) {
            Ui.tapRow(album, row);
        }
        Ui.tap(picker.findViewById(R.id.tvConfirm));
        Intent result = started(picker);
        assertEquals(3, pages(result.getStringExtra("path")));

        ChangeResultActivity preview = Robolectric.buildActivity(ChangeResultActivity.class, result).setup().get();
        Ui.tap(preview.findViewById(R.id.ivSave));
        String title = result.getStringExtra("title");
        assertTrue(title, title.matches("\\d{12}_\\d{1,3}"));
        File saved = new File(records(), title + ".pdf");
        assertEquals(3, pages(saved.getPath()));
        assertEquals("保存成功", Ui.toast());
    }

    @Test
    public void aTwoPagePdfBecomesTwoPicturesInANewFolder() throws IOException {
        pdf("Documents/two.pdf", 2);
        Pdf2ImgActivity screen = Robolectric.buildActivity(Pdf2ImgActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvList);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 1);
        Ui.tapRow(list, 0);
        Ui.tap(screen.findViewById(R.id.tvConfirm));
        Intent result = started(screen);
        assertTrue(result.getBooleanExtra("type", false));
        List<String> pictures = result.getStringArrayListExtra("data");
        assertEquals(2, pictures.size());

        ChangeResultActivity preview = Robolectric.buildActivity(ChangeResultActivity.class, result).setup().get();
        assertEquals("1/2", ((TextView) preview.findViewById(R.id.tvPageNum)).getText().toString());
        Ui.tap(preview.findViewById(R.id.ivSave));
        File folder = new File(records(), result.getStringExtra("title"));
        assertEquals(2, folder.listFiles().length);
        for (File picture : folder.listFiles()) {
            assertTrue(picture.getName(), picture.getName().matches("two_[12]\\.jpg"));
            assertTrue(probe(picture.getPath(), "stream=codec_name").contains("mjpeg"));
        }
    }

    @Test
    public void pdfToPicturesNeedsAChosenPdf() throws IOException {
        pdf("Documents/one.pdf", 1);
        Pdf2ImgActivity screen = Robolectric.buildActivity(Pdf2ImgActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvList);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, screen.findViewById(R.id.llBottom).getVisibility());
        Ui.tap(screen.findViewById(R.id.tvConfirm));
        assertEquals("请先选择文件", Ui.toast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aVideoConvertsToAnotherContainer() throws IOException {
        if (VideoProcessorHolder.processor == null) {
            VideoProcessorHolder.processor = new EpVideoProcessor();
        }
        String video = ChooseAlbumTest.video("clip.mp4", 2);
        VideoFormatActivity screen = Robolectric.buildActivity(VideoFormatActivity.class,
                new Intent().putExtra("path", video)).setup().get();
        RecyclerView formats = screen.findViewById(R.id.rvFormat);
        int mkv = ((VideoFormatAdapter) formats.getAdapter()).getData().indexOf(VideoFormat.MKV);
        Ui.tapRow(formats, mkv);
        Ui.tap(screen.findViewById(R.id.ivIcon));
        Intent preview = started(screen);
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        String out = preview.getStringExtra("path");
        assertTrue(out, out.startsWith(records() + "/") && out.endsWith(".mkv"));
        assertTrue(probe(out, "format=format_name").contains("matroska"));
        assertEquals(2.0, Double.parseDouble(probe(out, "format=duration")), 0.2);
    }

    @Test
    public void theRecordsListShowsEachResultAndOpensItInItsViewer() throws IOException {
        String pictures = records() + "/2024010101_1";
        new File(pictures).mkdirs();
        Files.copy(new File(ChooseAlbumTest.picture("p.jpg", 0xFFFF0000)).toPath(), new File(pictures, "p.jpg").toPath());
        Files.copy(new File(ChooseAlbumTest.picture("q.jpg", 0xFF00FF00)).toPath(), new File(records(), "q.jpg").toPath());
        Files.copy(new File(ChooseAlbumTest.video("v.mp4", 1)).toPath(), new File(records(), "v.mp4").toPath());
        Files.copy(new File(pdf("Documents/d.pdf", 1)).toPath(), new File(records(), "d.pdf").toPath());

        FileChangeActivity hub = Robolectric.buildActivity(FileChangeActivity.class).setup().get();
        RecyclerView list = hub.findViewById(R.id.rvChange);
        ChangeAdapter rows = (ChangeAdapter) list.getAdapter();
        assertEquals(4, rows.getItemCount());
        String[][] expected = {{"2024010101_1", FolderDetailActivity.class.getName()},
                {"q.jpg", PicDetailActivity.class.getName()}, {"v.mp4", VideoDetailActivity.class.getName()},
                {"d.pdf", Intent.ACTION_CHOOSER}};
        for (String[] row : expected) {
            int position = -1;
            for (int i = 0; i < rows.getItemCount(); i++) {
                if (rows.getItem(i).getName().equals(row[0])) {
                    position = i;
                }
            }
            Ui.tapRow(list, position);
            Intent opened = shadowOf(hub).getNextStartedActivity();
            String target = opened.getComponent() != null ? opened.getComponent().getClassName() : opened.getAction();
            assertEquals(row[0], row[1], target);
            if (opened.getComponent() != null) {
                assertEquals(new File(records(), row[0]).getPath(), opened.getStringExtra("path"));
            }
        }
    }

    @Test
    public void aRenamedResultFolderTakesTheTypedNameAndADotlessPathIsListed() {
        new File(records(), "2024010101_1").mkdirs();
        FileChangeActivity hub = Robolectric.buildActivity(FileChangeActivity.class).setup().get();
        RecyclerView list = hub.findViewById(R.id.rvChange);
        Ui.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        Ui.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.flMore));
        Ui.tap(shadowOf(mApp).getLatestPopupWindow().getContentView().findViewById(R.id.tvRename));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etName)).setText("相册");
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertTrue(new File(records(), "相册").isDirectory());

        ((ChangeAdapter) list.getAdapter()).addData(new File("/records"));
        Ui.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertTrue(Ui.texts(list).contains("records"));
    }

    @Test
    public void zipAFileThenUnzipItToGetTheSameBytes() throws IOException {
        File note = file("Documents/note.txt", "压缩再解压应得到同样的内容 0123456789");
        FileCompressActivity zip = Robolectric.buildActivity(FileCompressActivity.class,
                new Intent().putExtra("path", note.getPath())).setup().get();
        Ui.waitFor(() -> zip.findViewById(R.id.resultLayout).getVisibility() == View.VISIBLE);
        assertEquals("压缩成功", ((TextView) zip.findViewById(R.id.tvStatus)).getText().toString());
        String zipName = ((TextView) zip.findViewById(R.id.tvFileName)).getText().toString();
        File archive = new File(PathUtils.getFilesPathExternalFirst() + "/zipFolder", zipName);
        assertTrue(archive.getPath(), archive.length() > 0);

        FileDecompressActivity unzip = Robolectric.buildActivity(FileDecompressActivity.class,
                new Intent().putExtra("path", archive.getPath())).setup().get();
        Ui.waitFor(() -> unzip.findViewById(R.id.llResult).getVisibility() == View.VISIBLE);
        File folder = new File(PathUtils.getFilesPathExternalFirst() + "/zipFolder", zipName.replace(".zip", ""));
        assertArrayEquals(Files.readAllBytes(note.toPath()), Files.readAllBytes(new File(folder, "note.txt").toPath()));

        List<RecentBean> recent = RecentManager.getInstance().getCollectList();
        assertEquals(5, recent.get(0).getType());
        assertEquals(folder.getPath(), recent.get(0).getPath());
        assertEquals(4, recent.get(1).getType());
        assertEquals(archive.getPath(), recent.get(1).getPath());
    }

    /** Picks path in the system picker that the screen's "go on" opens, as the host answers it. */
    private static void pick(Activity screen, File path) {
        Ui.tap(screen.findViewById(R.id.ivGoOn));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(path)));
    }

    @Test
    public void compressRefusesArchivesInAnyCase() throws IOException {
        File note = file("Documents/note.txt", "text");
        FileCompressActivity zip = Robolectric.buildActivity(FileCompressActivity.class,
                new Intent().putExtra("path", note.getPath())).setup().get();
        Ui.waitFor(() -> zip.findViewById(R.id.resultLayout).getVisibility() == View.VISIBLE);
        pick(zip, file("Download/old.RAR", "rar"));
        assertEquals("已是压缩文件", Ui.toast());
        pick(zip, file("Download/old.zip", "zip"));
        assertEquals("已是压缩文件", Ui.toast());
    }

    @Test
    public void compressTakesAnotherPickedFile() throws IOException {
        File note = file("Documents/note.txt", "text");
        FileCompressActivity zip = Robolectric.buildActivity(FileCompressActivity.class,
                new Intent().putExtra("path", note.getPath())).setup().get();
        Ui.waitFor(() -> zip.findViewById(R.id.resultLayout).getVisibility() == View.VISIBLE);
        pick(zip, file("Documents/more.txt", "more"));
        TextView name = zip.findViewById(R.id.tvFileName);
        assertEquals("more.txt", name.getText().toString());
        Ui.waitFor(() -> name.getText().toString().endsWith(".zip"));
    }

    @Test
    public void decompressRefusesWhatIsNotZipOrRarAndSaysWhenARarFails() throws IOException {
        File note = file("Documents/note.txt", "text");
        FileCompressActivity zip = Robolectric.buildActivity(FileCompressActivity.class,
                new Intent().putExtra("path", note.getPath())).setup().get();
        Ui.waitFor(() -> zip.findViewById(R.id.resultLayout).getVisibility() == View.VISIBLE);
        String zipName = ((TextView) zip.findViewById(R.id.tvFileName)).getText().toString();
        File archive = new File(PathUtils.getFilesPathExternalFirst() + "/zipFolder", zipName);
        FileDecompressActivity unzip = Robolectric.buildActivity(FileDecompressActivity.class,
                new Intent().putExtra("path", archive.getPath())).setup().get();
        Ui.waitFor(() -> unzip.findViewById(R.id.llResult).getVisibility() == View.VISIBLE);
        pick(unzip, note);
        assertEquals("不支持该格式", Ui.toast());
        pick(unzip, file("Download/old.rar", "Rar!\u001a\u0007\u0000"));
        Ui.waitFor(() -> "处理失败".equals(Ui.toast()));
    }
}
