/*
 * Session error listener bound to a use case, a tag string, that use case's config and a Size.
 * onError adds the failing SessionConfig and error to those four values. It forwards all six to
 * ImageAnalysis.b for kind 0, ImageCapture.m for kind 1, or Preview.a for any other kind.
 */
package androidx.camera.core;

import android.util.Size;

import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.SessionConfig;

public final class n implements SessionConfig.ErrorListener {
    public final int a;

    public final Object b;
    public final Object d;
    /**
     * Field letters do not follow parameter order: the tag goes to c and the config to d, and
     * onError passes b, c, d and e in that sequence.
     */
    public final String c;
    public final Size e;

    public n(ImageAnalysis target, String tag, ImageAnalysisConfig config, Size size) {
        this.a = 0;
        this.b = target;
        this.c = tag;
        this.d = config;
        this.e = size;
    }

    public n(ImageCapture target, String tag, ImageCaptureConfig config, Size size) {
        this.a = 1;
        this.b = target;
        this.c = tag;
        this.d = config;
        this.e = size;
    }

    public n(Preview target, String tag, PreviewConfig config, Size size) {
        this.a = 2;
        this.b = target;
        this.c = tag;
        this.d = config;
        this.e = size;
    }

    public final void onError(SessionConfig sessionConfig, SessionConfig.SessionError sessionError) {
        int i = this.a;
        if (i == 0) {
            ImageAnalysis.b((ImageAnalysis) this.b, this.c, (ImageAnalysisConfig) this.d, this.e, sessionConfig, sessionError);
        } else if (i == 1) {
            ImageCapture.m((ImageCapture) this.b, this.c, (ImageCaptureConfig) this.d, this.e, sessionConfig, sessionError);
        } else {
            Preview.a((Preview) this.b, this.c, (PreviewConfig) this.d, this.e, sessionConfig, sessionError);
        }
    }
}
