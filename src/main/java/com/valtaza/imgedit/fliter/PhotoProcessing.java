/*
 * Applies a numbered filter to a bitmap in place. Indexes 1 to 8 each take a row of MATRICES,
 * which goes through applyColorMatrix. Higher indexes are worked out pixel by pixel in
 * filterPhoto: the pixels are read into one array and written into another, then copied back in
 * one step.
 */
package com.valtaza.imgedit.fliter;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * The photo filters, applied in place to a mutable bitmap, in the order of R.array.filters:
 * 0 original, 1 black and white, 2 sepia, 3 invert, 4 warm, 5 cool, 6 bright, 7 high contrast,
 * 8 faded, 9 posterize (4 levels a channel), 10 emboss, 11 vignette.
 */
public class PhotoProcessing {

    /**
     * Each row holds 15 values, red, green and blue in that order, each written as three factors,
     * an unused alpha factor and an offset; row 0 is null because filter 0 returns before it is
     * read.
     */
    private static final float[][] MATRICES = {
            null,
            {0.299f, 0.587f, 0.114f, 0, 0, 0.299f, 0.587f, 0.114f, 0, 0, 0.299f, 0.587f, 0.114f, 0, 0},
            {0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0},
            {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255},
            {1.15f, 0, 0, 0, 15, 0, 1, 0, 0, 5, 0, 0, 0.85f, 0, 0},
            {0.85f, 0, 0, 0, 0, 0, 1, 0, 0, 5, 0, 0, 1.15f, 0, 15},
            {1, 0, 0, 0, 40, 0, 1, 0, 0, 40, 0, 0, 1, 0, 40},
            {1.5f, 0, 0, 0, -64, 0, 1.5f, 0, 0, -64, 0, 0, 1.5f, 0, -64},
            {0.6f, 0.2f, 0.1f, 0, 30, 0.1f, 0.6f, 0.2f, 0, 30, 0.1f, 0.2f, 0.6f, 0, 30},
    };

    public static void filterPhoto(Bitmap bitmap, int which) {
        // Zero and any negative index leave the bitmap as it is.
        if (which <= 0) {
            return;
        }
        if (which < MATRICES.length) {
            applyColorMatrix(bitmap, MATRICES[which]);
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // A second array is needed because emboss reads a neighbour from pixels; writing into the
        // same array would feed it already changed values.
        int[] out = new int[pixels.length];
        double maxDistance = Math.hypot(width / 2.0, height / 2.0);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = pixels[y * width + x];
                int r = Color.red(p);
                int g = Color.green(p);
                int b = Color.blue(p);
                // Integer division drops each channel to one of four steps, 0, 85, 170 or 255. For
                // example, 200 / 64 = 3, and 3 * 85 = 255; 100 / 64 = 1, which gives 85.
                if (which == 9) {
                    r = r / 64 * 85;
                    g = g / 64 * 85;
                    b = b / 64 * 85;
                } else if (which == 10) {
                    // The neighbour is the pixel up and to the left, clamped at the edges. For the
                    // pixel at (0, 0) it is the pixel itself, which gives a flat 128 grey.
                    int q = pixels[Math.max(y - 1, 0) * width + Math.max(x - 1, 0)];
                    r = clamp(r - Color.red(q) + 128);
                    g = clamp(g - Color.green(q) + 128);
                    b = clamp(b - Color.blue(q) + 128);
                } else {
                    // Every index from 11 up takes this branch. Brightness falls with the square
                    // of the distance from the centre: keep is 1 at the centre and 1 - 0.7 = 0.3
                    // at a corner.
                    double keep = 1 - 0.7 * Math.pow(Math.hypot(x - width / 2.0, y - height / 2.0) / maxDistance, 2);
                    r = (int) (r * keep);
                    g = (int) (g * keep);
                    b = (int) (b * keep);
                }
                out[y * width + x] = Color.argb(Color.alpha(p), r, g, b);
            }
        }
        bitmap.setPixels(out, 0, width, 0, 0, width, height);
    }

    /** Applies a 3×5 colour matrix (rows red, green, blue: the three factors, 0, the offset) in place. */
    public static void applyColorMatrix(Bitmap bitmap, float[] m) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = Color.red(p);
            int g = Color.green(p);
            int b = Color.blue(p);
            // Alpha is carried over unchanged, and m[3], m[8] and m[13] are never read. Each
            // result is clamped to 0..255 before use.
            pixels[i] = Color.argb(Color.alpha(p),
                    clamp(m[0] * r + m[1] * g + m[2] * b + m[4]),
                    clamp(m[5] * r + m[6] * g + m[7] * b + m[9]),
                    clamp(m[10] * r + m[11] * g + m[12] * b + m[14]));
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private static int clamp(float value) {
        // Clamps first, then truncates toward zero, so 254.9 becomes 254.
        return (int) Math.max(0, Math.min(255, value));
    }
}
