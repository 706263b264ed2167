package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stand-in for GPUImage's GPUImageToonFilter (jp.co.cyberagent.android:gpuimage), whose shader needs
 * OpenGL ES that Robolectric lacks. It does the same on the CPU: the colours are quantised to ten
 * levels and pixels whose Sobel edge strength reaches 0.2 are drawn black. The edge is sampled
 * lineSize pixels away (rounded), so a larger line size gives wider and more lines and 0 gives none.
 */
public class GPUImageToonFilter extends GPUImageFilter {
    private static final float THRESHOLD = 0.2f;
    private static final float LEVELS = 10f;

    private volatile float mLineSize = 1f;

    /** How far apart the edge samples lie, in pixels. */
    public void setLineSize(float lineSize) {
        mLineSize = lineSize;
    }

    /** The picture with the filter applied. */
    @Override
    public Bitmap render(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        float[] lum = new float[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            lum[i] = (0.2125f * Color.red(c) + 0.7154f * Color.green(c) + 0.0721f * Color.blue(c)) / 255f;
        }
        int d = Math.round(mLineSize);
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            int t = Math.max(0, y - d);
            int bt = Math.min(h - 1, y + d);
            for (int x = 0; x < w; x++) {
                int l = Math.max(0, x - d);
                int r = Math.min(w - 1, x + d);
                float tl = lum[t * w + l];
                float tc = lum[t * w + x];
                float tr = lum[t * w + r];
                float ml = lum[y * w + l];
                float mr = lum[y * w + r];
                float bl = lum[bt * w + l];
                float bc = lum[bt * w + x];
                float br = lum[bt * w + r];
                float gh = -tl - 2 * tc - tr + bl + 2 * bc + br;
                float gv = -bl - 2 * ml - tl + br + 2 * mr + tr;
                float mag = (float) Math.sqrt(gh * gh + gv * gv);
                int i = y * w + x;
                if (mag >= THRESHOLD) {
                    out[i] = Color.BLACK;
                } else {
                    int c = pixels[i];
                    out[i] = Color.argb(Color.alpha(c), level(Color.red(c)), level(Color.green(c)), level(Color.blue(c)));
                }
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int level(int channel) {
        return Math.round((float) Math.floor(channel / 255f * LEVELS + 0.5f) / LEVELS * 255f);
    }
}
