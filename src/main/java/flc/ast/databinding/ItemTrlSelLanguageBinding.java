package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTrlSelLanguageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final TextView b;

    public ItemTrlSelLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSel
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = ivSel;
        this.b = tvName;
    }
}
