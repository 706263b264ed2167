package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvPdfStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView b;

    public ItemRvPdfStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSelector
        , TextView tvName
        , TextView tvSize
        , TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = ivSelector;
        this.c = tvName;
        this.d = tvSize;
        this.b = tvTime;
    }
}
