/*
 * Reserves the gap in getItemOffsets and paints it in onDraw, both from the same orientation and
 * size, so the painted strip fills the space left beside each child.
 */
package com.valtaza.imgedit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of dividerSize pixels in the given colour after each item of a list, across a horizontal
 * list or under the rows of a vertical one.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final int mDividerSize;
    private final Paint mPaint = new Paint();

    public RecycleViewDivider(Context context, int orientation, int dividerSize, int color) {
        // Any value other than LinearLayoutManager.HORIZONTAL is treated as vertical.
        mOrientation = orientation;
        mDividerSize = dividerSize;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // Every item, the last one included, gets the gap only on its right or bottom.
            outRect.set(0, 0, mDividerSize, 0);
        } else {
            outRect.set(0, 0, 0, mDividerSize);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // The strip runs from the child's right edge for dividerSize pixels over the
                // child's height: right 200 and size 8 give 200 to 208.
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + mDividerSize, child.getBottom(), mPaint);
            } else {
                // Likewise below the child, across its width.
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mDividerSize, mPaint);
            }
        }
    }
}
