package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDocManagerStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final FrameLayout b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;

    public ItemDocManagerStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , ImageView ivInfo
        , FrameLayout ivMore
        , ImageView ivSelector
        , TextView tvDesc
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = ivIcon;
        this.b = ivMore;
        this.c = ivSelector;
        this.d = tvDesc;
        this.e = tvName;
    }
}
