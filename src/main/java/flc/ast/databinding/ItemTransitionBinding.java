/*
 * Holds one final ImageView handle, ivTransitionImage, for a row whose root is a FrameLayout; the
 * subclass constructor supplies it after a single walk of the root view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTransitionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTransitionImage;

    public ItemTransitionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivTransitionImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTransitionImage = ivTransitionImage;
    }
}
