package com.valtaza.imgedit.utils;

import android.graphics.Bitmap;

import com.valtaza.imgedit.fliter.PhotoProcessing;

/**
 * Colour tune: a copy of a picture with its brightness and saturation scaled (1 keeps them) and
 * its contrast raised or lowered about the middle grey (0 keeps it; 1 doubles it, -1 flattens it).
 */
public class ColorTuneUtil {

    public static Bitmap adjust(Bitmap src, float brightness, float saturation, float contrast) {
        if (src == null) {
            return null;
        }
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        float s = saturation;
        float lr = 0.213f * (1 - s);
        float lg = 0.715f * (1 - s);
        float lb = 0.072f * (1 - s);
        float c = contrast + 1;
        float k = brightness * c;
        float offset = 128 * (1 - c);
        PhotoProcessing.applyColorMatrix(out, new float[]{
                (lr + s) * k, lg * k, lb * k, 0, offset,
                lr * k, (lg + s) * k, lb * k, 0, offset,
                lr * k, lg * k, (lb + s) * k, 0, offset});
        return out;
    }
}
