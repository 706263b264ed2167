/*
 * Feeds touches to a ScaleGestureDetector whose listener zooms the inherited user matrix about the
 * gesture's focus and reapplies it through updateMatrix.
 */
package com.valtaza.imgedit.view.imagezoom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An ImageViewTouchBase that zooms with two fingers, between its fitted size and four times it,
 * while scaling is enabled.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    private static final float MAX_ZOOM = 4f;

    private final ScaleGestureDetector mScaleDetector;
    private boolean mScaleEnabled = true;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float[] values = new float[9];
                mSuppMatrix.getValues(values);
                float current = values[Matrix.MSCALE_X];
                // The zoom is read from the user matrix's x scale and held between 1 and MAX_ZOOM:
                // at 3.5 with factor 1.5 it becomes 4, so the matrix is scaled by 4/3.5.
                float zoom = Math.max(1f, Math.min(MAX_ZOOM, current * detector.getScaleFactor()));
                mSuppMatrix.postScale(zoom / current, zoom / current, detector.getFocusX(), detector.getFocusY());
                updateMatrix();
                return true;
            }
        });
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        mScaleEnabled = scaleEnabled;
        if (!scaleEnabled) {
            // Turning scaling off drops any zoom back to the fitted view.
            mSuppMatrix.reset();
            updateMatrix();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mScaleEnabled) {
            // When scaling is off, false lets the touches go elsewhere; otherwise true keeps the
            // rest of each gesture coming.
            return false;
        }
        mScaleDetector.onTouchEvent(event);
        return true;
    }
}
