/*
 * Exposes the tab label as a final field; in this binding the label is the root view itself, as
 * the subclass constructor passes slot 0.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvTabStyle1Binding extends ViewDataBinding {
    @NonNull
    public final TextView tvTabText;

    public ItemRvTabStyle1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTabText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTabText = tvTabText;
    }
}
