/*
 * A crop frame drawn over a picture. The area outside the frame is dimmed, and the frame itself is
 * outlined in white. A touch that starts near a corner resizes the frame; a touch that starts
 * inside it moves the frame. Both kinds of drag are clamped to mBounds, the picture's rect.
 * mCorner and mLastX/mLastY hold the state of one gesture, from the down event to its end.
 */
package com.valtaza.imgedit.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop frame over a picture. It stays within the picture's rect; a drag inside moves it, a drag
 * at a corner resizes it, keeping its ratio (width over height) unless the ratio is free (-1).
 */
public class CropImageView extends View {
    private final RectF mCropRect = new RectF();
    private final RectF mBounds = new RectF();
    private final Paint mDimPaint = new Paint();
    private final Paint mFramePaint = new Paint();
    /**
     * 24 dp in pixels: how close a touch must come to a corner to grab it, and also the least
     * width and height a resize leaves the frame.
     */
    private final float mTouchSlop;
    /**
     * -1 means a free ratio; any value above 0 fixes width over height while resizing.
     */
    private float mRatio = -1;
    /**
     * The corner being dragged, numbered as in corner(); -1 means the frame is moved instead.
     */
    private int mCorner = -1;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDimPaint.setColor(0x99000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mTouchSlop = 24 * getResources().getDisplayMetrics().density;
    }

    /** The picture's rect, which becomes the frame as well. */
    public void setCropRect(RectF rect) {
        mBounds.set(rect);
        mCropRect.set(rect);
        invalidate();
    }

    public RectF getCropRect() {
        // A copy, so callers cannot change the frame without going through this view.
        return new RectF(mCropRect);
    }

    /** Takes the ratio and sets the largest centred frame of it within imageRect. */
    public void setRatioCropRect(RectF imageRect, float ratio) {
        mRatio = ratio;
        mBounds.set(imageRect);
        mCropRect.set(imageRect);
        if (ratio > 0) {
            // Takes the widest frame whose height still fits. For a 400×300 image at ratio 1, the
            // width is min(400, 300) = 300, giving 300×300; at 16/9, min(400, 533) = 400, giving
            // 400×225.
            float width = Math.min(imageRect.width(), imageRect.height() * ratio);
            float height = width / ratio;
            mCropRect.set(imageRect.centerX() - width / 2, imageRect.centerY() - height / 2,
                    imageRect.centerX() + width / 2, imageRect.centerY() + height / 2);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Four bands, above, below, left and right of the frame, dim everything outside it without
        // overlapping.
        canvas.drawRect(0, 0, getWidth(), mCropRect.top, mDimPaint);
        canvas.drawRect(0, mCropRect.bottom, getWidth(), getHeight(), mDimPaint);
        canvas.drawRect(0, mCropRect.top, mCropRect.left, mCropRect.bottom, mDimPaint);
        canvas.drawRect(mCropRect.right, mCropRect.top, getWidth(), mCropRect.bottom, mDimPaint);
        canvas.drawRect(mCropRect, mFramePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The corner test comes before the containment test, so a touch just outside the
                // frame but within the slop of a corner still grabs that corner.
                mCorner = corner(x, y);
                if (mCorner < 0 && !mCropRect.contains(x, y)) {
                    // Returning false for the down event means this view does not get the rest of
                    // the gesture.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCorner >= 0) {
                    resize(x, y);
                } else {
                    // dx is held between the room to the left and the room to the right. For
                    // example, with the frame's left edge at 10 and the bound at 0, a drag of -30
                    // moves it only -10.
                    float dx = Math.max(mBounds.left - mCropRect.left, Math.min(mBounds.right - mCropRect.right, x - mLastX));
                    float dy = Math.max(mBounds.top - mCropRect.top, Math.min(mBounds.bottom - mCropRect.bottom, y - mLastY));
                    mCropRect.offset(dx, dy);
                }
                invalidate();
                break;
            default:
                // Up, cancel and any other action end the drag, so the next gesture starts over.
                mCorner = -1;
                break;
        }
        // Updated on every event, so each move is measured from the previous event, not from the
        // down event.
        mLastX = x;
        mLastY = y;
        return true;
    }

    /** 0 top left, 1 top right, 2 bottom right, 3 bottom left, -1 none. */
    private int corner(float x, float y) {
        float[][] corners = {{mCropRect.left, mCropRect.top}, {mCropRect.right, mCropRect.top},
                {mCropRect.right, mCropRect.bottom}, {mCropRect.left, mCropRect.bottom}};
        for (int i = 0; i < corners.length; i++) {
            // Corners are checked in order 0 to 3, and the first one within the slop wins.
            if (Math.abs(x - corners[i][0]) < mTouchSlop && Math.abs(y - corners[i][1]) < mTouchSlop) {
                return i;
            }
        }
        return -1;
    }

    /** Moves the dragged corner to (x, y) within the bounds; the opposite corner stays. */
    private void resize(float x, float y) {
        boolean left = mCorner == 0 || mCorner == 3;
        boolean top = mCorner == 0 || mCorner == 1;
        float anchorX = left ? mCropRect.right : mCropRect.left;
        float anchorY = top ? mCropRect.bottom : mCropRect.top;
        // The distance from the anchor is capped by the space left to the bound on the dragged
        // side. It is raised to at least the slop, so the frame does not collapse.
        float width = Math.max(mTouchSlop, Math.min(Math.abs(x - anchorX), left ? anchorX - mBounds.left : mBounds.right - anchorX));
        float height = Math.max(mTouchSlop, Math.min(Math.abs(y - anchorY), top ? anchorY - mBounds.top : mBounds.bottom - anchorY));
        if (mRatio > 0) {
            float maxHeight = top ? anchorY - mBounds.top : mBounds.bottom - anchorY;
            // Height follows the width through the ratio, is capped by the space left vertically,
            // and the width is then derived back from it. For example, at ratio 2 a width of 300
            // asks for a height of 150; if only 100 fits, the frame becomes 200×100.
            height = Math.min(width / mRatio, maxHeight);
            width = height * mRatio;
        }
        // The anchor stays fixed while the dragged side is placed width or height away from it.
        mCropRect.set(left ? anchorX - width : anchorX, top ? anchorY - height : anchorY,
                left ? anchorX : anchorX + width, top ? anchorY : anchorY + height);
    }
}
