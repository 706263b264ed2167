/*
 * Runnable that calls VideoCapture.g on the stored VideoCapture for kind 0 and VideoCapture.h for
 * any other kind.
 */
package androidx.camera.core;

public final class k0 implements Runnable {
    public final int a;

    public final VideoCapture b;

    public k0(VideoCapture target, int kind) {
        this.a = kind;
        this.b = target;
    }

    public final void run() {
        switch (this.a) {
            case 0:
                VideoCapture.g(this.b);
                break;
            default:
                VideoCapture.h(this.b);
                break;
        }
    }
}
