/*
 * Holds one string, its paint and its centre point, and redraws whenever the text, colour, help
 * box or position changes. Touches move the centre. drawText serves both onDraw, with an identity
 * matrix, and callers that draw the same text onto another canvas through a matrix.
 */
package com.valtaza.imgedit.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A line of text over a picture, centred on a point the user drags it to (the view's centre at
 * first), with a dashed box round it while the help box shows.
 */
public class TextStickerView extends View {
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBoxPaint = new Paint();
    private String mText = "";
    private boolean mShowHelpBox = true;
    /**
     * -1 means not placed yet: the first draw, or drawText, uses the view's centre.
     */
    private float mX = -1;
    private float mY = -1;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.RED);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(28 * getResources().getDisplayMetrics().scaledDensity);
        mBoxPaint.setColor(Color.WHITE);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setPathEffect(new DashPathEffect(new float[]{12, 8}, 0));
    }

    public void setText(String text) {
        // Null is stored as empty text, which draws nothing and ignores touches.
        mText = text == null ? "" : text;
        invalidate();
    }

    public String getText() {
        return mText;
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean showHelpBox) {
        mShowHelpBox = showHelpBox;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mX < 0) {
            mX = getWidth() / 2f;
            mY = getHeight() / 2f;
        }
        if (mText.isEmpty()) {
            return;
        }
        drawText(canvas, new Matrix());
        if (mShowHelpBox) {
            Rect bounds = new Rect();
            mTextPaint.getTextBounds(mText, 0, mText.length(), bounds);
            // Text bounds come relative to the baseline start; the text is centred at mX on
            // baseline mY, so the box is shifted half its width to the left.
            bounds.offset((int) mX - bounds.width() / 2, (int) mY);
            // Grows the box by 12 pixels on every side.
            bounds.inset(-12, -12);
            canvas.drawRect(bounds, mBoxPaint);
        }
    }

    /** Draws the text where it shows, mapped by viewToTarget (view coordinates to the canvas's). */
    public void drawText(Canvas canvas, Matrix viewToTarget) {
        float[] point = {mX < 0 ? getWidth() / 2f : mX, mY < 0 ? getHeight() / 2f : mY};
        viewToTarget.mapPoints(point);
        // A copy, so the scaled size leaves the view's own paint unchanged; mapRadius scales the
        // size by the matrix's zoom.
        Paint paint = new Paint(mTextPaint);
        paint.setTextSize(viewToTarget.mapRadius(mTextPaint.getTextSize()));
        canvas.drawText(mText, point[0], point[1], paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mText.isEmpty()) {
            // Returning false lets touches pass through while there is no text.
            return false;
        }
        // Every event of the gesture puts the text's centre under the finger.
        mX = event.getX();
        mY = event.getY();
        invalidate();
        return true;
    }
}
