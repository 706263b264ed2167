/*
 * Tests FileOpener.openFile on a plain activity. For each file name the test writes a one-byte
 * file under Download, opens it, and unpacks the started chooser. It then checks the inner view
 * intent's action, MIME type, content URI and read grant. A second test checks MimeUtils' image,
 * video and audio checks on paths.
 */
package flc.ast.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import flc.ast.Ui;
import stark.common.basic.utils.MimeUtils;

/** The MIME type a file is opened with, told by its extension. */
@RunWith(RobolectricTestRunner.class)
public class FileOpenerTest {

    @Before
    public void setUp() {
        Ui.forgetFileProviderRoots();
    }

    @Test
    public void theViewIntentIsTypedByTheExtension() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[][] cases = {
                {"report.pdf", "application/pdf"},
                {"Notes.TXT", "text/plain"},
                {"sheet.xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
                {"slides.ppt", "application/vnd.ms-powerpoint"},
                {"pack.zip", "application/zip"},
                {"app.apk", "application/vnd.android.package-archive"},
                {"song.mp3", "audio/mpeg"},
                {"data.qqq", "*/*"},
                {"README", "*/*"},
        };
        for (String[] c : cases) {
            File file = new File(Environment.getExternalStorageDirectory(), "Download/" + c[0]);
            file.getParentFile().mkdirs();
            // The file must exist before it is opened, and one byte is enough.
            Files.write(file.toPath(), new byte[]{1});
            FileOpener.getInstance().openFile(activity, file);
            // openFile starts a chooser rather than the view intent itself, and the view intent
            // rides in EXTRA_INTENT.
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // The file name is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], view.getType());
            // The data is a content URI rather than a file path, paired with the read grant
            // checked next.
            assertEquals("content", view.getData().getScheme());
            assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        }
    }

    @Test
    public void mediaKindsComeFromTheExtensionInAnyCase() {
        assertTrue(MimeUtils.isImgMimeType("/DCIM/a.JPG"));
        assertTrue(MimeUtils.isVideoMimeType("/Movies/b.mp4"));
        assertTrue(MimeUtils.isAudioMimeType("/Music/c.M4A"));
        assertFalse(MimeUtils.isImgMimeType("/Movies/b.mp4"));
        assertFalse(MimeUtils.isVideoMimeType("/Download/d.pdf"));
        // A bare number with no extension is not audio.
        assertFalse(MimeUtils.isAudioMimeType("13800000000"));
        // a dot in a folder name is no extension
        assertFalse(MimeUtils.isImgMimeType("/zipFolder/pics.png/page1"));
    }
}
