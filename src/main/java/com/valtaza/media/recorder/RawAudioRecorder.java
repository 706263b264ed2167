package com.valtaza.media.recorder;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.annotation.NonNull;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Records the microphone into a raw PCM file (16 kHz, mono, 16-bit little-endian) on a thread of its
 * own. It is IDLE or REC; a start while recording and a stop while idle do nothing. The listener
 * hears each change on the thread that called start or stop, and on IDLE the file is complete.
 */
public class RawAudioRecorder {
    public static final int SAMPLE_RATE = 16000;
    public static final int CHANNELS = 1;
    public static final int BITS_PER_SAMPLE = 16;
    private static final int BYTES_PER_SECOND = SAMPLE_RATE * CHANNELS * BITS_PER_SAMPLE / 8;
    /** A read of 100 ms. */
    private static final int CHUNK = BYTES_PER_SECOND / 10;

    public enum State {
        IDLE, REC
    }

    public interface StateListener {
        void onStateChanged(@NonNull State oldState, @NonNull State newState);
    }

    private State mState = State.IDLE;
    private StateListener mListener;
    private String mFilePath;
    private AudioRecord mRecord;
    private Thread mThread;
    private volatile boolean mRunning;
    private volatile long mBytes;

    public void setStateListener(StateListener listener) {
        mListener = listener;
    }

    public State getState() {
        return mState;
    }

    public String getFilePath() {
        return mFilePath;
    }

    /** The length of the recorded sound so far, in ms. */
    public long getDuration() {
        return mBytes * 1000 / BYTES_PER_SECOND;
    }

    /** Starts recording into pcmPath (replacing it); stays IDLE if the microphone or the file can't be opened. */
    @SuppressLint("MissingPermission")
    public void start(String pcmPath) {
        if (mState != State.IDLE) {
            return;
        }
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), CHUNK * 2);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        OutputStream out;
        try {
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IOException("microphone not available");
            }
            out = new BufferedOutputStream(new FileOutputStream(pcmPath));
        } catch (IOException e) {
            record.release();
            return;
        }
        mRecord = record;
        mFilePath = pcmPath;
        mBytes = 0;
        mRunning = true;
        record.startRecording();
        mThread = new Thread(() -> write(record, out), "RawAudioRecorder");
        mThread.start();
        setState(State.REC);
    }

    /** Stops recording and waits until the file is written. */
    public void stop() {
        if (mState != State.REC) {
            return;
        }
        mRunning = false;
        mRecord.stop();
        try {
            mThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        mRecord.release();
        mRecord = null;
        mThread = null;
        setState(State.IDLE);
    }

    /** Copies what the microphone gives into out until stopped or the microphone fails. */
    private void write(AudioRecord record, OutputStream out) {
        byte[] buffer = new byte[CHUNK];
        try (OutputStream file = out) {
            while (mRunning) {
                int n = record.read(buffer, 0, buffer.length);
                if (n < 0) {
                    break;
                }
                file.write(buffer, 0, n);
                mBytes += n;
            }
        } catch (IOException ignored) {
            // The recording ends with what was written.
        }
    }

    private void setState(State state) {
        State old = mState;
        mState = state;
        if (mListener != null) {
            mListener.onStateChanged(old, state);
        }
    }
}
