package com.valtaza.speechrec.lib;

import android.app.Activity;

import com.valtaza.media.recorder.RawAudioRecorder;

import java.io.File;
import java.util.Collections;
import java.util.Locale;

import stark.common.apis.base.ShortSpeechRecRet;
import stark.common.base.ResultCallback;

/**
 * Stand-in for the maker's short speech recognition cloud service: no recording is sent anywhere and
 * nothing is recognised. It answers on the main thread with one line saying so and how long the
 * recording was (or, with no recording, no result and a message saying so).
 */
class ShortSpeechRecService {

    static void recognize(Activity activity, String pcmPath, ResultCallback callback) {
        new Thread(() -> {
            long bytes = pcmPath == null ? 0 : new File(pcmPath).length();
            activity.runOnUiThread(() -> {
                if (bytes == 0) {
                    callback.onResult(false, "语音识别替身服务：没有收到录音", null);
                    return;
                }
                float seconds = bytes / (RawAudioRecorder.SAMPLE_RATE * RawAudioRecorder.CHANNELS
                        * RawAudioRecorder.BITS_PER_SAMPLE / 8f);
                ShortSpeechRecRet ret = new ShortSpeechRecRet();
                ret.result = Collections.singletonList(String.format(Locale.ROOT,
                        "（语音识别替身）收到%.1f秒录音，未做识别。", seconds));
                callback.onResult(true, "语音识别替身服务：未识别", ret);
            });
        }).start();
    }
}
