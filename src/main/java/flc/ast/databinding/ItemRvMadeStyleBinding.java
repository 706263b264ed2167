/*
 * Holds the views of one row: a thumbnail plus name, date and size texts, each kept in a final
 * field set by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvMadeStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSize;

    /**
     * Parameters run image, date, name, size, so the implementation must cast each slot to the
     * right position.
     */
    public ItemRvMadeStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImg
        , TextView tvDate
        , TextView tvName
        , TextView tvSize
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvSize = tvSize;
    }
}
