package com.valtaza.imgedit.model;

/**
 * A crop ratio, width over height; -1 leaves the crop free.
 */
public class RatioItem {
    private final String text;
    private final float ratio;
    private final int icon;

    public RatioItem(String text, float ratio, int icon) {
        this.text = text;
        this.ratio = ratio;
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public float getRatio() {
        return ratio;
    }

    public int getIcon() {
        return icon;
    }
}
