/*
 * Holds the single format label of one list item as a final field set once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvFormatStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvFormat;

    /**
     * Stores tvFormat after the base class records the root.
     */
    public ItemRvFormatStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvFormat
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFormat = tvFormat;
    }
}
