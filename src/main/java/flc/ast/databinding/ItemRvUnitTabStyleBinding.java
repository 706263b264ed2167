/*
 * Holds the tab-name label and the vSelected view as final fields; vSelected is typed as a bare
 * View, and the subclass passes both in after finding them under the root.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvUnitTabStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTabName;
    @NonNull
    public final View vSelected;

    public ItemRvUnitTabStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTabName
        , View vSelected
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTabName = tvTabName;
        this.vSelected = vSelected;
    }
}
