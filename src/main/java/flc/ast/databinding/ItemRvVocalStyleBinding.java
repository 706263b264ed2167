/*
 * Holds an ImageView and the ivSelector view; ivSelector is declared as View, not ImageView, so
 * callers get only View methods on it without a cast.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvVocalStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final View ivSelector;

    public ItemRvVocalStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImg
        , View ivSelector
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.ivSelector = ivSelector;
    }
}
