/*
 * Defers a four-argument error report so it can run later as a Runnable. Tag 0 targets an
 * ImageCapture request and tag 1 a VideoCapture listener wrapper. Each constructor stores the
 * target in b and the code, message and throwable in c, d and e. run() passes all three, unchanged
 * and in that order, to the matching static handler.
 */
package androidx.camera.core;

public final class y implements Runnable {
    // Selects which captured call run() performs.
    public final int a;

    public final Throwable e;

    public final int c;

    public final String d;

    public final Object b;

    public y(ImageCapture.ImageCaptureRequest request, int code, String message, Throwable error) {
        this.a = 0;
        this.b = request;
        this.c = code;
        this.d = message;
        this.e = error;
    }

    public y(VideoCapture.VideoSavedListenerWrapper listenerWrapper, int code, String message, Throwable error) {
        this.a = 1;
        this.b = listenerWrapper;
        this.c = code;
        this.d = message;
        this.e = error;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0: {
                ImageCapture.ImageCaptureRequest.a((ImageCapture.ImageCaptureRequest) this.b, this.c, this.d, this.e);
                return;
            }
            // Tag 1 and any other tag reach the video handler, so b must then hold a
            // VideoSavedListenerWrapper.
            default: {
                VideoCapture.VideoSavedListenerWrapper.a((VideoCapture.VideoSavedListenerWrapper) this.b, this.c, this.d, this.e);
                return;
            }
        }
    }
}
