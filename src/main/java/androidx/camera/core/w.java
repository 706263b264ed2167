/*
 * Adapts two completer-based setups to CallbackToFutureAdapter.Resolver. A constructor stores a
 * kind tag and two captured arguments. attachCompleter forwards them with the supplied completer
 * to ImageCapture.f (tag 0) or CameraX.b (tag 1). It returns whatever that call returns, which the
 * adapter uses as the future's description.
 */
package androidx.camera.core;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class w implements CallbackToFutureAdapter.Resolver {
    // Selects which captured call attachCompleter() performs.
    public final int a;

    public final Object b;

    public final Object c;

    public w(CameraX cameraX, Context context) {
        this.a = 1;
        this.b = cameraX;
        this.c = context;
    }

    public w(ImageCapture imageCapture, ImageCapture.ImageCaptureRequest request) {
        this.a = 0;
        this.b = imageCapture;
        this.c = request;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.a) {
            case 0: {
                return ImageCapture.f(((ImageCapture) this.b), ((ImageCapture.ImageCaptureRequest) this.c), completer);
            }
            // Tag 1 and any other tag take this branch, so b and c must then hold a CameraX and a
            // Context.
            default: {
                return CameraX.b(((CameraX) this.b), ((Context) this.c), completer);
            }
        }
    }
}
