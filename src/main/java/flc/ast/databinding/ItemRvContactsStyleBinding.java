package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvContactsStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView b;

    public ItemRvContactsStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivContactCheck
        , TextView tvContactHead
        , TextView tvContactName
        , TextView tvContactPhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = ivContactCheck;
        this.c = tvContactHead;
        this.d = tvContactName;
        this.b = tvContactPhone;
    }
}
