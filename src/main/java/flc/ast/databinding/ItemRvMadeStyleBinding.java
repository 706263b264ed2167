package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvMadeStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;

    public ItemRvMadeStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImg
        , TextView tvDate
        , TextView tvName
        , TextView tvSize
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = ivImg;
        this.d = tvDate;
        this.b = tvName;
        this.c = tvSize;
    }
}
