/*
 * Holds final references to three ImageViews and a StkRelativeLayout container of one layout. A
 * subclass supplies these views, and callers reach them directly as fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPicPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivComplete;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final stark.common.basic.view.container.StkRelativeLayout rlEv1Container;

    public ActivityPicPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack, ImageView ivComplete, ImageView ivImg, stark.common.basic.view.container.StkRelativeLayout rlEv1Container
    ) {
        // The views are stored in parameter order. The local field count goes to ViewDataBinding,
        // which sizes its tracking of observed fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivComplete = ivComplete;
        this.ivImg = ivImg;
        this.rlEv1Container = rlEv1Container;
    }
}
