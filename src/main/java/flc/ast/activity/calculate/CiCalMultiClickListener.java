package flc.ast.activity.calculate;

import android.view.View;

/**
 * Routes a click to a CiCalActivity handler chosen by index. 0 goes to handleBackClick and 1 to
 * handleMethodClick. Any other value goes to handleDurationUnitClick.
 */
public final class CiCalMultiClickListener implements View.OnClickListener {
    public final int index;
    public final CiCalActivity activity;

    public CiCalMultiClickListener(CiCalActivity ciCalActivity, int i) {
        this.index = i;
        this.activity = ciCalActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.activity.handleBackClick(view);
                return;
            case 1:
                this.activity.handleMethodClick(view);
                return;
            default:
                this.activity.handleDurationUnitClick(view);
                return;
        }
    }
}
