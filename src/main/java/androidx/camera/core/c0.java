/*
 * Forwards an image-available event to one of two static handlers. Kind 0 hands the stored
 * MetadataImageReader and the reader to MetadataImageReader.a, and kind 1 hands the stored
 * completer and the reader to ImageCapture.g.
 */
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class c0 implements ImageReaderProxy.OnImageAvailableListener {
    public final int a;

    public final Object b;

    public c0(MetadataImageReader target) {
        this.a = 0;
        this.b = target;
    }

    public c0(CallbackToFutureAdapter.Completer target) {
        this.a = 1;
        this.b = target;
    }

    public final void onImageAvailable(ImageReaderProxy imageReader) {
        switch (this.a) {
            case 0:
                MetadataImageReader.a((MetadataImageReader) this.b, imageReader);
                break;
            default:
                ImageCapture.g((CallbackToFutureAdapter.Completer) this.b, imageReader);
                break;
        }
    }
}
