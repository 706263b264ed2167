/*
 * Runnable that, when run, passes the bitmap list held by the holder's activity to that activity's
 * puzzle view through addPieces, reading both fields only at that moment.
 */
package flc.ast.activity.other;

public class PicPuzzleRunnable implements Runnable {
    public final PicPuzzleActivity.Holder holder;

    public PicPuzzleRunnable(PicPuzzleActivity.Holder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        PicPuzzleActivity activity = holder.activity;
        activity.mPuzzleView.addPieces(activity.mBmpList);
    }
}
