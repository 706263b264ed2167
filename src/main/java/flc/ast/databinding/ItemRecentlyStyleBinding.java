package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRecentlyStyleBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout a;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ImageView b;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView g;

    public ItemRecentlyStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flEdit
        , FrameLayout flHead
        , ImageView ivIcon
        , ImageView ivThumb
        , TextView tvDate
        , TextView tvHead
        , TextView tvName
        , TextView tvSize
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = flHead;
        this.c = ivIcon;
        this.b = ivThumb;
        this.d = tvDate;
        this.e = tvHead;
        this.f = tvName;
        this.g = tvSize;
    }
}
