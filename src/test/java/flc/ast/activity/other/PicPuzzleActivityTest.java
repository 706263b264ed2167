/*
 * Robolectric tests for the collage screen. setUp writes a red 120×160 picture and a blue 160×120
 * picture, starts PicPuzzleActivity with both paths, builds the activity from the recorded intent,
 * and waits until the puzzle view draws some blue. save() taps save, takes the preview intent it
 * starts, and decodes the PNG named in it. The tests then count near-colour pixels in parts of
 * that bitmap to check the layout, the border colour, template switching and a source file that
 * does not exist.
 */
package flc.ast.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import flc.ast.TestPictures;
import flc.ast.Ui;
import flc.ast.activity.PicPreviewActivity;

import gzry.qxxt.tpxtl.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicPuzzleActivityTest {
    /**
     * RED and BLUE are far apart, so each near() count picks out only one photo.
     */
    private static final int RED = Color.rgb(220, 30, 30);
    private static final int BLUE = Color.rgb(30, 60, 220);
    private static final int BLACK = Color.rgb(0, 0, 0);

    /**
     * Built fresh by setUp for each test; save() and three tests use it, while the missing-file
     * test builds its own screen.
     */
    private PicPuzzleActivity mScreen;

    @Before
    public void setUp() {
        // Registers MediaProvider under the media authority, so content-resolver calls to that
        // authority reach a real provider inside the Robolectric runtime.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(
                TestPictures.plain("red.png", 120, 160, RED), TestPictures.plain("blue.png", 160, 120, BLUE)));
        // start() only records an intent on the shadow application; the next two lines take that
        // intent and build the activity from it, so the path list reaches the screen as extras.
        PicPuzzleActivity.start(RuntimeEnvironment.getApplication(), paths);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        mScreen = Robolectric.buildActivity(PicPuzzleActivity.class, intent).setup().get();
        View puzzle = mScreen.findViewById(R.id.pvPuzzleContainer);
        // The pictures are drawn after setup() returns. Waiting for a pixel near BLUE, the second
        // photo, keeps the tests from acting on an empty puzzle.
        Ui.waitFor(() -> TestPictures.count(TestPictures.render(puzzle), TestPictures.near(BLUE)) > 0);
    }

    /** Saves and returns the picture the preview opens. */
    private Bitmap save() {
        Ui.tap(mScreen.findViewById(R.id.ivSave));
        // A one-slot array lets the lambda keep the intent, because locals captured by a lambda
        // must be effectively final.
        Intent[] preview = {null};
        Ui.waitFor(() -> {
            // getNextStartedActivity removes each intent it returns, so other screens started by
            // the save are dropped, and polling goes on until one targets PicPreviewActivity.
            Intent started = shadowOf(mScreen).getNextStartedActivity();
            if (started != null && PicPreviewActivity.class.getName().equals(started.getComponent().getClassName())) {
                preview[0] = started;
            }
            return preview[0] != null;
        });
        String path = preview[0].getStringExtra("path");
        // The path is also the failure message, so a wrong folder or extension shows up in the
        // report.
        assertTrue(path, path.contains("/MyWork/") && path.endsWith(".png"));
        return TestPictures.read(path);
    }

    @Test
    public void twoPhotosFillTheirAreasOfTheSavedCollage() {
        Bitmap collage = save();
        int w = collage.getWidth();
        int h = collage.getHeight();
        // the first template for two photos sets them side by side: red on the left, blue on the right
        int redLeft = TestPictures.count(collage, 0, 0, w / 3, h, TestPictures.near(RED));
        int blueRight = TestPictures.count(collage, 2 * w / 3, 0, w, h, TestPictures.near(BLUE));
        assertTrue(redLeft > w / 3 * h / 2);
        assertTrue(blueRight > w / 3 * h / 2);
        // No red in the right third shows the left photo does not spill into the right one.
        assertEquals(0, TestPictures.count(collage, 2 * w / 3, 0, w, h, TestPictures.near(RED)));
        // the border is white at first
        assertTrue(TestPictures.near(Color.WHITE).test(collage.getPixel(0, h / 2)));
    }

    @Test
    public void thePickedColourBordersTheCollage() {
        // Row 1 of the first style list is expected to give a black border. Both the middle of the
        // left edge and the middle of the top edge are checked.
        Ui.tapRow(mScreen.findViewById(R.id.rvFirstStyle), 1);
        Bitmap collage = save();
        assertTrue(TestPictures.near(BLACK).test(collage.getPixel(0, collage.getHeight() / 2)));
        assertTrue(TestPictures.near(BLACK).test(collage.getPixel(collage.getWidth() / 2, 0)));
    }

    @Test
    public void aPhotoThatCannotBeReadLeavesItsAreaEmptyAndTheOthersLoad() {
        // The first path names a file that is never written, so that photo's area cannot load.
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(
                new File(Environment.getExternalStorageDirectory(), "Pictures/gone.png").getPath(),
                TestPictures.plain("blue2.png", 160, 120, BLUE)));
        PicPuzzleActivity.start(RuntimeEnvironment.getApplication(), paths);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PicPuzzleActivity screen = Robolectric.buildActivity(PicPuzzleActivity.class, intent).setup().get();
        View puzzle = screen.findViewById(R.id.pvPuzzleContainer);
        // This is the same wait as setUp. The next wait lets the loading dialog close, so the grey
        // check runs on the finished layout.
        Ui.waitFor(() -> TestPictures.count(TestPictures.render(puzzle), TestPictures.near(BLUE)) > 0);
        Ui.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The test expects some pixels of this fixed grey, which is the look of the area whose
        // photo did not load.
        assertTrue(TestPictures.count(TestPictures.render(puzzle), TestPictures.near(Color.rgb(0xBD, 0xBD, 0xBD))) > 0);
    }

    @Test
    public void aPickedTemplateLaysThePhotosOutAnew() {
        // Tapping tvStyle swaps the lists: the template list is shown and the colour list is
        // hidden.
        Ui.tap(mScreen.findViewById(R.id.tvStyle));
        RecyclerView templates = mScreen.findViewById(R.id.rvSecondStyle);
        assertEquals(View.VISIBLE, templates.getVisibility());
        assertEquals(View.GONE, mScreen.findViewById(R.id.rvFirstStyle).getVisibility());
        // the second template puts the two photos one above the other
        Ui.tapRow(templates, 1);
        Bitmap collage = save();
        int w = collage.getWidth();
        int h = collage.getHeight();
        // The top third must be mostly red and the bottom third mostly blue; w * h / 3 / 2 is half
        // the pixels of a third-height strip.
        assertTrue(TestPictures.count(collage, 0, 0, w, h / 3, TestPictures.near(RED)) > w * h / 3 / 2);
        assertTrue(TestPictures.count(collage, 0, 2 * h / 3, w, h, TestPictures.near(BLUE)) > w * h / 3 / 2);
    }
}
