/*
 * Maps times to x positions across the width, less one handle width at each side, and back again,
 * so drawing and touch share one scale. setDuration resets the range to the whole track. Touch
 * then moves mStartTime or mEndTime and reports through notifyRange, while setPlayTime only moves
 * the drawn line.
 */
package flc.ast.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import flc.ast.view.track.TimelineListener;

/**
 * An audio timeline: the selected range between two handles and the play time as a line. Dragging
 * a handle moves that end (the range never closes); a tap elsewhere asks to play from there.
 */
public class StkAudioTrackView extends View {
    private final Paint mTrackPaint = new Paint();
    private final Paint mRangePaint = new Paint();
    private final Paint mHandlePaint = new Paint();
    private final float mHandleWidth;
    private long mDuration;
    private long mStartTime;
    private long mEndTime;
    private long mPlayTime;
    /**
     * Which handle a touch grabbed: 0 none, 1 start, 2 end.
     */
    private int mDragging;
    private TimelineListener mListener;

    public StkAudioTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(Color.LTGRAY);
        mRangePaint.setColor(0xFF8FB5FF);
        mHandlePaint.setColor(0xFF3478F6);
        mHandleWidth = 12 * getResources().getDisplayMetrics().density;
    }

    public void setListener(TimelineListener listener) {
        mListener = listener;
    }

    /** The track's length; the range becomes all of it. */
    public void setDuration(long duration) {
        mDuration = duration;
        mStartTime = 0;
        mEndTime = duration;
        invalidate();
    }

    public long getDuration() {
        return mDuration;
    }

    public void setPlayTime(long playTime) {
        mPlayTime = playTime;
        invalidate();
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    /**
     * Used as given, so the caller keeps the value between 0 and the end time; only dragging
     * checks the order.
     */
    public void setmStartTime(long startTime) {
        mStartTime = startTime;
        invalidate();
    }

    public void setmEndTime(long endTime) {
        mEndTime = endTime;
        invalidate();
    }

    private float x(long time) {
        // Example: width 248, handle width 12, duration 10000 and time 5000 give 12 + 224 * 5000 /
        // 10000 = 124. A zero duration puts everything at 0.
        return mDuration == 0 ? 0 : mHandleWidth + (getWidth() - 2 * mHandleWidth) * time / mDuration;
    }

    private long time(float x) {
        float width = getWidth() - 2 * mHandleWidth;
        // Inverse of x, clamped to 0..duration: 124 in the example above gives 5000, and a touch
        // past either end gives 0 or the duration.
        return width <= 0 ? 0 : Math.max(0, Math.min(mDuration, (long) ((x - mHandleWidth) / width * mDuration)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(mHandleWidth, 0, getWidth() - mHandleWidth, getHeight(), mTrackPaint);
        canvas.drawRect(x(mStartTime), 0, x(mEndTime), getHeight(), mRangePaint);
        // The start handle is drawn to the left of its time and the end handle to the right, so
        // neither covers the range.
        canvas.drawRect(x(mStartTime) - mHandleWidth, 0, x(mStartTime), getHeight(), mHandlePaint);
        canvas.drawRect(x(mEndTime), 0, x(mEndTime) + mHandleWidth, getHeight(), mHandlePaint);
        canvas.drawRect(x(mPlayTime) - 1, 0, x(mPlayTime) + 1, getHeight(), mHandlePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        long time = time(x);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Start is checked first, so when both handles are within one handle width of the
                // touch, the start handle wins.
                mDragging = Math.abs(x - x(mStartTime)) <= mHandleWidth ? 1 : Math.abs(x - x(mEndTime)) <= mHandleWidth ? 2 : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // The strict comparisons keep the start below the end, so dragging never shrinks
                // the range to zero length.
                if (mDragging == 1 && time < mEndTime) {
                    mStartTime = time;
                    notifyRange(true);
                } else if (mDragging == 2 && time > mStartTime) {
                    mEndTime = time;
                    notifyRange(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Any touch that grabbed no handle, even one that moved, seeks to where the finger
                // lifted.
                if (mDragging == 0 && mListener != null) {
                    mListener.onSeek(time);
                }
                break;
            default:
                break;
        }
        invalidate();
        // Returning true keeps the move and up events coming after the down.
        return true;
    }

    private void notifyRange(boolean start) {
        if (mListener != null) {
            if (start) {
                mListener.onStartChanged(mStartTime);
            } else {
                mListener.onEndChanged(mEndTime);
            }
            mListener.onRangeChanged(mStartTime, mEndTime);
        }
    }
}
