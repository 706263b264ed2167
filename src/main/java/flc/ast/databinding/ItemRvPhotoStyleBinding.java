/*
 * Keeps a final handle to the single ImageView of a photo row, filled in once by the subclass
 * constructor so callers skip view lookups.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvPhotoStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPhoto;

    public ItemRvPhotoStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPhoto
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto = ivPhoto;
    }
}
