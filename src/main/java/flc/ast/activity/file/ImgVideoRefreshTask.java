package flc.ast.activity.file;

// Runs after a delete: hides the dialog, leaves manage mode and reloads the list.
public class ImgVideoRefreshTask implements Runnable {
    public final ImgVideoManagerActivity activity;

    public ImgVideoRefreshTask(ImgVideoManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissDialog();
        // Leaves selection mode before getData, so mSelBean is empty when the list reloads.
        activity.cancelManager();
        activity.getData();
    }
}
