/*
 * Runnable that passes the stored consumer and surface to SurfaceRequest.a for kind 0, or to
 * SurfaceRequest.b for any other kind, letting that call run on an executor.
 */
package androidx.camera.core;

import android.view.Surface;

import androidx.core.util.Consumer;

public final class j0 implements Runnable {
    public final int a;

    public final Consumer b;
    public final Surface c;

    public j0(Consumer listener, Surface surface, int kind) {
        this.a = kind;
        this.b = listener;
        this.c = surface;
    }

    public final void run() {
        switch (this.a) {
            case 0:
                SurfaceRequest.a(this.b, this.c);
                break;
            default:
                SurfaceRequest.b(this.b, this.c);
                break;
        }
    }
}
