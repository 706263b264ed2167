package VideoHandle;

/**
 * Stand-in for EpMedia's editor callback (EpMedia is not served): the result of one ffmpeg run, and
 * its progress as a fraction.
 */
public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
