package com.valtaza.imgedit.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A layer to draw on with a finger: strokes of the set colour and width, or, as an eraser, strokes
 * that clear what was drawn. The strokes are kept in a bitmap the size of the view.
 */
public class CustomPaintView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mPaintBit;
    private Canvas mPaintCanvas;
    private float mLastX;
    private float mLastY;

    public CustomPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(5);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setWidth(float width) {
        mPaint.setStrokeWidth(width);
    }

    public void setEraser(boolean eraser) {
        mPaint.setXfermode(eraser ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    /** The strokes, or null before the view has a size. */
    public Bitmap getPaintBit() {
        return mPaintBit;
    }

    /** Clears every stroke. */
    public void reset() {
        if (mPaintBit != null) {
            mPaintBit.eraseColor(Color.TRANSPARENT);
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            mPaintBit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mPaintCanvas = new Canvas(mPaintBit);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPaintBit != null) {
            canvas.drawBitmap(mPaintBit, 0, 0, null);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastX = x;
            mLastY = y;
        }
        if (mPaintCanvas != null) {
            mPaintCanvas.drawLine(mLastX, mLastY, x, y, mPaint);
            invalidate();
        }
        mLastX = x;
        mLastY = y;
        return true;
    }
}
