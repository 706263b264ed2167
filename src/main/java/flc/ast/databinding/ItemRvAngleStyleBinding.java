/*
 * Holds the single angle text view of a list item as a final field set once at construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvAngleStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAngle;

    /**
     * Stores tvAngle after the base class takes the root.
     */
    public ItemRvAngleStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvAngle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAngle = tvAngle;
    }
}
