package com.banshengyanyu.bottomtrackviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.banshengyanyu.bottomtrackviewlib.interfaces.ClipVideoListener;

/**
 * Stand-in for bottomtrackviewlib's track view (the library is not served): holds the clip track
 * and passes the app's settings on to it.
 */
public class BottomTrackView extends FrameLayout {
    private final ClipVideoTrackView mClipVideoTrackView;

    public BottomTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClipVideoTrackView = new ClipVideoTrackView(context);
        addView(mClipVideoTrackView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode clipVideoMode) {
        mClipVideoTrackView.clipVideoMode = clipVideoMode;
    }

    public void setMode(TrackModel.ClipMode mode) {
        mClipVideoTrackView.mode = mode;
    }

    /**
     * Shows showStartTime to showEndTime of a video of duration ms (the video's pictures are not
     * drawn here); resetSliders puts the sliders at the window's ends. Lengths are reported as
     * played at speed.
     */
    public void loadVideo(String path, long duration, boolean resetSliders, long showStartTime, long showEndTime,
                          float speed) {
        mClipVideoTrackView.load(showStartTime, Math.min(duration, showEndTime), resetSliders, speed);
    }

    public ClipVideoTrackView getClipVideoTrackView() {
        return mClipVideoTrackView;
    }

    public void setClipVideoListener(ClipVideoListener listener) {
        mClipVideoTrackView.listener = listener;
    }
}
