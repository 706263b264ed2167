/*
 * Exposes a color swatch view and its selection marker view from a color list item as final
 * fields.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemColorStyleBinding extends ViewDataBinding {
    @NonNull
    public final View viewColor;
    @NonNull
    public final View viewColorSel;

    /**
     * viewColor comes before viewColorSel here, the reverse of their slot order.
     */
    public ItemColorStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View viewColor
        , View viewColorSel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewColor = viewColor;
        this.viewColorSel = viewColorSel;
    }
}
