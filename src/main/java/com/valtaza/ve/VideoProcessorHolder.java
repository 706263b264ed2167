package com.valtaza.ve;

import com.valtaza.ve.core.VideoProcessor;

/**
 * The app's video processor, set by the application class before any screen uses it.
 */
public class VideoProcessorHolder {
    public static VideoProcessor processor;
}
