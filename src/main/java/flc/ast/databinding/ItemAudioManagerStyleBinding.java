/*
 * Exposes the name, date, more button and selector of an audio list item as final fields, set once
 * by the subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAudioManagerStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivSelector;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;

    /**
     * Views arrive as more, selector, date, name; callers must keep that order, which is the
     * reverse of their slot numbers.
     */
    public ItemAudioManagerStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivMore
        , ImageView ivSelector
        , TextView tvDate
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMore = ivMore;
        this.ivSelector = ivSelector;
        this.tvDate = tvDate;
        this.tvName = tvName;
    }
}
