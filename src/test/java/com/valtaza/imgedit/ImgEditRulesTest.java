/*
 * Checks image-edit rules on small bitmaps: filters by index, brightness, saturation and contrast,
 * fixed-ratio crop frames, and the paint view's brush and eraser.
 */
package com.valtaza.imgedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.valtaza.imgedit.fliter.PhotoProcessing;
import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.CustomPaintView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives real pixels to read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImgEditRulesTest {

    /**
     * A one-pixel-high bitmap with one pixel for each colour given.
     */
    private static Bitmap picture(int... colors) {
        Bitmap bitmap = Bitmap.createBitmap(colors.length, 1, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(colors, 0, colors.length, 0, 0, colors.length, 1);
        return bitmap;
    }

    @Test
    public void filtersChangePixelsAsTheirNamesSay() {
        Bitmap gray = picture(Color.rgb(200, 40, 40));
        // Filter 1 makes the three channels equal.
        PhotoProcessing.filterPhoto(gray, 1);
        int p = gray.getPixel(0, 0);
        assertEquals(Color.red(p), Color.green(p));
        assertEquals(Color.green(p), Color.blue(p));

        Bitmap inverted = picture(Color.rgb(255, 0, 10));
        PhotoProcessing.filterPhoto(inverted, 3);
        // Filter 3 replaces each channel c with 255 − c.
        assertEquals(Color.rgb(0, 255, 245), inverted.getPixel(0, 0));

        Bitmap warm = picture(Color.rgb(100, 100, 100));
        PhotoProcessing.filterPhoto(warm, 4);
        assertTrue(Color.red(warm.getPixel(0, 0)) > Color.blue(warm.getPixel(0, 0)));

        Bitmap vignette = picture(Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE);
        PhotoProcessing.filterPhoto(vignette, 11);
        // Filter 11 darkens the edge pixel more than the middle one of five.
        assertTrue(Color.red(vignette.getPixel(0, 0)) < Color.red(vignette.getPixel(2, 0)));

        Bitmap original = picture(Color.rgb(1, 2, 3));
        PhotoProcessing.filterPhoto(original, 0);
        // Filter 0 leaves the pixels unchanged.
        assertEquals(Color.rgb(1, 2, 3), original.getPixel(0, 0));
    }

    @Test
    public void colourTuneScalesBrightnessSaturationAndContrast() {
        Bitmap src = picture(Color.rgb(100, 150, 50));
        assertEquals(src.getPixel(0, 0), com.valtaza.imgedit.utils.ColorTuneUtil.adjust(src, 1, 1, 0).getPixel(0, 0));
        // Brightness 1.5 multiplies each channel: 100, 150 and 50 become 150, 225 and 75.
        assertEquals(Color.rgb(150, 225, 75), com.valtaza.imgedit.utils.ColorTuneUtil.adjust(src, 1.5f, 1, 0).getPixel(0, 0));
        int gray = com.valtaza.imgedit.utils.ColorTuneUtil.adjust(src, 1, 0, 0).getPixel(0, 0);
        assertEquals(Color.red(gray), Color.blue(gray));
        int contrast = com.valtaza.imgedit.utils.ColorTuneUtil.adjust(src, 1, 1, 1).getPixel(0, 0);
        // The expected values double each channel's distance from 128, with −28 clamped to 0.
        assertEquals(Color.rgb(72, 172, 0), contrast);
    }

    @Test
    public void aFixedRatioCropIsTheLargestCentredFrameAndKeepsItsRatio() {
        CropImageView crop = new CropImageView(RuntimeEnvironment.getApplication(), null);
        crop.setRatioCropRect(new RectF(0, 0, 200, 100), 1f);
        // Ratio 1 inside 200 × 100 gives a centred 100 × 100 frame; a ratio of −1 gives the whole
        // rect.
        assertEquals(new RectF(50, 0, 150, 100), crop.getCropRect());
        crop.setRatioCropRect(new RectF(0, 0, 200, 100), -1f);
        assertEquals(new RectF(0, 0, 200, 100), crop.getCropRect());

        crop.setRatioCropRect(new RectF(0, 0, 400, 400), 2f);
        // Ratio 2 inside 400 × 400 gives the frame 0, 100, 400, 300; dragging its corner to x =
        // 300 keeps the 2:1 ratio.
        touch(crop, MotionEvent.ACTION_DOWN, 400, 300);
        touch(crop, MotionEvent.ACTION_MOVE, 300, 300);
        RectF rect = crop.getCropRect();
        assertEquals(2f, rect.width() / rect.height(), 0.01f);
        assertEquals(300, rect.right, 0.01f);
    }

    @Test
    public void theEraserClearsWhatTheBrushDrew() {
        CustomPaintView paint = new CustomPaintView(RuntimeEnvironment.getApplication(), null);
        paint.layout(0, 0, 100, 100);
        paint.setColor(Color.BLUE);
        paint.setWidth(10);
        touch(paint, MotionEvent.ACTION_DOWN, 10, 50);
        touch(paint, MotionEvent.ACTION_MOVE, 90, 50);
        // The blue stroke runs along y = 50 from x = 10 to x = 90, so it covers the pixel at 50,
        // 50.
        assertEquals(Color.BLUE, paint.getPaintBit().getPixel(50, 50));
        paint.setEraser(true);
        paint.setWidth(20);
        touch(paint, MotionEvent.ACTION_DOWN, 10, 50);
        touch(paint, MotionEvent.ACTION_MOVE, 90, 50);
        // A 20 px eraser stroke along the same line makes the pixel transparent.
        assertEquals(Color.TRANSPARENT, paint.getPaintBit().getPixel(50, 50));
    }

    /**
     * Sends one event straight to onTouchEvent and recycles it afterwards.
     */
    private static void touch(android.view.View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }
}
