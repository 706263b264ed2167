/*
 * a ignores both the camera and the use cases and always returns true.
 */
package androidx.camera.core;

import androidx.annotation.RestrictTo;

public final class c {
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public static boolean a(Camera camera, UseCase... useCaseArr) {
        return true;
    }
}
