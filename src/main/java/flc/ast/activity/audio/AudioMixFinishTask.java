/*
 * Finishes an audio mix when run: it dismisses the progress dialog and opens the preview for the
 * mixed file, leaving the mix page open.
 */
package flc.ast.activity.audio;

/**
 * 音频混音完成后的UI任务
 */
public class AudioMixFinishTask implements Runnable {
    public final AudioMixActivity.MixCallback activityRef;
    public final String path;

    public AudioMixFinishTask(AudioMixActivity.MixCallback activityRef, String path) {
        this.activityRef = activityRef;
        this.path = path;
    }

    @Override
    public void run() {
        activityRef.activity.mProgressDialog.dismiss();
        AudioPreviewActivity.start(activityRef.activity, path);
    }
}
