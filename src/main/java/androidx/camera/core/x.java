/*
 * Captures a receiver and two arguments so that a later run(), usually on another executor or
 * thread, can deliver one callback. Each constructor sets a distinct tag in a_4 and fills b_3, c_3
 * and d_3 in a fixed role order. run() switches on the tag, casts the three fields back and makes
 * the call. The cases span camera capture, ExoPlayer audio, video, DRM, source and RTSP events,
 * Wi-Fi connection checks and Retrofit responses. The fields are final, so each instance delivers
 * one fixed event.
 */
package androidx.camera.core;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.google.android.exoplayer2.s0;
import com.google.android.exoplayer2.source.p;
import com.google.android.exoplayer2.source.rtsp.d;
import com.google.android.exoplayer2.util.l0;
import com.thanosfisherman.wifiutils.h$c;
import com.thanosfisherman.wifiutils.wifiConnect.a;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import retrofit2.g$b$a;

public final class x implements Runnable {
    // Selects which captured call run() performs.
    public final int a_4;

    public final Object b_3;

    public final Object c_3;

    public final Object d_3;

    public x(ImageCapture imageCapture, Executor executor, ImageCapture.OnImageCapturedCallback callback) {
        this.a_4 = 0;
        this.b_3 = imageCapture;
        this.c_3 = executor;
        this.d_3 = callback;
    }

    public x(com.google.android.exoplayer2.audio.l.a dispatcher, com.google.android.exoplayer2.i0 format,
            com.google.android.exoplayer2.decoder.i decoderInfo) {
        this.a_4 = 2;
        this.b_3 = dispatcher;
        this.c_3 = format;
        this.d_3 = decoderInfo;
    }

    public x(com.google.android.exoplayer2.drm.g.a dispatcher, com.google.android.exoplayer2.drm.g listener, Exception error) {
        this.a_4 = 3;
        this.b_3 = dispatcher;
        this.c_3 = listener;
        this.d_3 = error;
    }

    public x(s0 owner, com.google.common.collect.w.a builder, com.google.android.exoplayer2.source.t.b id) {
        this.a_4 = 1;
        this.b_3 = owner;
        this.c_3 = builder;
        this.d_3 = id;
    }

    public x(d loadable, String channelInfo, com.google.android.exoplayer2.source.rtsp.c channel) {
        this.a_4 = 5;
        this.b_3 = loadable;
        this.c_3 = channelInfo;
        this.d_3 = channel;
    }

    public x(com.google.android.exoplayer2.source.rtsp.p.g sender, byte[] data, List parts) {
        this.a_4 = 6;
        this.b_3 = sender;
        this.c_3 = data;
        this.d_3 = parts;
    }

    public x(com.google.android.exoplayer2.source.w.a dispatcher, com.google.android.exoplayer2.source.w listener, p loadData) {
        this.a_4 = 4;
        this.b_3 = dispatcher;
        this.c_3 = listener;
        this.d_3 = loadData;
    }

    public x(com.google.android.exoplayer2.video.m.a dispatcher, com.google.android.exoplayer2.i0 format,
            com.google.android.exoplayer2.decoder.i decoderInfo) {
        this.a_4 = 7;
        this.b_3 = dispatcher;
        this.c_3 = format;
        this.d_3 = decoderInfo;
    }

    public x(WifiManager wifiManager, ScanResult scanResult, com.thanosfisherman.wifiutils.wifiConnect.f callback) {
        this.a_4 = 8;
        this.b_3 = wifiManager;
        this.c_3 = scanResult;
        this.d_3 = callback;
    }

    public x(g$b$a callback, retrofit2.d delegate, Throwable error) {
        this.a_4 = 10;
        this.b_3 = callback;
        this.c_3 = delegate;
        this.d_3 = error;
    }

    public x(g$b$a callback, retrofit2.d delegate, retrofit2.z response) {
        this.a_4 = 11;
        this.b_3 = callback;
        this.c_3 = delegate;
        this.d_3 = response;
    }

