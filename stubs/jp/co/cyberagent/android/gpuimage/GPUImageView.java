package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.filter.b;

/**
 * Stand-in for GPUImage's GPUImageView (jp.co.cyberagent.android:gpuimage), which renders through
 * OpenGL ES that Robolectric lacks: it shows the picture with its filter (the toon filter stand-in b)
 * applied on the CPU. Names as the app calls them: setImage, setFilter, getFilter, b() for
 * requestRender and a() for capture.
 */
public class GPUImageView extends ImageView {
    /** The longest side a picture is decoded to. */
    private static final int MAX_SIDE = 1280;

    private Bitmap mImage;
    private b mFilter;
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
        b();
    }

    public void setFilter(b filter) {
        mFilter = filter;
        b();
    }

    public b getFilter() {
        return mFilter;
    }

    /** requestRender: draws the picture anew through the filter. */
    public void b() {
        if (mImage == null) {
            return;
        }
        mRendered = mFilter == null ? mImage : mFilter.render(mImage);
        setImageBitmap(mRendered);
    }

    /** capture: the picture as rendered now. */
    public Bitmap a() throws InterruptedException {
        return mRendered;
    }
}
