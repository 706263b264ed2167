/*
 * Runnable that hands the stored listener and transformation info to SurfaceRequest.c for kind 0,
 * or to SurfaceRequest.d for any other kind, so the call can run later on whatever executor
 * receives it.
 */
package androidx.camera.core;

public final class i0 implements Runnable {
    public final int a;

    public final SurfaceRequest.TransformationInfo c;
    public final SurfaceRequest.TransformationInfoListener b;

    public i0(SurfaceRequest.TransformationInfoListener listener, SurfaceRequest.TransformationInfo info, int kind) {
        this.a = kind;
        this.b = listener;
        this.c = info;
    }

    public final void run() {
        switch (this.a) {
            case 0:
                SurfaceRequest.c(this.b, this.c);
                break;
            default:
                SurfaceRequest.d(this.b, this.c);
                break;
        }
    }
}
