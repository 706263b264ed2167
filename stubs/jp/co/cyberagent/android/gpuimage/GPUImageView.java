package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Stand-in for GPUImage's GPUImageView (jp.co.cyberagent.android:gpuimage), which renders through
 * OpenGL ES that Robolectric lacks: it shows the picture with its filter applied on the CPU. The
 * part of its API the app calls: setImage, setFilter, getFilter, requestRender and capture.
 */
public class GPUImageView extends ImageView {
    /** The longest side a picture is decoded to. */
    private static final int MAX_SIDE = 1280;

    private Bitmap mImage;
    private GPUImageFilter mFilter;
    private volatile Bitmap mRendered;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        mImage = BitmapFactory.decodeFile(file.getPath(), options);
        requestRender();
    }

    public void setFilter(GPUImageFilter filter) {
        mFilter = filter;
        requestRender();
    }

    public GPUImageFilter getFilter() {
        return mFilter;
    }

    /** Draws the picture anew through the filter. */
    public void requestRender() {
        if (mImage == null) {
            return;
        }
        mRendered = mFilter == null ? mImage : mFilter.render(mImage);
        setImageBitmap(mRendered);
    }

    /** The picture as rendered now. */
    public Bitmap capture() throws InterruptedException {
        return mRendered;
    }
}
