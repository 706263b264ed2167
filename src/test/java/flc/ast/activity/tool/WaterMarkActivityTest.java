/*
 * Robolectric tests of the watermark screen with native graphics. Each test starts from a 300 by
 * 300 green picture, the text WATERMARK and the fourth colour. The save tests then follow the
 * screen either to the preview it opens, reading the saved PNG back, or to the failure toast it
 * shows. The other tests drive the angle list and the alpha and size sliders, render the photo
 * view, and compare counts of pixels that pass the red-text test.
 */
package flc.ast.activity.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.widget.EditText;
import android.widget.SeekBar;

import com.android.providers.media.MediaProvider;
import com.valtaza.customview.img.StkWatermarkImgView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.function.IntPredicate;

import flc.ast.TestPictures;
import flc.ast.Ui;
import flc.ast.activity.PicPreviewActivity;

import gzry.qxxt.tpxtl.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaterMarkActivityTest {
    /**
     * A dark green that fails the red-text test on its red channel, so photo pixels are never
     * counted as text.
     */
    private static final int GREEN = Color.rgb(32, 96, 32);
    /** The fourth colour the screen offers. */
    private static final int RED = Color.parseColor("#F72323");
    /** A pixel of the red text (its edges blend with the green photo). */
    private static final IntPredicate TEXT = c -> Color.alpha(c) > 200 && Color.red(c) > 150 && Color.green(c) < 110
            && Color.blue(c) < 110;

    private WaterMarkActivity mScreen;
    private StkWatermarkImgView mPhoto;

    @Before
    public void setUp() {
        // Registers MediaProvider under the media authority before the screen starts, so
        // MediaStore work in the test has a provider behind it.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        String path = TestPictures.plain("green.png", 300, 300, GREEN);
        // start only launches an intent. The test takes that intent back from the application and
        // builds the activity with it, so the screen gets the path a real launch would pass.
        WaterMarkActivity.start(RuntimeEnvironment.getApplication(), path);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        mScreen = Robolectric.buildActivity(WaterMarkActivity.class, intent).setup().get();
        mPhoto = mScreen.findViewById(R.id.ivPhoto);
        // Types and taps only once the photo has a drawable, so later renders and saves include
        // the picture.
        Ui.waitFor(() -> mPhoto.getDrawable() != null);
        ((EditText) mScreen.findViewById(R.id.editWatermark)).setText("WATERMARK");
        // Row index 3 is the fourth entry, the colour RED stands for.
        Ui.tapRow(mScreen.findViewById(R.id.rvBg), 3);
    }

    private SeekBar bar(int id) {
        return mScreen.findViewById(id);
    }

    @Test
    public void theWatermarkColourRunsAcrossTheSavedPicture() {
        Ui.tap(mScreen.findViewById(R.id.ivSave));
        // A one-slot array lets the polling lambda keep the intent, since a captured local can't
        // be reassigned.
        Intent[] preview = {null};
        Ui.waitFor(() -> {
            Intent started = shadowOf(mScreen).getNextStartedActivity();
            // Each poll takes one started intent. Any intent that isn't the preview is dropped,
            // and polling goes on.
            if (started != null && PicPreviewActivity.class.getName().equals(started.getComponent().getClassName())) {
                preview[0] = started;
            }
            return preview[0] != null;
        });
        String path = preview[0].getStringExtra("path");
        assertTrue(path, path.toLowerCase(Locale.ROOT).endsWith(".png"));
        Bitmap saved = TestPictures.read(path);
        int w = saved.getWidth();
        int h = saved.getHeight();
        // The save is as wide as the view, not as wide as the 300-pixel source.
        assertEquals(mPhoto.getWidth(), w);
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 2; j++) {
                // Splits the picture into four quarters, and every quarter must hold some text
                // pixel. With w = 300, quarter 1,0 spans x 150 to 300 and y 0 to h/2.
                int left = i * w / 2;
                int top = j * h / 2;
                assertTrue("quarter " + i + "," + j, TestPictures.count(saved, left, top, left + w / 2, top + h / 2, TEXT) > 0);
            }
        }
        // the photo shows between the text
        assertTrue(TestPictures.count(saved, TestPictures.near(GREEN)) > w * h / 10);
    }

    @Test
    public void aSaveTheAlbumRefusesIsToldAndTheScreenStays() throws IOException {
        // a file where the album's folder would go, so the album can't take the picture
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/" + mScreen.getPackageName());
        folder.getParentFile().mkdirs();
        // createNewFile returns true only if nothing stood at that path, so the blocker is known
        // to be this file.
        assertTrue(folder.createNewFile());
        // Clears earlier toasts so the wait below ends only on a toast shown after the tap.
        ShadowToast.reset();
        Ui.tap(mScreen.findViewById(R.id.ivSave));
        Ui.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(mScreen.getString(R.string.save_failure), Ui.toast());
        // After the failure the activity must not be finishing.
        assertFalse(mScreen.isFinishing());
    }

    /** Rows (or columns) of the view with no watermark pixel. */
    private static int emptyLines(Bitmap picture, boolean rows) {
        int empty = 0;
        // Counts text pixels line by line through a one-pixel-tall or one-pixel-wide window. For
        // example, row k uses the box from (0, k) to (width, k + 1).
        int lines = rows ? picture.getHeight() : picture.getWidth();
        for (int k = 0; k < lines; k++) {
            int n = rows ? TestPictures.count(picture, 0, k, picture.getWidth(), k + 1, TEXT)
                    : TestPictures.count(picture, k, 0, k + 1, picture.getHeight(), TEXT);
            if (n == 0) {
                empty++;
            }
        }
        return empty;
    }

    @Test
    public void theAngleStylesRunTheTextTheirWay() {
        // slanted (first, and chosen at the start): the text crosses every row and column
        Bitmap slanted = TestPictures.render(mPhoto);
        Ui.tapRow(mScreen.findViewById(R.id.rvAngle), 1);
        Bitmap level = TestPictures.render(mPhoto);
        Ui.tapRow(mScreen.findViewById(R.id.rvAngle), 2);
        Bitmap vertical = TestPictures.render(mPhoto);
        // Level text leaves the gaps between its lines as empty rows while crossing columns more
        // often, so empty rows outnumber empty columns. Vertical text is the mirror case, and
        // slanted text leaves fewer empty lines than either.
        assertTrue(emptyLines(level, true) > emptyLines(level, false));
        assertTrue(emptyLines(vertical, false) > emptyLines(vertical, true));
        assertTrue(emptyLines(slanted, true) < emptyLines(level, true));
        assertTrue(emptyLines(slanted, false) < emptyLines(vertical, false));
    }

    @Test
    public void theAlphaSliderRunsFromInvisibleToOpaque() {
        SeekBar alpha = bar(R.id.sbAlpha);
        alpha.setProgress(0);
        // At progress 0 the text is fully transparent, so no pixel passes the text test.
        assertEquals(0, TestPictures.count(TestPictures.render(mPhoto), TEXT));
        alpha.setProgress(alpha.getMax());
        assertTrue(TestPictures.count(TestPictures.render(mPhoto), TestPictures.near(RED)) > 0);
    }

    @Test
    public void theSizeSliderKeepsTheTextBetweenItsBounds() {
        SeekBar size = bar(R.id.sbSize);
        size.setProgress(0);
        // setProgress(0) reads back 8 and setProgress(1000) reads back 40, so the bar is held to
        // the range 8 to 40.
        assertEquals(8, size.getProgress());
        int small = TestPictures.count(TestPictures.render(mPhoto), TEXT);
        assertTrue(small > 0);
        size.setProgress(1000);
        assertEquals(40, size.getProgress());
        int large = TestPictures.count(TestPictures.render(mPhoto), TEXT);
        // Larger text covers more pixels, so the count grows.
        assertTrue(large > small);
    }
}
