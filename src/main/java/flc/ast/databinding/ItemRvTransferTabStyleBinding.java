package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvTransferTabStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView b;
    @NonNull
    public final View a;

    public ItemRvTransferTabStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTransferTab
        , View vTransferTabLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.b = tvTransferTab;
        this.a = vTransferTabLine;
    }
}
