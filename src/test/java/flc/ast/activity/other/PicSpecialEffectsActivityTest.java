/*
 * Robolectric tests for the effects screen, run on a 160×120 picture whose two halves are light
 * yellow and blue. open() starts the screen and waits until the CartoonView shows a bitmap other
 * than its source, which is the cartoon result. save() compares the works folder before and after
 * a save tap to find the single new PNG. The tests cover leaving early, an unreadable input, the
 * cartoon's edge line and flat tones, and how the line filter's slider changes the number of dark
 * pixels.
 */
package flc.ast.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.SeekBar;

import com.android.providers.media.MediaProvider;
import com.valtaza.cartoonutil.lib.CartoonView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import flc.ast.TestPictures;
import flc.ast.Ui;

import gzry.qxxt.tpxtl.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicSpecialEffectsActivityTest {
    private static final int YELLOW = Color.rgb(255, 224, 128);
    private static final int BLUE = Color.rgb(64, 96, 192);

    /**
     * Written once per test in setUp. Each open() or sketch() call starts a new screen on the same
     * file.
     */
    private String mInput;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        mInput = TestPictures.halves("halves.png", 160, 120, YELLOW, BLUE);
    }

    /** Opens the screen on the picture and waits for the cartoon, which it makes first. */
    private PicSpecialEffectsActivity open() {
        PicSpecialEffectsActivity.start(RuntimeEnvironment.getApplication(), mInput);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PicSpecialEffectsActivity screen = Robolectric.buildActivity(PicSpecialEffectsActivity.class, intent).setup().get();
        CartoonView cartoon = screen.findViewById(R.id.cartoonView);
        // The source is set before processing ends. The wait stops only once the shown bitmap is a
        // different object, the processed one.
        Ui.waitFor(() -> cartoon.getImageSrc() != null && cartoon.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) cartoon.getDrawable()).getBitmap() != cartoon.getImageSrc());
        return screen;
    }

    @Test
    public void leavingBeforeTheCartoonIsMadeLetsItGo() {
        PicSpecialEffectsActivity.start(RuntimeEnvironment.getApplication(), mInput);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The full lifecycle runs through to destroy. Idling the looper for two seconds then lets
        // any result still posted run after destroy; the test passes if nothing throws.
        Robolectric.buildActivity(PicSpecialEffectsActivity.class, intent).setup().pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void aPictureThatCannotBeReadIsToldAndTheWaitEnds() throws IOException {
        File broken = new File(new File(mInput).getParentFile(), "broken.png");
        // Text bytes saved under a .png name cannot be decoded as a picture.
        Files.write(broken.toPath(), "not a picture".getBytes());
        Ui.forgetFileProviderRoots();
        PicSpecialEffectsActivity.start(RuntimeEnvironment.getApplication(), broken.getPath());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PicSpecialEffectsActivity screen = Robolectric.buildActivity(PicSpecialEffectsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The failure toast comes from resources, and the wait dialog must be closed afterwards.
        assertEquals(screen.getString(R.string.handle_failure), Ui.toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps save and returns the PNG it adds to the works folder. */
    private Bitmap save(PicSpecialEffectsActivity screen) {
        List<File> before = TestPictures.works();
        // Clearing old toasts makes the wait below stop only on the toast from this save.
        ShadowToast.reset();
        Ui.tap(screen.findViewById(R.id.ivSave));
        Ui.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("保存成功", Ui.toast());
        List<File> after = TestPictures.works();
        // Removing the earlier files leaves only what this save added, and exactly one file is
        // expected.
        after.removeAll(before);
        assertEquals(1, after.size());
        return TestPictures.read(after.get(0).getPath());
    }

    @Test
    public void theCartoonFlattensTheColoursAndDrawsTheEdge() {
        PicSpecialEffectsActivity screen = open();
        Bitmap cartoon = save(screen);
        Bitmap input = TestPictures.read(mInput);
        int w = cartoon.getWidth();
        int h = cartoon.getHeight();
        // Checks the aspect ratio is kept: for input 160×120 and output 320×240, both sides are
        // 38400. A tolerance of w absorbs a pixel of rounding in the output height.
        assertEquals(input.getWidth() * h, input.getHeight() * w, w);
        assertEquals(0, TestPictures.count(input, TestPictures.DARK));
        // a dark line where the two colours meet, in every row
        assertTrue(TestPictures.count(cartoon, w / 2 - 4, 0, w / 2 + 4, h, TestPictures.DARK) >= h);
        // and flat tones that are not the input's colours away from it
        assertNotEquals(YELLOW, cartoon.getPixel(w / 4, h / 2));
        assertNotEquals(BLUE, cartoon.getPixel(3 * w / 4, h / 2));
        // The left third has no dark pixel, so the line lies only at the seam.
        assertEquals(0, TestPictures.count(cartoon, 0, 0, w / 3, h, TestPictures.DARK));
    }

    /** The picture the line filter saves with the strength slider at progress. */
    private Bitmap sketch(int progress) {
        PicSpecialEffectsActivity screen = open();
        // Row 1 of the effect list picks the line filter, which is expected to show the strength
        // slider.
        Ui.tapRow(screen.findViewById(R.id.effectRecycler), 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.seekBarContainer).getVisibility());
        ((SeekBar) screen.findViewById(R.id.seekBar)).setProgress(progress);
        return save(screen);
    }

    @Test
    public void theSketchStrengthWidensTheLines() {
        // Each call opens a new screen and saves again, so the three bitmaps are independent.
        Bitmap none = sketch(0);
        Bitmap light = sketch(20);
        Bitmap strong = sketch(100);
        int h = none.getHeight();
        assertEquals(0, TestPictures.count(none, TestPictures.DARK));
        int lightLines = TestPictures.count(light, TestPictures.DARK);
        int strongLines = TestPictures.count(strong, TestPictures.DARK);
        assertTrue(lightLines >= h);
        // Progress 0 draws no line, 20 draws at least one dark pixel per row, and 100 at least
        // four times as many as 20.
        assertTrue(strongLines >= 4 * lightLines);
    }
}
