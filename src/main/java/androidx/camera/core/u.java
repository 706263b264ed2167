/*
 * Lets one class serve many single-method interfaces from camera, constraint-layout and ExoPlayer.
 * Each instance carries a kind tag in a_4. Most interface methods ignore the tag and delegate or
 * return a fixed result. Only c() and e(Bundle) branch on it, choosing which extractor set to
 * build or which object to restore from a Bundle. The static instances are shared, pre-built ones
 * for kinds 0 to 5 and 8 to 10.
 */
package androidx.camera.core;

import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.android.exoplayer2.b1;
import com.google.android.exoplayer2.m1;
import com.google.android.exoplayer2.metadata.id3.a;
import com.google.android.exoplayer2.o0;
import com.google.android.exoplayer2.util.j;
import com.google.android.exoplayer2.util.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class u implements Function, Preview.SurfaceProvider, Interpolator, s.a, com.google.android.exoplayer2.g.a, j,
        com.google.android.exoplayer2.extractor.o, a.a_2, com.google.android.exoplayer2.upstream.l.a {
    public static final u b;

    public static final u c;

    public static final u d;

    public static final u e;

    public static final u f;

    public static final u g;

    public static final u h;

    public static final u i;

    public static final u j_3;

    static {
        // Kinds 6 and 7 get no shared instance, so the mp4 branch in c() is reached only through
        // the public constructor with 7.
        b = new u(0);
        c = new u(1);
        d = new u(2);
        e = new u(3);
        f = new u(4);
        g = new u(5);
        h = new u(8);
        i = new u(9);
        j_3 = new u(10);
    }

    // Selects which behaviour the shared instance provides.
    public final int a_4;

    /**
     * The kind is fixed at construction, and every later branch reads it.
     */
    public u(int kind) {
        this.a_4 = kind;
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
        CameraUseCaseAdapter.a(request);
    }

    @Override
    public boolean a(int i, int i2, int i3, int i4, int i5) {
        a.a_2 predicate = a.b_3;
        return false;
    }

    @Override
    public void accept(Object value) {
        ((com.google.android.exoplayer2.drm.g.a) value).a();
    }

    @Override
    public Object apply(Object value) {
        return ImageCapture.l(((List) value));
    }

    @Override
    public com.google.android.exoplayer2.extractor.j[] b(Uri uri, Map map) {
        return com.google.android.exoplayer2.extractor.n.a(this, uri, map);
    }

    @Override
    public com.google.android.exoplayer2.extractor.j[] c() {
        switch (this.a_4) {
            case 7: {
                return new com.google.android.exoplayer2.extractor.j[]{new com.google.android.exoplayer2.extractor.mp4.e(0,
                        null, null, Collections.emptyList())};
            }
        }
        return new com.google.android.exoplayer2.extractor.j[]{new com.google.android.exoplayer2.extractor.ts.b0(1,
                new com.google.android.exoplayer2.util.h0(0L), new com.google.android.exoplayer2.extractor.ts.g(0), 112800)};
    }

    @Override
    public com.google.android.exoplayer2.upstream.l createDataSource() {
        return new com.google.android.exoplayer2.upstream.i0();
    }

    @Override
    public com.google.android.exoplayer2.g e(Bundle bundle) {
        switch (this.a_4) {
            case 4: {
                o0.j.a builder = new o0.j.a();
                // Missing entries come back null and are passed on as null into the builder.
                builder.a = ((Uri) bundle.getParcelable(o0.j.a(0)));
                builder.b = bundle.getString(o0.j.a(1));
                builder.c = bundle.getBundle(o0.j.a(2));
                return new o0.j(builder, null);
            }
            case 5: {
                boolean hasExpectedType = true;
                // A missing int under key 0 reads as -1, so hasExpectedType is true only when the
                // stored value is exactly 2.
                if (bundle.getInt(m1.a(0), -1) != 2) {
                    hasExpectedType = false;
                }
                com.google.android.exoplayer2.util.a.a(hasExpectedType);
                int scale = bundle.getInt(m1.a(1), 5);
                // -1.0f marks an absent float. For example, a bundle with scale 3 and no float
                // reaches new m1(3); a bundle with float 0.5 reaches new m1(3, 0.5f).
                float f = bundle.getFloat(m1.a(2), -1.0f);
                return f == -1.0f ? new m1(scale) : new m1(scale, f);
            }
            default: {
                // Absent long keys read as 0, the count as -1 and the flag as false.
                long firstLong = bundle.getLong(com.google.android.exoplayer2.source.ads.a.a_2.c(0));
                int count = bundle.getInt(com.google.android.exoplayer2.source.ads.a.a_2.c(1), -1);
                ArrayList uriList = bundle.getParcelableArrayList(com.google.android.exoplayer2.source.ads.a.a_2.c(2));
                int[] intValues = bundle.getIntArray(com.google.android.exoplayer2.source.ads.a.a_2.c(3));
                long[] longValues = bundle.getLongArray(com.google.android.exoplayer2.source.ads.a.a_2.c(4));
                long secondLong = bundle.getLong(com.google.android.exoplayer2.source.ads.a.a_2.c(5));
                boolean flag = bundle.getBoolean(com.google.android.exoplayer2.source.ads.a.a_2.c(6));
                // Null arrays are replaced by empty arrays, so the constructor never sees null for
                // the ints, uris or longs. The uri list is copied into a Uri[] of matching length.
                return new com.google.android.exoplayer2.source.ads.a.a_2(firstLong, count,
                        (intValues == null ? new int[0] : intValues),
                        (uriList == null ? new Uri[0] : ((Uri[]) uriList.toArray(new Uri[0]))),
                        (longValues == null ? new long[0] : longValues), secondLong, flag);
            }
        }
    }

    @Override
    public float getInterpolation(float f) {
        return Transition.g(f);
    }

    @Override
    public void invoke(Object value) {
        ((b1.d) value).onSeekProcessed();
    }
}
