package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAudioManagerStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;

    public ItemAudioManagerStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivMore
        , ImageView ivSelector
        , TextView tvDate
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = ivMore;
        this.b = ivSelector;
        this.c = tvDate;
        this.d = tvName;
    }
}
