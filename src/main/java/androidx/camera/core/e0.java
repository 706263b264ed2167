/*
 * Acts as both a completer resolver and an image analyzer around one stored target with kind 0, 1
 * or 2. attachCompleter passes the completer to ProcessingImageReader.a for kind 0 and to
 * CameraX.a for any other kind. analyze ignores the kind and hands the frame to ImageAnalysis.a
 * with the target as the analyzer. The three experimental analyzer methods defer to o.
 */
package androidx.camera.core;

import android.graphics.Matrix;
import android.util.Size;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class e0
    implements CallbackToFutureAdapter.Resolver, ImageAnalysis.Analyzer {
  public final int a;
  public final Object b;

  public e0(ProcessingImageReader target) {
    a = 0;
    this.b = target;
  }

  public e0(CameraX target) {
    a = 1;
    this.b = target;
  }

  public e0(ImageAnalysis.Analyzer target) {
    a = 2;
    this.b = target;
  }

  @Override
  public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
    switch (a) {
      case 0:
        return ProcessingImageReader.a((ProcessingImageReader) b, completer);
      default:
        return CameraX.a((CameraX) b, completer);
    }
  }

  @Override
  public int getTargetCoordinateSystem() {
    return o.a(this);
  }

  @Override
  public Size getTargetResolutionOverride() {
    return o.b(this);
  }

  @Override
  public void updateTransform(Matrix matrix) {
    o.c(this, matrix);
  }

  @Override
  public void analyze(ImageProxy image) {
    ImageAnalysis.a((ImageAnalysis.Analyzer) b, image);
  }
}
