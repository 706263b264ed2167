package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvBgColorStyleBinding extends ViewDataBinding {
    @NonNull
    public final View a;
    @NonNull
    public final View b;

    public ItemRvBgColorStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View viewBgColor
        , View viewBgColorSel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = viewBgColor;
        this.b = viewBgColorSel;
    }
}
