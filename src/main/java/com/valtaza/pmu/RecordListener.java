package com.valtaza.pmu;

import com.blankj.utilcode.util.ThreadUtils;
import com.valtaza.photomovie.record.GLMovieRecorder;

/**
 * Passes recorder progress and completion on to the SaveCallback. The presenter argument is not
 * stored.
 */
public class RecordListener implements GLMovieRecorder.OnRecordListener {
    public final PhotoMoviePresenter.SaveCallback callback;
    public final String outputPath;

    public RecordListener(PhotoMoviePresenter presenter, PhotoMoviePresenter.SaveCallback callback, String outputPath) {
        this.callback = callback;
        this.outputPath = outputPath;
    }

    @Override
    public void onRecordProgress(int current, int max) {
        if (callback != null) {
            ThreadUtils.runOnUiThread(new RecordProgressRunnable(this, current, max));
        }
    }

    @Override
    public void onRecordFinish(boolean success) {
        if (callback != null) {
            // Called directly on the recorder's calling thread, unlike progress, which is wrapped
            // in a runnable and passed to runOnUiThread.
            callback.onEnd(success, outputPath);
        }
    }
}
