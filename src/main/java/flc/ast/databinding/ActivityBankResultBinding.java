package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBankResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;
    @NonNull
    public final TextView e;

    public ActivityBankResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCopy
        , ImageView ivImg
        , LinearLayout llCenter
        , TextView tvBack
        , TextView tvBankName
        , TextView tvCardNumber
        , LinearLayout tvRet
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = ivCopy;
        this.b = ivImg;
        this.c = tvBack;
        this.d = tvBankName;
        this.e = tvCardNumber;
    }
}
