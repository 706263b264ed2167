/*
 * Gives list-row code typed, non-null handles to a selector image and three labels for name, size
 * and time; the subclass looks the views up once and passes them to the constructor, which stores
 * them in final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvPdfStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelector;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvTime;

    public ItemRvPdfStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSelector
        , TextView tvName
        , TextView tvSize
        , TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelector = ivSelector;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvTime = tvTime;
    }
}
