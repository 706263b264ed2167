package com.banshengyanyu.bottomtrackviewlib.interfaces;

/**
 * Stand-in for bottomtrackviewlib's slider listener (the library is not served): a slider moved,
 * with the shown window, the part between the sliders and its length, all in ms.
 */
public interface ClipVideoListener {
    void splitFirstSliderChange(long showStartTime, long currentStartTime, long currentEndTime, long showEndTime, long length);

    void splitSecondSliderChange(long showStartTime, long currentStartTime, long currentEndTime, long showEndTime, long length);

    void cropFirstLeftSliderChange(long showStartTime, long currentStartTime, long currentEndTime, long showEndTime, long length);

    void cropFirstRightSliderChange(long showStartTime, long currentStartTime, long currentEndTime, long showEndTime, long length);

    void cropSecondLeftSliderChange(long showStartTime, long currentStartTime, long currentEndTime, long showEndTime, long length);

    void cropSecondRightSliderChange(long showStartTime, long currentStartTime, long currentEndTime, long showEndTime, long length);

    void clipLeftSliderChange(long showStartTime, long currentStartTime, long currentEndTime, long showEndTime, long length);

    void clipRightSliderChange(long showStartTime, long currentStartTime, long currentEndTime, long showEndTime, long length);
}
