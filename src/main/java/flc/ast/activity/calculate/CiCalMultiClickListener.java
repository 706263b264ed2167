package flc.ast.activity.calculate;

import android.view.View;

/**
 * Routes a click to a CiCalActivity handler chosen by index. 0 goes to onInitViewClick and 1 to
 * onMethodMenuClick. Any other value goes to onTimeUnitMenuClick.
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
                CiCalActivity.onInitViewClick(this.activity, view);
                return;
            case 1:
                CiCalActivity.onMethodMenuClick(this.activity, view);
                return;
            default:
                CiCalActivity.onTimeUnitMenuClick(this.activity, view);
                return;
        }
    }
}
