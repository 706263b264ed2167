package com.valtaza.imgedit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar from -100 to 100 with 0 in the middle. w hears each change but those made by b.
 */
public class CenterSeekBar extends SeekBar {
    private static final int MIN = -100;
    private static final int MAX = 100;

    public c w;
    private boolean mSetting;

    public interface c {
        void onProgress(int progress);
    }

    public CenterSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(MAX - MIN);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!mSetting && w != null) {
                    w.onProgress(progress + MIN);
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

    /** Moves the bar to progress without telling w. */
    public void b(int progress) {
        mSetting = true;
        setProgress(progress - MIN);
        mSetting = false;
    }
}
