/*
 * Maps a plain SeekBar's range of 0 to 200 onto -100 to 100 by shifting it by MIN. A flag set
 * around setProgress keeps programmatic moves from reaching the listener.
 */
package com.valtaza.imgedit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar from -100 to 100 with 0 in the middle. The listener hears each change but a silent set.
 */
public class CenterSeekBar extends SeekBar {
    private static final int MIN = -100;
    private static final int MAX = 100;

    public Listener listener;
    private boolean mSetting;

    public interface Listener {
        void onProgress(int progress);
    }

    public CenterSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The underlying bar runs from 0 to MAX - MIN = 200, so its raw 100 is this bar's 0.
        setMax(MAX - MIN);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!mSetting && listener != null) {
                    // Converts the raw value back to the centred one: raw 0 gives -100, and raw
                    // 150 gives 50.
                    listener.onProgress(progress + MIN);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public int getMinProgress() {
        return MIN;
    }

    public int getMaxProgress() {
        return MAX;
    }

    /** Moves the bar to progress without telling the listener. */
    public void setProgressSilently(int progress) {
        // On the main thread, SeekBar runs onProgressChanged inside setProgress itself, while
        // mSetting is still true, so the change is not reported. For example, a progress of 0 sets
        // raw 100, the middle.
        mSetting = true;
        setProgress(progress - MIN);
        mSetting = false;
    }
}
