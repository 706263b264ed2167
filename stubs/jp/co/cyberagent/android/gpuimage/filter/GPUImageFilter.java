package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

/**
 * Stand-in for GPUImage's GPUImageFilter (jp.co.cyberagent.android:gpuimage), the base of its
 * filters, whose shader needs OpenGL ES that Robolectric lacks. As in the library, the base filter
 * leaves the picture as it is; render(Bitmap) is the stand-in's drawing on the CPU.
 */
public class GPUImageFilter {

    /** The picture with the filter applied. */
    public Bitmap render(Bitmap src) {
        return src;
    }
}
