package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvImgVideoStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final LinearLayout c;
    @NonNull
    public final TextView d;

    public ItemRvImgVideoStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImg
        , ImageView ivSelector
        , LinearLayout llDuration
        , TextView tvDuration
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = ivImg;
        this.b = ivSelector;
        this.c = llDuration;
        this.d = tvDuration;
    }
}
