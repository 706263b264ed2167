package flc.ast.activity.file;

// Runs after a delete: hides the dialog, leaves manage mode and reloads the list.
public class DocRefreshTask implements Runnable {

    /**
     * Keeps the activity referenced until run() executes.
     */
    public final DocManagerActivity activity;

    public DocRefreshTask(DocManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissDialog();
        activity.cancelManager();
        activity.getData();
    }
}
