/*
 * Checks the puzzle templates that PuzzleUtils gives for two to nine photos: how many there are,
 * which are slanted and which are straight, their theme numbers, and whether their areas tile a
 * square. Area sizes are measured by drawing each area's path onto a 240-pixel bitmap and counting
 * the painted pixels, so the geometry is judged by what would actually be drawn. The tests run
 * under Robolectric in native graphics mode so that drawing into a bitmap produces real pixels.
 */
package com.valtaza.jigsaw.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.valtaza.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.valtaza.jigsaw.puzzle.template.straight.NumberStraightLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleUtilsTest {
    /**
     * Side of the square that every area is laid out in and drawn on. The coverage totals and
     * tolerances scale from it: 240 × 240 = 57600 pixels.
     */
    private static final int SIZE = 240;
    /**
     * Fixed bounds passed to getAreaPath, so every path is computed for the same 240-pixel square.
     */
    private static final RectF BOX = new RectF(0, 0, SIZE, SIZE);

    /** Pixels inside area index of the layout, drawn without smoothing on a SIZE square. */
    private static int pixels(PuzzleLayout layout, int index) {
        // A new ARGB bitmap starts fully transparent, so any pixel with non-zero alpha afterwards
        // was painted by this one path.
        Bitmap mask = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        new Canvas(mask).drawPath(layout.getAreaPath(index, BOX), paint);
        // getPixels with stride SIZE fills the array row by row, one int per pixel.
        int[] all = new int[SIZE * SIZE];
        mask.getPixels(all, 0, SIZE, 0, 0, SIZE, SIZE);
        int n = 0;
        for (int pixel : all) {
            // Counts by alpha rather than colour. Without anti-aliasing an edge pixel is either
            // fully painted or left untouched.
            if (Color.alpha(pixel) != 0) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void everyPhotoCountThePickerAllowsHasSlantedAndStraightTemplates() {
        // Expected theme count for each photo count, indexed by the count. Slots 0 and 1 are
        // unused because the loop starts at 2. For count 4 there are 6 themes, so 12 layouts are
        // expected.
        int[] themes = {0, 0, 2, 6, 13, 22, 18, 18, 8, 9};
        for (int count = 2; count <= 9; count++) {
            List<PuzzleLayout> layouts = PuzzleUtils.getPuzzleLayouts(count);
            assertEquals("count " + count, 2 * themes[count], layouts.size());
            for (int i = 0; i < layouts.size(); i++) {
                PuzzleLayout layout = layouts.get(i);
                // Slanted layouts come first: indices below the theme count are NumberSlantLayout
                // and the rest are not. With 6 themes, indices 0 to 5 are slanted and 6 to 11 are
                // straight.
                assertEquals(i < themes[count], layout instanceof NumberSlantLayout);
                // Theme numbers restart for the straight half. For count 4, index 8 has theme 8 %
                // 6 = 2.
                assertEquals(i % themes[count], layout.getTheme());
                assertEquals(count, layout.getAreaCount());
            }
        }
    }

    @Test
    public void theAreasOfEachTemplateCoverThePictureOnce() {
        for (int count = 2; count <= 9; count++) {
            for (PuzzleLayout layout : PuzzleUtils.getPuzzleLayouts(count)) {
                int covered = 0;
                for (int i = 0; i < count; i++) {
                    int area = pixels(layout, i);
                    // Each area must cover more than a fortieth of the square (57600 / 40 = 1440
                    // pixels), so a collapsed area fails here.
                    assertTrue("an empty area in a template for " + count, area > SIZE * SIZE / 40);
                    covered += area;
                }
                // a seam drawn without smoothing may fall into both areas beside it
                assertEquals("template " + layout.getTheme() + " for " + count, SIZE * SIZE, covered, SIZE * count);
            }
        }
    }

    @Test
    public void typeZeroLeansTheDividersAndTypeOneKeepsThemStraight() {
        // The first argument selects the kind: 0 must yield a slanted layout and 1 a straight one,
        // as asserted below.
        PuzzleLayout slanted = PuzzleUtils.getPuzzleLayout(0, 2, 0);
        PuzzleLayout straight = PuzzleUtils.getPuzzleLayout(1, 2, 0);
        assertTrue(slanted instanceof NumberSlantLayout);
        assertTrue(straight instanceof NumberStraightLayout);
        RectF bounds = new RectF();
        straight.getAreaPath(0, BOX).computeBounds(bounds, true);
        // Theme 0 for two straight photos splits the square down the middle, so area 0 is exactly
        // the left half, 120 pixels wide.
        assertEquals(new RectF(0, 0, SIZE / 2f, SIZE), bounds);
        slanted.getAreaPath(0, BOX).computeBounds(bounds, true);
        // The slanted divider leans, so the bounding box of area 0 reaches more than 5 pixels past
        // the midline at 120.
        assertTrue(bounds.right > SIZE / 2f + 5);
        // the second theme for two photos sets them one above the other
        straight = PuzzleUtils.getPuzzleLayout(1, 2, 1);
        straight.getAreaPath(0, BOX).computeBounds(bounds, true);
        assertEquals(new RectF(0, 0, SIZE, SIZE / 2f), bounds);
    }
}
