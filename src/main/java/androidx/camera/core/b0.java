/*
 * Packs one deferred call into a Runnable. Each of the three constructors stores its four
 * arguments in b, c, d and e and fixes kind 0, 1 or 2. run casts them back and calls ImageSaver.c,
 * ImageCapture.h or VideoCapture.a with them in that order.
 */
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class b0 implements Runnable {
    public final int a;

    public final Object e;
    public final Object d;
    public final Object b;
    public final Object c;

    public b0(ImageCapture owner, ImageCapture.OutputFileOptions argument, Executor executor, ImageCapture.OnImageSavedCallback callback) {
        this.a = 1;
        this.b = owner;
        this.c = argument;
        this.d = executor;
        this.e = callback;
    }

    /**
     * The parameter named executor is a String here and the one named callback is a Throwable; run
     * casts d and e back to those types for kind 0.
     */
    public b0(ImageSaver owner, ImageSaver.SaveError argument, String executor, Throwable callback) {
        this.a = 0;
        this.b = owner;
        this.c = argument;
        this.d = executor;
        this.e = callback;
    }

    public b0(VideoCapture owner, VideoCapture.OutputFileOptions argument, Executor executor, VideoCapture.OnVideoSavedCallback callback) {
        this.a = 2;
        this.b = owner;
        this.c = argument;
        this.d = executor;
        this.e = callback;
    }

    public final void run() {
        int kind = this.a;
        if (kind == 0) {
            ImageSaver.c((ImageSaver) b, (ImageSaver.SaveError) c, (String) d, (Throwable) e);
        } else if (kind == 1) {
            ImageCapture.h((ImageCapture) b, (ImageCapture.OutputFileOptions) c, (Executor) d, (ImageCapture.OnImageSavedCallback) e);
        } else {
            VideoCapture.a((VideoCapture) b, (VideoCapture.OutputFileOptions) c, (Executor) d, (VideoCapture.OnVideoSavedCallback) e);
        }
    }
}
