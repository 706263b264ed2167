/*
 * Runnable that runs one step on a stored target, chosen by a kind code 0 to 6 that the
 * constructor's argument type fixes. Kinds 0, 1, 3, 4 and 5 pass the target to a static helper on
 * CaptureProcessorPipeline, ProcessingSurface, ImageCapture, SurfaceRequest or VideoCapture. Kinds
 * 2 and 6 call safeClose or release directly on the target.
 */
package androidx.camera.core;

import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class m implements Runnable {
    public final int a;

    public final Object b;


    public m(CallbackToFutureAdapter.Completer target) {
        this.a = 0;
        this.b = target;
    }

    public m(ProcessingSurface target) {
        this.a = 1;
        this.b = target;
    }

    public m(SafeCloseImageReaderProxy target) {
        this.a = 2;
        this.b = target;
    }

    public m(ImageCapture.OnImageCapturedCallback target) {
        this.a = 3;
        this.b = target;
    }

    public m(SurfaceRequest target) {
        this.a = 4;
        this.b = target;
    }

    public m(VideoCapture target) {
        this.a = 5;
        this.b = target;
    }

    public m(Surface target) {
        this.a = 6;
        this.b = target;
    }

    public final void run() {
        switch (this.a) {
            case 0:
                CaptureProcessorPipeline.d((CallbackToFutureAdapter.Completer) this.b);
                return;
            case 1:
                ProcessingSurface.c((ProcessingSurface) this.b);
                return;
            case 2:
                ((SafeCloseImageReaderProxy) this.b).safeClose();
                return;
            case 3:
                ImageCapture.j((ImageCapture.OnImageCapturedCallback) this.b);
                return;
            case 4:
                SurfaceRequest.e((SurfaceRequest) this.b);
                return;
            case 5:
                VideoCapture.d((VideoCapture) this.b);
                return;
            default:
                ((Surface) this.b).release();
                return;
        }
    }
}
