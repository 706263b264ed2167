/*
 * Default answers for three experimental analyzer members: a reports coordinate system 0, b
 * reports no resolution override (null), and c ignores the matrix.
 */
package androidx.camera.core;

import android.graphics.Matrix;
import android.util.Size;

import androidx.annotation.Nullable;

public final class o {
    @ExperimentalAnalyzer
    public static int a(ImageAnalysis.Analyzer analyzer) {
        return 0;
    }

    @ExperimentalAnalyzer
    public static void c(ImageAnalysis.Analyzer analyzer, Matrix matrix) {
    }

    @Nullable
    @ExperimentalAnalyzer
    public static Size b(ImageAnalysis.Analyzer analyzer) {
        return null;
    }
}
