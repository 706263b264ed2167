/*
 * Each of the three static checks ignores its arguments and returns false, whatever camera info or
 * focus action is passed.
 */
package androidx.camera.core;

import androidx.annotation.RestrictTo;

public final class f {
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public static boolean b(CameraInfo cameraInfo) {
        return false;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public static boolean c(CameraInfo cameraInfo) {
        return false;
    }

    public static boolean a(CameraInfo cameraInfo, FocusMeteringAction focusMeteringAction) {
        return false;
    }
}