    @Override
    public final void run() {
        // Read once before the switch and used only by cases 8 and 9 as the failure reason passed
        // to the callback.
        a droppedConnection = a.ANDROID_10_IMMEDIATELY_DROPPED_CONNECTION;
        switch (this.a_4) {
            case 0: {
                ImageCapture.d(((ImageCapture) this.b_3), ((Executor) this.c_3),
                        ((ImageCapture.OnImageCapturedCallback) this.d_3));
                return;
            }
            case 1: {
                ((s0) this.b_3).c.h(((com.google.common.collect.w.a) this.c_3).e(),
                        ((com.google.android.exoplayer2.source.t.b) this.d_3));
                return;
            }
            case 2: {
                // The static read has no effect on the calls that follow.
                int ignored = l0.a_4;
                ((com.google.android.exoplayer2.audio.l.a) this.b_3).b.onAudioInputFormatChanged(((com.google.android.exoplayer2.i0) this.c_3));
                ((com.google.android.exoplayer2.audio.l.a) this.b_3).b.onAudioInputFormatChanged(((com.google.android.exoplayer2.i0) this.c_3),
                        ((com.google.android.exoplayer2.decoder.i) this.d_3));
                return;
            }
            case 3: {
                com.google.android.exoplayer2.drm.g.a dispatcher = (com.google.android.exoplayer2.drm.g.a) this.b_3;
                ((com.google.android.exoplayer2.drm.g) this.c_3).g(dispatcher.a, dispatcher.b, ((Exception) this.d_3));
                return;
            }
            case 4: {
                com.google.android.exoplayer2.source.w.a dispatcher = (com.google.android.exoplayer2.source.w.a) this.b_3;
                ((com.google.android.exoplayer2.source.w) this.c_3).onDownstreamFormatChanged(dispatcher.a, dispatcher.b, ((p) this.d_3));
                return;
            }
            case 5: {
                d loadable = (d) this.b_3;
                String channelInfo = (String) this.c_3;
                com.google.android.exoplayer2.source.rtsp.c channel = (com.google.android.exoplayer2.source.rtsp.c) this.d_3;
                // The load info is reached through the loadable's field c, which is cast to a
                // workaround.b whose b_3 holds it.
                com.google.android.exoplayer2.source.rtsp.n.d loadInfo = (com.google.android.exoplayer2.source.rtsp.n.d) ((androidx.camera.camera2.internal.compat.workaround.b) loadable.c).b_3;
                loadInfo.c = channelInfo;
                // A channel without a listener skips registration, but h() still runs below.
                com.google.android.exoplayer2.source.rtsp.p.b listener = channel.k();
                if (listener != null) {
                    com.google.android.exoplayer2.source.rtsp.k client = loadInfo.this$0.d;
                    int channelKey = channel.c();
                    // Registers the listener under the channel's key, so a later listener with the
                    // same key replaces this one in the map.
                    client.j.c_3.put(channelKey, listener);
                    loadInfo.this$0.v = true;
                }
                // Runs whether or not a listener was registered, after loadInfo.c has been set.
                loadInfo.this$0.h();
                return;
            }
            case 6: {
                com.google.android.exoplayer2.source.rtsp.p.g sender = (com.google.android.exoplayer2.source.rtsp.p.g) this.b_3;
                byte[] data = (byte[]) this.c_3;
                List parts = (List) this.d_3;
                Objects.requireNonNull(sender);
                // A failed write is swallowed, so run() never throws for I/O errors here, and the
                // caller gets no sign of the failure.
                try {
                    sender.a.write(data);
                } catch (Exception e) {
                    if (!sender.this$0.f) {
                        Objects.requireNonNull(sender.this$0.a_4);
                    }
                }
                return;
            }
            case 7: {
                int ignored = l0.a_4;
                ((com.google.android.exoplayer2.video.m.a) this.b_3).b.onVideoInputFormatChanged(((com.google.android.exoplayer2.i0) this.c_3));
                ((com.google.android.exoplayer2.video.m.a) this.b_3).b.onVideoInputFormatChanged(((com.google.android.exoplayer2.i0) this.c_3),
                        ((com.google.android.exoplayer2.decoder.i) this.d_3));
                return;
            }
            case 8: {
                int ignored = com.thanosfisherman.wifiutils.b.f;
                ScanResult scanResult = (ScanResult) this.c_3;
                // A null scan result is passed on as a null BSSID instead of throwing. The check's
                // boolean picks success b() or failure a(droppedConnection).
                if (com.thanosfisherman.wifiutils.d.d(((WifiManager) this.b_3), (scanResult == null ? null : scanResult.BSSID))) {
                    ((h$c) this.d_3).b();
                    return;
                }
                ((h$c) this.d_3).a(droppedConnection);
                return;
            }
            case 9: {
                int ignored = com.thanosfisherman.wifiutils.c.a;
                // Same outcome rule as case 8, but c_3 is used directly as the identifier string.
                if (com.thanosfisherman.wifiutils.d.d(((WifiManager) this.b_3), ((String) this.c_3))) {
                    ((h$c) this.d_3).b();
                    return;
                }
                ((h$c) this.d_3).a(droppedConnection);
                return;
            }
            case 10: {
                g$b$a callback = (g$b$a) this.b_3;
                ((retrofit2.d) this.c_3).onFailure(callback.this$0, ((Throwable) this.d_3));
                return;
            }
            default: {
                g$b$a callback = (g$b$a) this.b_3;
                // Cancellation wins over a received response. For example, a call cancelled after
                // its response arrived still reaches onFailure with an IOException "Canceled", and
                // onResponse is not called.
                if (callback.this$0.b.isCanceled()) {
                    ((retrofit2.d) this.c_3).onFailure(callback.this$0, new IOException("Canceled"));
                    return;
                }
                ((retrofit2.d) this.c_3).onResponse(callback.this$0, ((retrofit2.z) this.d_3));
            }
        }
    }
}
