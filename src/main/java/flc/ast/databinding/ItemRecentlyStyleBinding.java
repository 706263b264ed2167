/*
 * Exposes the thumbnail, icon, header frame and text, name, date and size views of a recent-items
 * row as final fields, set once by the subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRecentlyStyleBinding extends ViewDataBinding {
    /**
     * A FrameLayout container, unlike the two ImageView fields.
     */
    @NonNull
    public final FrameLayout flHead;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivThumb;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvHead;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSize;

    /**
     * Callers pass eight views in this fixed order, the first two as FrameLayouts and the last
     * four as TextViews.
     */
    public ItemRecentlyStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flEdit
        , FrameLayout flHead
        , ImageView ivIcon
        , ImageView ivThumb
        , TextView tvDate
        , TextView tvHead
        , TextView tvName
        , TextView tvSize
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHead = flHead;
        this.ivIcon = ivIcon;
        this.ivThumb = ivThumb;
        this.tvDate = tvDate;
        this.tvHead = tvHead;
        this.tvName = tvName;
        this.tvSize = tvSize;
    }
}
