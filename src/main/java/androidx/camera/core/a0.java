/*
 * Relays an image-close event: kind 0 passes the two stored images and the closed image to
 * ImageProcessingUtil.b, and every other kind passes them to ImageProcessingUtil.a in the same
 * argument order.
 */
package androidx.camera.core;

public final class a0 implements ForwardingImageProxy.OnImageCloseListener {
    public final int a;

    public final ImageProxy b;
    public final ImageProxy c;

    public a0(ImageProxy firstImage, ImageProxy secondImage, int kind) {
        this.a = kind;
        this.b = firstImage;
        this.c = secondImage;
    }

    public final void onImageClose(ImageProxy image) {
        switch (this.a) {
            case 0:
                ImageProcessingUtil.b(this.b, this.c, image);
                break;
            default:
                ImageProcessingUtil.a(this.b, this.c, image);
                break;
        }
    }
}
