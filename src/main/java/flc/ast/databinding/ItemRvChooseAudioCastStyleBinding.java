package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvChooseAudioCastStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;

    public ItemRvChooseAudioCastStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSelector
        , TextView tvDate
        , TextView tvName
        , TextView tvSize
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = ivSelector;
        this.b = tvDate;
        this.c = tvName;
        this.d = tvSize;
    }
}
