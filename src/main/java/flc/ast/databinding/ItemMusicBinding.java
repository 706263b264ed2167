/*
 * Exposes the image, selection marker and name text of a music list item as final fields, each set
 * once by the subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMusicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMusicImage;
    @NonNull
    public final ImageView ivMusicSelector;
    @NonNull
    public final TextView tvMusicName;

    /**
     * Views arrive as image, selector, name, matching their slot numbers 1 to 3.
     */
    public ItemMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivMusicImage
        , ImageView ivMusicSelector
        , TextView tvMusicName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMusicImage = ivMusicImage;
        this.ivMusicSelector = ivMusicSelector;
        this.tvMusicName = tvMusicName;
    }
}
