package com.valtaza.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view placing its bitmap by a matrix: the base matrix fits it into the view (FIT_TO_SCREEN
 * scales it to fill one side; NONE only shrinks a bitmap larger than the view), centred, and the
 * user matrix adds any zoom on top.
 */
public class ImageViewTouchBase extends ImageView {

    public enum DisplayType {
        FIT_TO_SCREEN, NONE
    }

    private final Matrix mBaseMatrix = new Matrix();
    protected final Matrix mSuppMatrix = new Matrix();
    private DisplayType mDisplayType = DisplayType.FIT_TO_SCREEN;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        mSuppMatrix.reset();
        updateMatrix();
    }

    public void setDisplayType(DisplayType displayType) {
        mDisplayType = displayType;
        mSuppMatrix.reset();
        updateMatrix();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateMatrix();
    }

    protected void updateMatrix() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        if (drawable == null || width == 0 || height == 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        float scale = Math.min(width / dw, height / dh);
        if (mDisplayType == DisplayType.NONE) {
            scale = Math.min(scale, 1);
        }
        mBaseMatrix.setScale(scale, scale);
        mBaseMatrix.postTranslate((width - dw * scale) / 2, (height - dh * scale) / 2);
        setImageMatrix(getImageViewMatrix());
    }

    /** Bitmap to view coordinates. */
    public Matrix getImageViewMatrix() {
        Matrix matrix = new Matrix(mBaseMatrix);
        matrix.postConcat(mSuppMatrix);
        return matrix;
    }

    /** Where the bitmap shows, in view coordinates. */
    public RectF getBitmapRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return new RectF();
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageViewMatrix().mapRect(rect);
        return rect;
    }
}
