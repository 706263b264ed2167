/*
 * Holds direct references to the views of a result screen that shows a bank name, a card number,
 * an image and a copy button. A subclass resolves the views from the inflated layout and passes
 * them in through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBankResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCopy;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvBankName;
    @NonNull
    public final TextView tvCardNumber;

    /**
     * ivCopy and ivImg share the ImageView type, as do the three TextView parameters, so positions
     * must match the declared order exactly.
     */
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
        this.ivCopy = ivCopy;
        this.ivImg = ivImg;
        this.tvBack = tvBack;
        this.tvBankName = tvBankName;
        this.tvCardNumber = tvCardNumber;
    }
}
