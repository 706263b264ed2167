/*
 * Keeps final handles to a tab label and the vTransferTabLine view, which is typed only as View,
 * so callers get just the View API for it; the subclass supplies both.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvTransferTabStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTransferTab;
    @NonNull
    public final View vTransferTabLine;

    public ItemRvTransferTabStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTransferTab
        , View vTransferTabLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTransferTab = tvTransferTab;
        this.vTransferTabLine = vTransferTabLine;
    }
}
