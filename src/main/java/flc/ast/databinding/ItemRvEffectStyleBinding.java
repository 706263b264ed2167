package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvEffectStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final TextView c;
    @NonNull
    public final View b;

    public ItemRvEffectStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivEffect
        , TextView tvEffect
        , View viewEffectSel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = ivEffect;
        this.c = tvEffect;
        this.b = viewEffectSel;
    }
}
