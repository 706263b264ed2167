/*
 * Defers one of four single-argument calls as a Runnable. Each constructor stores its target in b
 * and records which call to make in a: 0 is the analyzer, 1 the executor service, 2 the future, 3
 * the handler thread. run() casts b back to that type and makes the matching call.
 */
package androidx.camera.core;

import android.os.HandlerThread;

import com.google.common.util.concurrent.a;

import java.util.concurrent.ExecutorService;

public final class t implements Runnable {
    // Selects which captured call run() performs.
    public final int a;

    public final Object b;

    public t(ImageAnalysisNonBlockingAnalyzer target) {
        a = 0;
        this.b = target;
    }

    public t(ExecutorService target) {
        a = 1;
        this.b = target;
    }

    public t(a target) {
        a = 2;
        this.b = target;
    }

    public t(HandlerThread target) {
        a = 3;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            // Tag 3 lands here, and so does any tag other than 0, 1 or 2, so b must then hold a
            // HandlerThread or the cast throws.
            default:
                ((HandlerThread) this.b).quitSafely();
                return;
            case 0:
                ImageAnalysisNonBlockingAnalyzer.CacheAnalyzingImageProxy.c((ImageAnalysisNonBlockingAnalyzer) this.b);
                return;
            case 1:
                ImageCapture.c((ExecutorService) this.b);
                return;
            case 2:
                ImageCapture.e((a) this.b);
                return;
        }
    }
}
