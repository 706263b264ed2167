/*
 * Holds the views of one contact row: a check icon plus head, name and phone texts, each bound
 * once at construction and read directly by callers.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvContactsStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivContactCheck;
    @NonNull
    public final TextView tvContactHead;
    @NonNull
    public final TextView tvContactName;
    @NonNull
    public final TextView tvContactPhone;

    /**
     * The check icon comes first, then the three texts; implementations must pass each cast view
     * to its matching parameter.
     */
    public ItemRvContactsStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivContactCheck
        , TextView tvContactHead
        , TextView tvContactName
        , TextView tvContactPhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivContactCheck = ivContactCheck;
        this.tvContactHead = tvContactHead;
        this.tvContactName = tvContactName;
        this.tvContactPhone = tvContactPhone;
    }
}
