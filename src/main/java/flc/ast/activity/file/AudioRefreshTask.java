package flc.ast.activity.file;

// Runs after a delete: hides the dialog, leaves manage mode and reloads the list.
public class AudioRefreshTask implements Runnable {
    /**
     * Holds a strong reference to the activity until this task has run.
     */
    public final AudioManagerActivity activity;

    public AudioRefreshTask(AudioManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissDialog();
        activity.cancelManager();
        activity.getAudioData();
    }
}
