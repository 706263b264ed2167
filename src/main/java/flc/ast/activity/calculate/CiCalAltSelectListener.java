package flc.ast.activity.calculate;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Forwards a popup selection, meaning its position and text, to CiCalActivity. Index 0 goes to
 * handleMethodSelected, and any other value goes to handleDurationUnitSelected.
 */
public final class CiCalAltSelectListener implements OnSelectListener {
    public final int index;
    public final CiCalActivity activity;

    public CiCalAltSelectListener(CiCalActivity ciCalActivity, int i) {
        this.index = i;
        this.activity = ciCalActivity;
    }

    @Override // com.lxj.xpopup.interfaces.OnSelectListener
    public final void onSelect(int i, String str) {
        switch (this.index) {
            case 0:
                this.activity.handleMethodSelected(i, str);
                return;
            default:
                this.activity.handleDurationUnitSelected(i, str);
                return;
        }
    }
}
