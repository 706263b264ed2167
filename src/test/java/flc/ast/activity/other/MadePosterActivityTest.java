/*
 * Checks the poster maker. setUp writes a red landscape and a blue portrait picture, starts the
 * screen with them as MadePosterActivity.start does, and waits until the poster view renders some
 * blue. Each test picks a style row, saves, catches the PicPreviewActivity intent and reads the
 * saved PNG back. It then checks the image size, the corner background colour and where the two
 * photos' colours fall.
 */
package flc.ast.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.android.providers.media.MediaProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;

import flc.ast.TestPictures;
import flc.ast.Ui;
import flc.ast.activity.PicPreviewActivity;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.constant.ThemeMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MadePosterActivityTest {
    /**
     * Photo colours unlike the backgrounds and frames checked below, so near-colour counts pick up
     * only photo pixels.
     */
    private static final int RED = Color.rgb(220, 30, 30);
    private static final int BLUE = Color.rgb(30, 60, 220);

    private MadePosterActivity mScreen;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Red is 200x150 and blue is 150x200, so one landscape and one portrait photo go into the
        // poster, red first.
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(
                TestPictures.plain("red.png", 200, 150, RED), TestPictures.plain("blue.png", 150, 200, BLUE)));
        MadePosterActivity.start(RuntimeEnvironment.getApplication(), ThemeMode.LIGHT, paths);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        mScreen = Robolectric.buildActivity(MadePosterActivity.class, intent).setup().get();
        View poster = mScreen.findViewById(R.id.pv_poster);
        // Blue in the rendered view shows the pictures are drawn before any style is chosen.
        Ui.waitFor(() -> TestPictures.count(TestPictures.render(poster), TestPictures.near(BLUE)) > 0);
    }

    /** Picks the style at position, saves and returns the picture the preview opens. */
    private Bitmap saveInStyle(int position) {
        // The wait takes started intents one at a time and ignores any not aimed at
        // PicPreviewActivity.
        Ui.tapRow(mScreen.findViewById(R.id.rv_style), position);
        Ui.tap(mScreen.findViewById(R.id.ivSave));
        Intent[] preview = {null};
        Ui.waitFor(() -> {
            Intent started = shadowOf(mScreen).getNextStartedActivity();
            if (started != null && PicPreviewActivity.class.getName().equals(started.getComponent().getClassName())) {
                preview[0] = started;
            }
            return preview[0] != null;
        });
        String path = preview[0].getStringExtra("path");
        // The saved file must be a PNG under a MyWork folder.
        assertTrue(path, path.contains("/MyWork/") && path.endsWith(".png"));
        return TestPictures.read(path);
    }

    @Test
    public void theFilmPosterHasBothPhotosOnBlack() {
        Bitmap poster = saveInStyle(2);
        // Style 2 saves at 1080 by 1440 with a near-#111111 corner.
        assertEquals(1080, poster.getWidth());
        assertEquals(1440, poster.getHeight());
        assertTrue(TestPictures.near(Color.rgb(0x11, 0x11, 0x11)).test(poster.getPixel(2, 2)));
        // With these sizes, w * h / 8 is 194,400 pixels, over half of each 540 by 720 middle
        // block, so red must fill most of the top half and blue most of the bottom. w / 7 is a
        // 154-column left strip.
        int w = poster.getWidth();
        int h = poster.getHeight();
        // one photo above the other down the strip
        assertTrue(TestPictures.count(poster, w / 4, 0, 3 * w / 4, h / 2, TestPictures.near(RED)) > w * h / 8);
        assertTrue(TestPictures.count(poster, w / 4, h / 2, 3 * w / 4, h, TestPictures.near(BLUE)) > w * h / 8);
        // sprocket holes down the left edge
        assertTrue(TestPictures.count(poster, 0, 0, w / 7, h, TestPictures.near(Color.rgb(0xE8, 0xE8, 0xE8))) > 0);
    }

    @Test
    public void eachStyleHasItsOwnBackground() {
        Bitmap poster = saveInStyle(1);
        // Style 1's corner is near #F3E9D2.
        assertTrue(TestPictures.near(Color.parseColor("#F3E9D2")).test(poster.getPixel(2, 2)));
        assertTrue(TestPictures.count(poster, TestPictures.near(RED)) > 0);
        assertTrue(TestPictures.count(poster, TestPictures.near(BLUE)) > 0);
        // the prints are framed in white
        assertTrue(TestPictures.count(poster, TestPictures.near(Color.WHITE)) > 0);
    }

    @Test
    public void theMagazinePosterShowsTheFirstPhotoLarge() {
        Bitmap poster = saveInStyle(0);
        int w = poster.getWidth();
        int h = poster.getHeight();
        assertTrue(TestPictures.near(Color.parseColor("#1E2A38")).test(poster.getPixel(2, 2)));
        // Red is counted in the top 60% and blue in the bottom 35%. More red than blue shows the
        // first photo is drawn larger, while blue must still appear.
        int redTop = TestPictures.count(poster, 0, 0, w, h * 6 / 10, TestPictures.near(RED));
        int blueBottom = TestPictures.count(poster, 0, h * 65 / 100, w, h, TestPictures.near(BLUE));
        assertTrue(redTop > blueBottom);
        assertTrue(blueBottom > 0);
    }
}
