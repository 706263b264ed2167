/*
 * Horizontally scrolling row of filters, one TextView per FilterItem with its picture above its
 * name. setItemList rebuilds the row, and a tap hands that item to the FilterCallback if one is
 * set. hide() fades the panel out over 400 ms while moving it down by its own height, then sets it
 * GONE.
 */
package com.valtaza.pmu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtaza.pmu.bean.FilterItem;

import java.util.List;

/**
 * The filter panel of the photo movie editor: a row of filters (picture over name); a tapped one goes
 * to the callback. hide() slides the panel down and out.
 */
public class MovieFilterView extends HorizontalScrollView {
    private final LinearLayout mRow;
    private FilterCallback mFilterCallback;

    public MovieFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRow = new LinearLayout(context);
        addView(mRow);
    }

    public void setItemList(List<FilterItem> items) {
        // The row is emptied first, so calling setItemList again replaces the list instead of
        // adding to it.
        mRow.removeAllViews();
        for (FilterItem item : items) {
            TextView view = new TextView(getContext());
            view.setText(item.name);
            view.setGravity(Gravity.CENTER);
            // imgRes is a drawable resource id drawn above the text; 0 leaves the spot empty.
            view.setCompoundDrawablesWithIntrinsicBounds(0, item.imgRes, 0, 0);
            view.setOnClickListener(v -> {
                if (mFilterCallback != null) {
                    mFilterCallback.onFilterSelect(item);
                }
            });
            mRow.addView(view);
        }
    }

    public void setFilterCallback(FilterCallback filterCallback) {
        mFilterCallback = filterCallback;
    }

    public void hide() {
        // The panel is left at alpha 0 and moved down by its height, so whatever shows it again
        // has to reset both. setListener(null) removes any listener left on the animator from
        // before.
        animate().setDuration(400).alpha(0f).translationY(getHeight()).setListener(null)
                .withEndAction(() -> setVisibility(View.GONE)).start();
    }

    public interface FilterCallback {
        void onFilterSelect(FilterItem item);
    }
}
