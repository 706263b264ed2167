/*
 * Resolves a completer through one of three SurfaceRequest helpers picked by kind: 0 goes to g, 1
 * to h and any other value to f. Each helper receives the shared AtomicReference, the name and the
 * completer, and its result is returned.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class h0 implements CallbackToFutureAdapter.Resolver {
    public final int a;

    public final String c;
    public final AtomicReference b;

    public h0(AtomicReference atomicRef, String name, int kind) {
        this.a = kind;
        this.b = atomicRef;
        this.c = name;
    }

    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.a) {
            case 0:
                return SurfaceRequest.g(this.b, this.c, completer);
            case 1:
                return SurfaceRequest.h(this.b, this.c, completer);
            default:
                return SurfaceRequest.f(this.b, this.c, completer);
        }
    }
}
