package com.valtaza.imgedit.view;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * One picture on a StickerView: where it is drawn (dstRect, in the view's coordinates) and how far
 * it is turned clockwise about its centre, in degrees.
 */
public class StickerItem {
    final Bitmap bitmap;
    public RectF dstRect;
    public float rotateAngle;

    StickerItem(Bitmap bitmap, RectF dstRect) {
        this.bitmap = bitmap;
        this.dstRect = dstRect;
    }
}
