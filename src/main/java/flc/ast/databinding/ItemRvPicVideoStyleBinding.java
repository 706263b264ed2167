package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvPicVideoStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final TextView b;

    public ItemRvPicVideoStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImg
        , TextView tvFirstMark
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = ivImg;
        this.b = tvFirstMark;
    }
}
