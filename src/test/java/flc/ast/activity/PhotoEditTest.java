/*
 * Robolectric tests of PhotoEditActivity on a 200×100 PNG with a red left half and a blue right
 * half. setUp writes the picture, opens the editor on its path and waits until the editor has
 * decoded its main bitmap. Each test opens a tool by its grid position and applies it. save() then
 * taps save, waits for the preview screen's intent, checks that no dialog is left showing and that
 * a copy is in the MyWork folder, and decodes the saved file so pixels can be checked against the
 * two source colours.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.valtaza.imgedit.view.CenterSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import flc.ast.Ui;

import gzry.qxxt.tpxtl.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditTest {
    private PhotoEditActivity mEditor;

    /** A 200×100 picture, red on the left half and blue on the right. */
    @Before
    public void setUp() throws IOException {
        // Red is (200,40,40) and blue is (40,40,200); the tests test for 200 in each channel to
        // tell the halves apart.
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.rgb(200, 40, 40));
        // The clip limits the second fill to x 100..200, which gives the blue right half.
        canvas.clipRect(100, 0, 200, 100);
        canvas.drawColor(Color.rgb(40, 40, 200));
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/halves.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().putExtra("path", file.getPath());
        mEditor = Robolectric.buildActivity(PhotoEditActivity.class, intent).setup().get();
        // The picture is decoded off the main thread, so the test polls until the editor exposes
        // it.
        Ui.waitFor(() -> mEditor.getMainBit() != null);
    }

    /** Opens the tool at position of the tool grid (crop, filter, paint, text, adjust). */
    private void openTool(int position) {
        Ui.tapRow(mEditor.findViewById(R.id.rvFunc), position);
        Ui.waitFor(() -> true);
    }

    /**
     * Saves, checks the preview opens on the saved JPEG, that it is in the work folder and that no
     * dialog is left over the editor, and reads it.
     */
    private Bitmap save() {
        Ui.tap(mEditor.findViewById(R.id.ivSave));
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        Ui.waitFor(() -> shadowOf(mEditor).peekNextStartedActivity() != null);
        // An extra second on the looper lets a progress dialog close before the check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        Intent preview = shadowOf(mEditor).getNextStartedActivity();
        assertEquals(PicPreviewActivity.class.getName(), preview.getComponent().getClassName());
        File saved = new File(preview.getStringExtra("path"));
        // The saved file's name must also exist in the work folder under the external-first files
        // path.
        assertTrue(new File(PathUtils.getFilesPathExternalFirst() + "/MyWork/" + saved.getName()).exists());
        return BitmapFactory.decodeFile(saved.getPath());
    }

    @Test
    public void theEditorLoadsThePictureAndListsItsTools() {
        // loaded at most half the screen wide, in its own proportions
        assertEquals(2 * mEditor.getMainBit().getHeight(), mEditor.getMainBit().getWidth());
        assertEquals(5, ((RecyclerView) mEditor.findViewById(R.id.rvFunc)).getAdapter().getItemCount());
    }

    @Test
    public void addedTextIsDrawnIntoTheSavedPicture() {
        openTool(3);
        ((EditText) mEditor.findViewById(R.id.etText)).setText("文字文字");
        Ui.tap(mEditor.findViewById(R.id.ivApply));
        Bitmap saved = save();
        int changed = 0;
        int w = saved.getWidth();
        // Scans the middle 30%..70% of the width at 45% of the height; for a 200-wide result that
        // is x 60..139.
        for (int x = w * 3 / 10; x < w * 7 / 10; x++) {
            int p = saved.getPixel(x, saved.getHeight() * 45 / 100);
            // Background pixels fail this test, since red ones have red near 200 and blue ones
            // have blue near 200; only pixels unlike both halves, the drawn text, are counted.
            if (Math.abs(Color.red(p) - 200) > 60 && Math.abs(Color.blue(p) - 200) > 60) {
                changed++;
            }
        }
        assertTrue("text pixels: " + changed, changed > 0);
        // The corner must still be the red half within 12, which allows for JPEG loss.
        assertEquals(200, Color.red(saved.getPixel(2, 2)), 12);
    }

    @Test
    public void moreBrightnessGivesABrighterPicture() {
        openTool(4);
        CenterSeekBar brightness = mEditor.findViewById(R.id.sbBrightness);
        brightness.setProgress(150);
        Ui.tap(mEditor.findViewById(R.id.ivApply));
        Bitmap saved = save();
        // At the corner, red rises from 200 to above 240 and green from 40 to above 50.
        assertTrue(Color.red(saved.getPixel(2, 2)) > 240);
        assertTrue(Color.green(saved.getPixel(2, 2)) > 50);
    }
}
