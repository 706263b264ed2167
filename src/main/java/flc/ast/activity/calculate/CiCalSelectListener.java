package flc.ast.activity.calculate;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Forwards a popup selection, meaning its position and text, to CiCalActivity. Index 0 goes to
 * handleRateSelected, and any other value goes to handleProjSelected.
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
                this.activity.handleRateSelected(i, str);
                return;
            default:
                this.activity.handleProjSelected(i, str);
                return;
        }
    }
}
