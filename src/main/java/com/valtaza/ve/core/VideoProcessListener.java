package com.valtaza.ve.core;

/**
 * The outcome of one video job, told on the main thread: progress in percent (0 to 100), then the
 * new file, or a failure with a message.
 */
public interface VideoProcessListener {
    void onProgress(int progress);

    void onSuccess(String outPath);

    void onFailure(String msg);
}
