/*
 * Holds the views of one audio file row for a selection list: a selector icon plus name, date and
 * size texts, each set once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvChooseAudioCastStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelector;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSize;

    /**
     * Parameters come in field-name order, not layout order, so implementations must match each
     * view to its parameter.
     */
    public ItemRvChooseAudioCastStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSelector
        , TextView tvDate
        , TextView tvName
        , TextView tvSize
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelector = ivSelector;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvSize = tvSize;
    }
}
