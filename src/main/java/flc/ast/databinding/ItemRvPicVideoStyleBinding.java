/*
 * Holds final handles to a row's image and its tvFirstMark label; the subclass finds both views in
 * the root and passes them in, and the fields cannot be reassigned afterward.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvPicVideoStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final TextView tvFirstMark;

    public ItemRvPicVideoStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImg
        , TextView tvFirstMark
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.tvFirstMark = tvFirstMark;
    }
}
