/*
 * Gives row code final handles to a selection image and a name label; the subclass finds both by
 * id under the root and passes them to this constructor in that order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTrlSelLanguageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSel;
    @NonNull
    public final TextView tvName;

    public ItemTrlSelLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSel
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSel = ivSel;
        this.tvName = tvName;
    }
}
