/*
 * Holds final references to four ImageViews and one TextView of one layout. A subclass locates
 * these views, and callers use them without further lookups.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPicDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final ImageView ivInfo;
    @NonNull
    public final TextView tvBack;

    public ActivityPicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivDelete, ImageView ivEdit, ImageView ivImg, ImageView ivInfo, TextView tvBack
    ) {
        // The views are stored in parameter order. The local field count is forwarded to
        // ViewDataBinding, which sizes its tracking of observed fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.ivEdit = ivEdit;
        this.ivImg = ivImg;
        this.ivInfo = ivInfo;
        this.tvBack = tvBack;
    }
}
