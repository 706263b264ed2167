/*
 * Horizontally scrolling row of transitions, one TextView per TransferItem with its icon above its
 * name. setItemList rebuilds the row, and a tap passes that item, along with the movie type it
 * holds, to the TransferCallback if one is set. hide() fades the panel out over 400 ms while
 * sliding it down by its height, then sets it GONE.
 */
package com.valtaza.pmu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtaza.pmu.bean.TransferItem;

import java.util.List;

/**
 * The transition panel of the photo movie editor: a row of transitions (icon over name); a tapped one
 * goes to the callback. hide() slides the panel down and out.
 */
public class MovieTransferView extends HorizontalScrollView {
    private final LinearLayout mRow;
    private TransferCallback mTransferCallback;

    public MovieTransferView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRow = new LinearLayout(context);
        addView(mRow);
    }

    public void setItemList(List<TransferItem> items) {
        // The old views are removed first, so a second call replaces the row rather than adding to
        // it.
        mRow.removeAllViews();
        for (TransferItem item : items) {
            TextView view = new TextView(getContext());
            view.setText(item.name);
            view.setGravity(Gravity.CENTER);
            view.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
            // Each listener keeps its own item, and the callback is read at tap time, so
            // setTransferCallback may come after the list is set.
            view.setOnClickListener(v -> {
                if (mTransferCallback != null) {
                    mTransferCallback.onTransferSelect(item);
                }
            });
            mRow.addView(view);
        }
    }

    public void setTransferCallback(TransferCallback transferCallback) {
        mTransferCallback = transferCallback;
    }

    public void hide() {
        // After this the view stays at alpha 0 and moved down by its height, so showing it again
        // needs both reset. setListener(null) drops any earlier listener on this view's animator.
        animate().setDuration(400).alpha(0f).translationY(getHeight()).setListener(null)
                .withEndAction(() -> setVisibility(View.GONE)).start();
    }

    public interface TransferCallback {
        void onTransferSelect(TransferItem item);
    }
}
