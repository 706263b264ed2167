package com.valtaza.camera.kit.id;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Receives the pictures a shot screen took, one per reference frame, each cropped to its frame.
 */
public interface TakePicCallback {
    void onResult(List<Bitmap> bitmaps);
}
