/*
 * Keeps the stickers in an insertion-ordered map keyed by a counter, draws each one turned about
 * its rectangle's centre, and edits one through touch. A touch-down first tests the picked
 * sticker's corner handle, then tests the stickers from last drawn to first. That choice sets
 * mAction, which the following move events read either to shift the picked rectangle or to turn
 * and size it from the state saved at touch-down. Callers get the map itself from getBank, so any
 * change they make shows on the next draw.
 */
package com.valtaza.imgedit.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Pictures over a picture or video. A new one comes in the middle, a third of the view's shorter
 * side wide. Dragging one moves it; dragging the handle at the picked one's corner turns and sizes
 * it about its centre. The bank holds them in the order they were added.
 */
public class StickerView extends View {
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int TURN = 2;

    private final LinkedHashMap<Integer, StickerItem> mBank = new LinkedHashMap<>();
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mHandleRadius;
    /**
     * Key for the next added sticker; it only grows, so the key of a removed sticker is never
     * reused.
     */
    private int mNextKey;
    private StickerItem mPicked;
    private int mAction = NONE;
    private float mLastX;
    private float mLastY;
    /**
     * Offset between the finger's angle and the sticker's rotation at touch-down, so turning
     * starts without a jump.
     */
    private float mStartAngle;
    private float mStartDistance;
    /**
     * The picked rectangle at touch-down; each resize scales this copy, not the already resized
     * rectangle, so sizes do not compound.
     */
    private final RectF mStartRect = new RectF();

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBoxPaint.setColor(Color.WHITE);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mHandleRadius = 10 * getResources().getDisplayMetrics().density;
    }

    public void addBitmap(Bitmap bitmap) {
        // A third of the shorter side; before layout both sizes are 0, and the bitmap's own width
        // is used instead. E.g. a 900x1200 view gives 300, so a 600x400 bitmap becomes 300x200
        // centred at (450, 600).
        float width = Math.min(getWidth(), getHeight()) / 3f;
        if (width <= 0) {
            width = bitmap.getWidth();
        }
        float height = width * bitmap.getHeight() / bitmap.getWidth();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mPicked = new StickerItem(bitmap, new RectF(cx - width / 2, cy - height / 2, cx + width / 2, cy + height / 2));
        mBank.put(mNextKey++, mPicked);
        invalidate();
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return mBank;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerItem item : mBank.values()) {
            canvas.save();
            // Rotating the canvas about the centre turns the bitmap, box and handle together; the
            // handle sits at the unturned bottom-right corner.
            canvas.rotate(item.rotateAngle, item.dstRect.centerX(), item.dstRect.centerY());
            canvas.drawBitmap(item.bitmap, null, item.dstRect, mPaint);
            if (item == mPicked) {
                canvas.drawRect(item.dstRect, mBoxPaint);
                canvas.drawCircle(item.dstRect.right, item.dstRect.bottom, mHandleRadius, mBoxPaint);
            }
            canvas.restore();
        }
    }

    /** The point in the item's own (unturned) coordinates. */
    private static float[] unturned(StickerItem item, float x, float y) {
        Matrix matrix = new Matrix();
        // Turning the touch back by the sticker's angle lets the plain rectangle tests in
        // onTouchEvent work on turned stickers.
        matrix.setRotate(-item.rotateAngle, item.dstRect.centerX(), item.dstRect.centerY());
        float[] point = {x, y};
        matrix.mapPoints(point);
        return point;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mAction = NONE;
                // The picked sticker may have been removed through getBank, so it must still be in
                // the map before its handle counts.
                if (mPicked != null && mBank.containsValue(mPicked)) {
                    float[] point = unturned(mPicked, x, y);
                    // The hit area is twice the drawn handle radius, measured in the sticker's
                    // unturned coordinates.
                    if (Math.hypot(point[0] - mPicked.dstRect.right, point[1] - mPicked.dstRect.bottom) <= 2 * mHandleRadius) {
                        mAction = TURN;
                        mStartRect.set(mPicked.dstRect);
                        mStartAngle = angle(mPicked, x, y) - mPicked.rotateAngle;
                        mStartDistance = distance(mPicked, x, y);
                        return true;
                    }
                }
                List<StickerItem> items = new ArrayList<>(mBank.values());
                // Last to first, since later stickers are drawn on top; a miss keeps the previous
                // pick and returns false, so the rest of that gesture is not delivered here.
                for (int i = items.size() - 1; i >= 0; i--) {
                    float[] point = unturned(items.get(i), x, y);
                    if (items.get(i).dstRect.contains(point[0], point[1])) {
                        mPicked = items.get(i);
                        mAction = MOVE;
                        break;
                    }
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return mAction != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mAction == MOVE) {
                    // Moves by the change since the previous event, which mLastX and mLastY hold.
                    mPicked.dstRect.offset(x - mLastX, y - mLastY);
                } else if (mAction == TURN) {
                    mPicked.rotateAngle = angle(mPicked, x, y) - mStartAngle;
                    // Size follows the finger's distance from the centre against the distance at
                    // touch-down: 100 then 150 gives 1.5, turning a 200x100 start rectangle into
                    // 300x150. The result is held at 0.1 or more and the divisor at 1 or more.
                    float scale = Math.max(0.1f, distance(mPicked, x, y) / Math.max(1, mStartDistance));
                    // Scaling about the start centre keeps the centre fixed, so angle and distance
                    // keep measuring from the same point.
                    float cx = mStartRect.centerX();
                    float cy = mStartRect.centerY();
                    mPicked.dstRect.set(cx - mStartRect.width() * scale / 2, cy - mStartRect.height() * scale / 2,
                            cx + mStartRect.width() * scale / 2, cy + mStartRect.height() * scale / 2);
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return mAction != NONE;
            default:
                // Up, cancel and any other action end the gesture.
                mAction = NONE;
                return true;
        }
    }

    private static float angle(StickerItem item, float x, float y) {
        // In degrees with y pointing down, so growing angles turn clockwise, as canvas.rotate
        // does.
        return (float) Math.toDegrees(Math.atan2(y - item.dstRect.centerY(), x - item.dstRect.centerX()));
    }

    private static float distance(StickerItem item, float x, float y) {
        return (float) Math.hypot(x - item.dstRect.centerX(), y - item.dstRect.centerY());
    }
}
