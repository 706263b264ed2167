package com.valtaza.cartoonutil.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the picture a controller works on, and then its result.
 */
public class CartoonView extends ImageView {
    private Bitmap mImageSrc;

    public CartoonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows src as the picture to work on. With recycleOld the view owns its pictures: the one it
     * showed before is recycled.
     */
    public void setImageSrc(Bitmap src, boolean recycleOld) {
        Bitmap old = mImageSrc;
        mImageSrc = src;
        setImageBitmap(src);
        if (recycleOld && old != null && old != src) {
            old.recycle();
        }
    }

    public Bitmap getImageSrc() {
        return mImageSrc;
    }
}
