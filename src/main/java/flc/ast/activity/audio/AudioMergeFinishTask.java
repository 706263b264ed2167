/*
 * Finishes an audio merge when run: it dismisses the progress dialog, opens the preview for the
 * merged file and then leaves the merge page.
 */
package flc.ast.activity.audio;

/**
 * 音频合并完成后的UI任务
 */
public class AudioMergeFinishTask implements Runnable {
    public final AudioMergeActivity.MergeCallback activityRef;
    public final String path;

    public AudioMergeFinishTask(AudioMergeActivity.MergeCallback activityRef, String path) {
        this.activityRef = activityRef;
        this.path = path;
    }

    @Override
    public void run() {
        activityRef.activity.mProgressDialog.dismiss();
        AudioPreviewActivity.start(activityRef.activity, path);
        // Runs after the preview is started, so the merge page closes only once the preview has
        // been launched.
        activityRef.activity.onBackPressed();
    }
}
