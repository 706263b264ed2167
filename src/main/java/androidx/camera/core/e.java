/*
 * a ignores the filter it receives and always returns CameraFilter.DEFAULT_ID, so every filter
 * yields the same identifier.
 */
package androidx.camera.core;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.camera.core.impl.Identifier;

public final class e {
    @NonNull
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public static Identifier a(CameraFilter cameraFilter) {
        return CameraFilter.DEFAULT_ID;
    }
}
