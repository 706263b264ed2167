package com.valtaza.photomovie.filter;

/**
 * A filter over the whole movie, as an ffmpeg video filter chain (for example "hue=s=0").
 */
public class MovieFilter {
    private final String mFfmpegFilter;

    public MovieFilter(String ffmpegFilter) {
        mFfmpegFilter = ffmpegFilter;
    }

    public String getFfmpegFilter() {
        return mFfmpegFilter;
    }
}
