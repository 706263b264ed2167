package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemApkManagerStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;

    public ItemApkManagerStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , ImageView ivMore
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
