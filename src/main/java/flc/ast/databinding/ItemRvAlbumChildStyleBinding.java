/*
 * Exposes the image and duration views of one album-child list item as final fields, filled once
 * by the constructor so callers can reach them directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvAlbumChildStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final TextView tvDuration;

    /**
     * Passes the binding component, root and local field count up to ViewDataBinding before
     * storing the views.
     */
    public ItemRvAlbumChildStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView ivDelete
        , ImageView ivImg
        , TextView tvDuration
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.tvDuration = tvDuration;
    }
}
