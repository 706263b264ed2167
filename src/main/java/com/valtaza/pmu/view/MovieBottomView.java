/*
 * Bottom bar of three equal-width text items: transition, music and filter. A tap calls the
 * matching Callback method only once a callback has been set; until then taps do nothing.
 */
package com.valtaza.pmu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import gzry.qxxt.tpxtl.R;

/**
 * The bottom menu of the photo movie editor: transition, music and filter, each handed to the
 * callback when tapped.
 */
public class MovieBottomView extends LinearLayout {
    private Callback mCallback;

    public MovieBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The order of the addItem calls sets the items from left to right.
        addItem(R.string.pmu_transfer, () -> mCallback.onTransferClick());
        addItem(R.string.pmu_music, () -> mCallback.onMusicClick());
        addItem(R.string.pmu_filter, () -> mCallback.onFilterClick());
    }

    private void addItem(int textRes, Runnable action) {
        TextView item = new TextView(getContext());
        item.setText(textRes);
        item.setGravity(Gravity.CENTER);
        // mCallback is read at the time of the tap, so setCallback may come after construction or
        // replace an earlier callback.
        item.setOnClickListener(v -> {
            if (mCallback != null) {
                action.run();
            }
        });
        // A width of 0 with weight 1 splits the bar's width evenly among the items.
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onTransferClick();

        void onMusicClick();

        void onFilterClick();
    }
}
