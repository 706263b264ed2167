package flc.ast.activity.calculate;

import android.view.View;

/**
 * Routes a click to a CiCalActivity handler chosen by index. Index 0 goes to
 * handleProjClick, and any other value goes to handleRateClick.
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
                this.activity.handleProjClick(view);
                return;
            default:
                this.activity.handleRateClick(view);
                return;
        }
    }
}
