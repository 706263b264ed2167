/*
 * Forwards an image-available event together with the reader that raised it. Kind 0 goes to
 * CaptureProcessorPipeline.a with the stored pipeline, and kind 1 or any other value goes to
 * ProcessingSurface.d with the stored surface.
 */
package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

public final class k implements ImageReaderProxy.OnImageAvailableListener {
    public final int a;

    public final Object b;

    public k(CaptureProcessorPipeline target) {
        this.a = 0;
        this.b = target;
    }

    public k(ProcessingSurface target) {
        this.a = 1;
        this.b = target;
    }

    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        switch (this.a) {
            case 0:
                CaptureProcessorPipeline.a((CaptureProcessorPipeline) this.b, imageReaderProxy);
                break;
            default:
                ProcessingSurface.d((ProcessingSurface) this.b, imageReaderProxy);
                break;
        }
    }
}
