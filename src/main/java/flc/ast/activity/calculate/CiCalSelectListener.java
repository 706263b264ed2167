package flc.ast.activity.calculate;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Forwards a popup selection, meaning its position and text, to CiCalActivity. Index 0 goes to
 * onRateMenuSelect, and any other value goes to onProjMenuSelect.
 */
public final class CiCalSelectListener implements OnSelectListener {
    public final int index;
    public final CiCalActivity activity;

    public CiCalSelectListener(CiCalActivity ciCalActivity, int i) {
        this.index = i;
        this.activity = ciCalActivity;
    }

    @Override // com.lxj.xpopup.interfaces.OnSelectListener
    public final void onSelect(int i, String str) {
        switch (this.index) {
            case 0:
                CiCalActivity.onRateMenuSelect(this.activity, i, str);
                return;
            default:
                CiCalActivity.onProjMenuSelect(this.activity, i, str);
                return;
        }
    }
}
