/*
 * Holds the views of one file row: a thumbnail plus name, size and time texts, assigned once in
 * the constructor for direct use by callers.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvFileStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvTime;

    /**
     * Parameters are alphabetical, so the implementation must supply each view at its matching
     * position.
     */
    public ItemRvFileStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flMore
        , ImageView ivImg
        , TextView tvName
        , TextView tvSize
        , TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvTime = tvTime;
    }
}
