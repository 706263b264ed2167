/*
 * Holds a color swatch view and its selection overlay view for one background-color list item,
 * both set once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvBgColorStyleBinding extends ViewDataBinding {
    @NonNull
    public final View viewBgColor;
    @NonNull
    public final View viewBgColorSel;

    /**
     * Takes the swatch before the selection view; callers must keep that order.
     */
    public ItemRvBgColorStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View viewBgColor
        , View viewBgColorSel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewBgColor = viewBgColor;
        this.viewBgColorSel = viewBgColorSel;
    }
}
