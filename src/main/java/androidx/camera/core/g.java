/*
 * Runnable that completes a deferred call with an executor, a long value and a completer. Kind 0
 * calls CameraX.e with the stored CameraX, and kind 1 calls DeferrableSurfaces.d with the stored
 * future. The two constructors take their arguments in different orders but store them in the same
 * fields, and each helper receives them in its own order.
 */
package androidx.camera.core;

import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.a;

import java.util.concurrent.Executor;

public final class g implements Runnable {
    public final int a;

    public final Object b;

    public final Executor c;
    public final long d;
    public final CallbackToFutureAdapter.Completer e;


    public g(CameraX target, Executor executor, long timestamp, CallbackToFutureAdapter.Completer completer) {
        this.a = 0;
        this.b = target;
        this.c = executor;
        this.d = timestamp;
        this.e = completer;
    }

    public g(Executor executor, a future, CallbackToFutureAdapter.Completer completer, long timestamp) {
        this.a = 1;
        this.c = executor;
        this.b = future;
        this.e = completer;
        this.d = timestamp;
    }

    public final void run() {
        if (this.a != 0) {
            DeferrableSurfaces.d(this.c, (a) this.b, this.e, this.d);
        } else {
            CameraX.e((CameraX) this.b, this.c, this.d, this.e);
        }
    }
}
