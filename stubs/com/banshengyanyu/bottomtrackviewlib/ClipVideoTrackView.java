package com.banshengyanyu.bottomtrackviewlib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.interfaces.ClipVideoListener;

/**
 * Stand-in for bottomtrackviewlib's clip track (the library is not served): a bar for the shown
 * window of the video with a left and a right slider; the part between them is framed in the
 * border colour. Dragging a slider (in OPERATION and CLIP mode) moves it, at least a tenth of a
 * second from the other, and tells the listener.
 */
public class ClipVideoTrackView extends View {
    private static final long MIN_GAP_MS = 100;

    TrackModel.ClipVideoMode clipVideoMode;
    TrackModel.ClipMode mode;
    ClipVideoListener listener;
    private final Paint mBarPaint = new Paint();
    private final Paint mClipPaint = new Paint();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mSliderWidth;
    private long mShowStart;
    private long mShowEnd;
    private long mStart;
    private long mEnd;
    private float mSpeed = 1;
    private int mDragging;

    ClipVideoTrackView(Context context) {
        super(context);
        mSliderWidth = 12 * getResources().getDisplayMetrics().density;
        mBarPaint.setColor(Color.DKGRAY);
        mClipPaint.setColor(Color.GRAY);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mSliderWidth / 3);
        mBorderPaint.setColor(Color.WHITE);
    }

    void load(long showStart, long showEnd, boolean resetSliders, float speed) {
        mShowStart = showStart;
        mShowEnd = Math.max(showStart, showEnd);
        mSpeed = speed;
        if (resetSliders || mEnd <= mStart) {
            mStart = mShowStart;
            mEnd = mShowEnd;
        }
        invalidate();
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    private float xOf(long time) {
        float track = getWidth() - 2 * mSliderWidth;
        long span = Math.max(1, mShowEnd - mShowStart);
        return mSliderWidth + track * (time - mShowStart) / span;
    }

    private long timeOf(float x) {
        float track = Math.max(1, getWidth() - 2 * mSliderWidth);
        return mShowStart + Math.round((x - mSliderWidth) / track * (mShowEnd - mShowStart));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(mSliderWidth, 0, getWidth() - mSliderWidth, getHeight(), mBarPaint);
        RectF clip = new RectF(xOf(mStart), 0, xOf(mEnd), getHeight());
        canvas.drawRect(clip, mClipPaint);
        canvas.drawRect(clip.left - mSliderWidth, 0, clip.left, getHeight(), mBorderPaint);
        canvas.drawRect(clip.right, 0, clip.right + mSliderWidth, getHeight(), mBorderPaint);
        canvas.drawRect(clip, mBorderPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clipVideoMode != TrackModel.ClipVideoMode.OPERATION || mode != TrackModel.ClipMode.CLIP
                || mShowEnd <= mShowStart) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toLeft = Math.abs(event.getX() - (xOf(mStart) - mSliderWidth / 2));
                float toRight = Math.abs(event.getX() - (xOf(mEnd) + mSliderWidth / 2));
                mDragging = toLeft <= toRight ? 1 : 2;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                long time = timeOf(event.getX() + (mDragging == 1 ? mSliderWidth / 2 : -mSliderWidth / 2));
                if (mDragging == 1) {
                    mStart = Math.max(mShowStart, Math.min(time, mEnd - MIN_GAP_MS));
                } else if (mDragging == 2) {
                    mEnd = Math.min(mShowEnd, Math.max(time, mStart + MIN_GAP_MS));
                }
                invalidate();
                report();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    mDragging = 0;
                }
                return true;
            default:
                mDragging = 0;
                return true;
        }
    }

    private void report() {
        if (listener == null) {
            return;
        }
        long length = Math.round((mEnd - mStart) / mSpeed);
        if (mDragging == 1) {
            listener.clipLeftSliderChange(mShowStart, mStart, mEnd, mShowEnd, length);
        } else if (mDragging == 2) {
            listener.clipRightSliderChange(mShowStart, mStart, mEnd, mShowEnd, length);
        }
    }
}
