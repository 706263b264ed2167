package flc.ast.activity.calculate;

import android.view.View;

/**
 * Routes a click to a CiCalActivity handler chosen by index. Index 0 goes to
 * onInitViewSecondClick, and any other value goes to onInitViewThirdClick.
 */
public final class CiCalClickListener implements View.OnClickListener {
    public final int index;
    public final CiCalActivity activity;

    public CiCalClickListener(CiCalActivity ciCalActivity, int i) {
        this.index = i;
        this.activity = ciCalActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                CiCalActivity.onInitViewSecondClick(this.activity, view);
                return;
            default:
                CiCalActivity.onInitViewThirdClick(this.activity, view);
                return;
        }
    }
}
