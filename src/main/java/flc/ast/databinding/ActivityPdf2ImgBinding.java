/*
 * Holds final references to five views of one layout: an ImageView, a LinearLayout, a
 * StkRecycleView list, a StkTextView and a TextView. A subclass supplies these views after finding
 * them, and callers use them directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPdf2ImgBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivNotData;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final stark.common.basic.view.container.StkRecycleView rvList;
    @NonNull
    public final stark.common.basic.view.StkTextView tvConfirm;
    @NonNull
    public final TextView tvTitle;

    public ActivityPdf2ImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivNotData, LinearLayout llBottom, stark.common.basic.view.container.StkRecycleView rvList, stark.common.basic.view.StkTextView tvConfirm, TextView tvTitle
    ) {
        // The views are stored in the order the parameters list them. The local field count is
        // forwarded to ViewDataBinding, which sizes its tracking of observed fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNotData = ivNotData;
        this.llBottom = llBottom;
        this.rvList = rvList;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }
}
