/*
 * Routes many unrelated callback interfaces through one class. Each constructor stores its
 * argument in b_3 and a distinct kind code in a, and each callback casts b_3 back to the type it
 * needs, then forwards its arguments to a static helper or method on that object. Only invoke and
 * attachCompleter branch on a. Every other callback works only on an instance built by the
 * constructor whose type it casts to. analyze alone does its own work: it copies the luminance
 * plane of a YUV frame, rotates it when asked and hands it to a decoder.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.util.Size;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.internal.YuvToJpegProcessor;
import androidx.camera.core.o;
import androidx.camera.view.CameraController;
import androidx.camera.view.RotationProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.blankj.utilcode.util.y;
import com.google.android.exoplayer2.a0;
import com.google.android.exoplayer2.b1;
import com.google.android.exoplayer2.extractor.a;
import com.google.android.exoplayer2.p0;
import com.google.android.exoplayer2.source.rtsp.d;
import com.google.android.exoplayer2.util.s;
import com.google.android.exoplayer2.video.n;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.zxing.m;
import com.king.zxing.f;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.valtaza.calculator.ci.CiCalActivity;
import com.valtaza.calculator.mortgage.BaseMortFragment;
import com.valtaza.calculator.tax.SelectCityActivity;
import com.valtaza.calculator.tax.SelectCityFragment;
import com.valtaza.calculator.tax.TaxCalActivity;
import com.valtaza.imgedit.view.CenterSeekBar;
import com.valtaza.jigsaw.puzzle.PuzzleLayout;
import com.valtaza.jigsaw.puzzle.adapter.PuzzleLayoutAdapter;
import com.valtaza.pmu.PhotoMovieFragment;
import com.valtaza.pmu.view.MovieFilterView;
import com.valtaza.translator.TranslateFragment;

import flc.ast.activity.other.PicPuzzleActivity;
import flc.ast.fragment.photo.ColorTuneFragment;
import flc.ast.fragment.tax.TaxCalFragment;

import java.nio.ByteBuffer;
import java.util.List;

import stark.common.api.StkResFileGetter;
import stark.common.basic.view.InputUnitView;
import stark.common.basic.view.TextSwitch;

public final class b implements CallbackToFutureAdapter.Resolver, RotationProvider.Listener, s.a, a.d, d.a, ImageAnalysis.Analyzer, OnSelectListener, InputUnitView.IListener, SelectCityFragment.Listener, TabLayoutMediator.TabConfigurationStrategy, MovieFilterView.Listener, y.a, PuzzleLayoutAdapter.IOnItemClickListener, CenterSeekBar.Listener, TextSwitch.IListener, stark.common.base.ResultCallback {
    
    /**
     * Picks the listener call by kind code. Code 9 passes the stored list as cues, 8 passes field
     * L reached through the stored a0.c, and 7 passes the stored p0. All other codes fall to the
     * default branch, which casts b_3 to n, a type only the code 10 constructor supplies.
     */
    public void invoke(Object object) {
      switch (this.a) {
       default:
        ((b1.d)object).onVideoSizeChanged((n)this.b_3);
        return;
       case 9:
        ((b1.d)object).onCues((List)this.b_3);
        return;
       case 8:
        ((b1.d)object).onMediaMetadataChanged(((a0.c)this.b_3).this$0.L);
        return;
       case 7:
        int unused = a0.e0_2;
        ((b1.d)object).onMediaMetadataChanged((p0)this.b_3);
        return;
      } 
    }
    
    /**
     * Holds whatever the constructor received; it is typed Object so one field serves all 24
     * constructors, and each method casts it back.
     */
    public final Object b_3;
    
    /**
     * Kind code from 0 to 23, one value per constructor; read only by invoke and attachCompleter.
     */
    public final int a;
    
    public void onItemClick(PuzzleLayout puzzleLayout) {
        PicPuzzleActivity.applyPuzzleLayout((PicPuzzleActivity)this.b_3, puzzleLayout);
    }
    
    public b(stark.common.base.ResultCallback callback) {this.a =  23;this.b_3 = callback;}
    
    
    public b(TranslateFragment TF) {this.a =  19;this.b_3 = TF;}
    
    
    public int getTargetCoordinateSystem() {
        return o.a(this);
    }
    
    public b(InputUnitView inputUnitView) {this.a =  15;this.b_3 = inputUnitView;}
    
    
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        TaxCalActivity.configureTab((TaxCalActivity)this.b_3, tab, i);
    }
    
    public void onProgress(int i) {
        ColorTuneFragment.setSaturationProgress((ColorTuneFragment)this.b_3, i);
    }
    
    public b(com.google.android.exoplayer2.extractor.s s) {this.a =  11;this.b_3 = s;}
    
    
    public long a(long j) {
        return ((com.google.android.exoplayer2.extractor.s)this.b_3).f(j);
    }
    
    public b(f f) {this.a =  13;this.b_3 = f;}
    
    
    public void onResult(boolean z, String str, Object obj) {
        // obj is cast to String before the call, so a non-null obj of another type throws
        // ClassCastException here, while null passes the cast.
        StkResFileGetter.handleResult((stark.common.base.ResultCallback)this.b_3, z, str, (String)obj);
    }
    
    public void onSelectedItem(int i) {
        TaxCalFragment.onSelPosChanged((TaxCalFragment)this.b_3, i);
    }
    
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.a) {
         // The default branch and case 5 make the same call, so code 5 and every code without a
         // case of its own reach YuvToJpegProcessor.a.
         default:
          return YuvToJpegProcessor.a((YuvToJpegProcessor)this.b_3, completer);
         case 5:
          return YuvToJpegProcessor.a((YuvToJpegProcessor)this.b_3, completer);
         case 4:
          return LiveDataObservable.d((LiveDataObservable)this.b_3, completer);
         case 3:
          return DeferrableSurface.b((DeferrableSurface)this.b_3, completer);
         case 2:
          return CameraRepository.a((CameraRepository)this.b_3, completer);
         case 1:
          return Camera2CameraControl.h((Camera2CameraControl)this.b_3, completer);
         // Code 0 breaks out of the switch instead of returning, so it reaches the
         // WaitForRepeatingRequestStart call below it.
         case 0:
          break;
        } 
        return WaitForRepeatingRequestStart.a((WaitForRepeatingRequestStart)this.b_3, completer);
    }
    
    public void onRotationChanged(int i) {
        CameraController.a((CameraController)this.b_3, i);
    }
    
    public b(PhotoMovieFragment photoMovieFragment) {this.a =  18;this.b_3 = photoMovieFragment;}
    
    
    public Size getTargetResolutionOverride() {
        return o.b(this);
    }
    
    public b(CiCalActivity ciCalActivity) {this.a =  14;this.b_3 = ciCalActivity;}
    
    
    public void onSelect(int i, String str) {
        CiCalActivity.handleSelect((CiCalActivity)this.b_3, i, str);
    }
    
    public b(n n) {this.a =  10;this.b_3 = n;}
    
    
    public b(p0 p0) {this.a =  7;this.b_3 = p0;}
    
    
    public b(CameraController cameraController) {this.a =  6;this.b_3 = cameraController;}
    
    
    public b(YuvToJpegProcessor jpegProcessor) {this.a =  5;this.b_3 = jpegProcessor;}
    
    
    public b(LiveDataObservable liveData) {this.a =  4;this.b_3 = liveData;}
    
    public b(a0.c c) {this.a =  8;this.b_3 = c;}
    
    
    public b(List list) {this.a =  9;this.b_3 = list;}
    
    
    public b(DeferrableSurface DS) {this.a =  3;this.b_3 = DS;}
    
    
    public b(CameraRepository cameraRepository) {this.a =  2;this.b_3 = cameraRepository;}
    
    
    public b(Camera2CameraControl camera2CameraControl) {this.a =  1;this.b_3 = camera2CameraControl;}
    
    
    public b(WaitForRepeatingRequestStart waitForRepeatingRequestStart) {this.a =  0;this.b_3 = waitForRepeatingRequestStart;}
    
    
    
    public void onInputChange(String str) {
        BaseMortFragment.handleInputChange((InputUnitView)this.b_3, str);
    }
    
    public b(TaxCalActivity TCA) {this.a =  17;this.b_3 = TCA;}
    
    
    public b(com.google.android.exoplayer2.source.rtsp.n.d rtspComponent) {this.a =  12;this.b_3 = rtspComponent;}
    
   
    
    public void updateTransform(Matrix matrix) {
        o.c(this, matrix);
    }
    
    public b(SelectCityActivity selectCityActivity) {this.a =  16;this.b_3 = selectCityActivity;}
    
    
    public void analyze(ImageProxy image) {
      byte[] bytes;
      m result;
      f qrCodeView = (f) this.b_3;
      // Decoding happens only when the stored f has i set, j clear and a non-null analyzer h; in
      // any other state the method skips straight to closing the frame without posting.
      if (qrCodeView.i && !qrCodeView.j) {
        com.king.zxing.analyze.a analyzer = qrCodeView.h;
        if (analyzer != null) {
          // Read before the format check; only the value 1 triggers the rotation below.
          int orientation = qrCodeView.o;

          com.king.zxing.analyze.b baseAnalyzer = (com.king.zxing.analyze.b) analyzer;

          if (image.getFormat() == ImageFormat.YUV_420_888) {
            // Plane 0 of a YUV_420_888 image is luminance, and get copies remaining() bytes from
            // the buffer's position to its limit. The indexing below, x + y*width, treats each row
            // as width bytes.
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            int width = image.getWidth();
            int height = image.getHeight();

            // Rotates 90 degrees clockwise: pixel (x, y) lands at row x, column height-1-y of a
            // buffer that is height pixels wide. With width 4 and height 2, index 0 (0,0) moves to
            // 0*2+2-0-1 = 1, and index 7 (3,1) moves to 3*2+2-1-1 = 6.
            if (orientation == 1) {
              byte[] rotatedData = new byte[bytes.length];
              for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                  rotatedData[x * height + height - y - 1] = bytes[x + y * width];
                }
              }
              // Swaps the dimensions so the decoder reads the rotated buffer as 2 wide and 4 tall
              // in that example.
              int temp = width;
              width = height;
              height = temp;
              bytes = rotatedData;
            }

            result = baseAnalyzer.a(bytes, width, height);

          } else {
            // Other formats pass their format code to util.b.d and leave result null.
            com.king.zxing.util.b.d("imageFormat: " + image.getFormat());
            result = null;
          }
          // Posts even a null result, so each frame that gets this far posts exactly one value
          // through k.
          qrCodeView.k.postValue(result);
        }
      }
      // Runs on every path that returns normally, skipped frames included; CameraX needs each
      // ImageProxy closed before it can hand further frames to the analyzer.
      image.close();
    }
    
    
    public b(PicPuzzleActivity picPuzzleActivity) {this.a =  20;this.b_3 = picPuzzleActivity;}
    
    
    public b(ColorTuneFragment tuneFragment) {this.a =  21;this.b_3 = tuneFragment;}
    
    
    public b(TaxCalFragment taxCalFragment) {this.a =  22;this.b_3 = taxCalFragment;}
    
}
