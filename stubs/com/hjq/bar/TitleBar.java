package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for TitleBar (com.github.getActivity:TitleBar, not served): the app only places it in a
 * layout (activity_cal_title_fragment) and calls none of its members, so it is a plain FrameLayout.
 */
public class TitleBar extends FrameLayout {

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
