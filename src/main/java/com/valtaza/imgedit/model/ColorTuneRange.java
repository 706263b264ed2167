package com.valtaza.imgedit.model;

/**
 * The range of each colour tune: brightness and saturation scale from 0 to 2 (1 leaves the picture
 * as it is), contrast goes from -1 to 1 (0 leaves it).
 */
public enum ColorTuneRange {
    BRIGHTNESS(0, 2), SATURATION(0, 2), CONTRAST(-1, 1);

    private final float min;
    private final float max;

    ColorTuneRange(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public float getMin() {
        return min;
    }

    public float getRange() {
        return max - min;
    }
}
