/*
 * Returns a fresh identity Matrix for every call, without reading imageInfo.
 */
package androidx.camera.core;

import android.graphics.Matrix;

import androidx.annotation.NonNull;

public final class z {
    @NonNull
    public static Matrix a(ImageInfo imageInfo) {
        return new Matrix();
    }
}
