package flc.ast.activity.calculate;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Forwards a popup selection, meaning its position and text, to CiCalActivity. Index 0 goes to
 * onMethodMenuSelect, and any other value goes to onTimeUnitMenuSelect.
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
                CiCalActivity.onMethodMenuSelect(this.activity, i, str);
                return;
            default:
                CiCalActivity.onTimeUnitMenuSelect(this.activity, i, str);
                return;
        }
    }
}
