/*
 * Exposes a filter preview image and its selection marker from a filter list item as final fields,
 * assigned once by the subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFilterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFilterImage;
    @NonNull
    public final ImageView ivFilterSelector;

    /**
     * Slot order and parameter order agree here: the image first, the selector second.
     */
    public ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivFilterImage
        , ImageView ivFilterSelector
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFilterImage = ivFilterImage;
        this.ivFilterSelector = ivFilterSelector;
    }
}
