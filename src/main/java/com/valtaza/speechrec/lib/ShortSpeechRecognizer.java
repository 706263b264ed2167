package com.valtaza.speechrec.lib;

import android.app.Activity;

import com.valtaza.media.recorder.RawAudioRecorder;

import stark.common.base.ResultCallback;

/**
 * Short speech recognition, one for the app: records the microphone into a PCM file with a
 * RawAudioRecorder, then hands the file to the recognition service, which answers a
 * ShortSpeechRecRet through the callback.
 */
public class ShortSpeechRecognizer {
    private static ShortSpeechRecognizer sInstance;

    private final RawAudioRecorder mRecorder = new RawAudioRecorder();

    public static synchronized ShortSpeechRecognizer getInstance() {
        if (sInstance == null) {
            sInstance = new ShortSpeechRecognizer();
        }
        return sInstance;
    }

    public void setStateListener(RawAudioRecorder.StateListener listener) {
        mRecorder.setStateListener(listener);
    }

    public RawAudioRecorder.State getState() {
        return mRecorder.getState();
    }

    public void startRecAudio(String pcmPath) {
        mRecorder.start(pcmPath);
    }

    public void stopRecAudio() {
        mRecorder.stop();
    }

    /** The file of the latest recording. */
    public String getRecFilePath() {
        return mRecorder.getFilePath();
    }

    /** The length of the latest recording so far, in ms. */
    public long getRecDuration() {
        return mRecorder.getDuration();
    }

    public void startRecognize(Activity activity, String pcmPath, ResultCallback callback) {
        ShortSpeechRecService.recognize(activity, pcmPath, callback);
    }
}
