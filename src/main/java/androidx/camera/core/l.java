/*
 * One object fills three callback roles around a stored target whose type depends on the
 * constructor's kind, 0 to 3. attachCompleter alone reads the kind. capture casts the target to
 * ImageCapture and notifyProcessingError casts it to ImageCaptureRequest regardless of kind, so
 * each works only on an instance built with that type.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.a;

import java.util.concurrent.atomic.AtomicReference;

public final class l
    implements CallbackToFutureAdapter.Resolver,
        ImageCapture.ImageCaptureRequestProcessor.ImageCaptor,
        ProcessingImageReader.OnProcessingErrorCallback {
  public final int a;
  public final Object b;

  public l(CaptureProcessorPipeline pipeline) {
    a = 0;
    b = pipeline;
  }

  public l(ImageCapture.ImageCaptureRequest imageCaptureRequest) {
    a = 2;
    b = imageCaptureRequest;
  }

  public l(ImageCapture imageCapture) {
    a = 1;
    b = imageCapture;
  }

  public l(AtomicReference atomicReference) {
    a = 3;
    b = atomicReference;
  }

  @Override
  public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
    switch (a) {
      case 0:
        return CaptureProcessorPipeline.b((CaptureProcessorPipeline) b, completer);
      // Case 1 has no body and falls into default, so every kind except 0 reaches VideoCapture.f
      // with the target cast to AtomicReference.
      case 1:
      default:
        return VideoCapture.f((AtomicReference) b, completer);
    }
  }

  @Override
  public a capture(ImageCapture.ImageCaptureRequest imageCaptureRequest) {
    return ImageCapture.i((ImageCapture) this.b, imageCaptureRequest);
  }

  @Override
  public void notifyProcessingError(String message, Throwable t) {
    ImageCapture.a((ImageCapture.ImageCaptureRequest) this.b, message, t);
  }
}
