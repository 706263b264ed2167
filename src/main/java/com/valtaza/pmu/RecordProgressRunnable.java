package com.valtaza.pmu;

/**
 * Hands recording progress to the listener's SaveCallback as a percentage (current of max).
 */
public class RecordProgressRunnable implements Runnable {
    public final RecordListener listener;
    public final int current;
    public final int max;

    public RecordProgressRunnable(RecordListener listener, int current, int max) {
        this.listener = listener;
        this.current = current;
        this.max = max;
    }

    @Override
    public void run() {
        listener.callback.onProgress(current * 100 / max);
    }
}
