package com.valtaza.pmu.bean;

import com.valtaza.photomovie.filter.MovieFilter;

/**
 * A filter in a filter list: its picture, name, type and whether it is the chosen one. initFilter()
 * makes the movie filter of the type, as an ffmpeg filter chain (null for NONE).
 */
public class FilterItem {
    public int imgRes;
    public String name;
    public FilterType type;
    private boolean mSelected;

    public FilterItem(int imgRes, String name, FilterType type) {
        this.imgRes = imgRes;
        this.name = name;
        this.type = type;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public MovieFilter initFilter() {
        switch (type) {
            case GRAY:
                return new MovieFilter("hue=s=0");
            case SNOW:
                // white grain that changes from frame to frame
                return new MovieFilter("noise=c0s=60:c0f=t+u");
            case KUWAHARA:
                // smooths the surfaces and keeps the outlines, like a watercolour
                return new MovieFilter("smartblur=lr=5:ls=0.8");
            case LUT1:
                return new MovieFilter("curves=preset=vintage");
            case LUT2:
                return new MovieFilter("hue=s=0.4,curves=preset=strong_contrast");
            case CAMEO:
                // grey, embossed like a carving
                return new MovieFilter("hue=s=0,convolution=0m=-2 -1 0 -1 1 1 0 1 2");
            case LUT3:
                return new MovieFilter("eq=contrast=1.2:saturation=1.8");
            case LUT5:
                return new MovieFilter("eq=brightness=0.06:saturation=0.6");
            case LUT4:
                // four levels of each colour
                return new MovieFilter("lutrgb=r=trunc(val/64)*64:g=trunc(val/64)*64:b=trunc(val/64)*64");
            default:
                return null;
        }
    }
}
