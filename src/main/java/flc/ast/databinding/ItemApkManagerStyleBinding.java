/*
 * Exposes the icon, name, description, more button and selector of an APK list item as final
 * fields, assigned once by the subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemApkManagerStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivSelector;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvName;

    /**
     * The five views must come in the order icon, more, selector, description, name, which differs
     * from their slot order in the id map.
     */
    public ItemApkManagerStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , ImageView ivMore
        , ImageView ivSelector
        , TextView tvDesc
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivMore = ivMore;
        this.ivSelector = ivSelector;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
    }
}
