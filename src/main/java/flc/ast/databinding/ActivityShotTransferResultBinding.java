/*
 * Holds final references to a StkRelativeLayout container, an EditText and three TextViews from
 * one layout, each set once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityShotTransferResultBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TextView ivCopy;
    @NonNull
    public final TextView tvResult;
    @NonNull
    public final TextView tvResultLan;

    /**
     * Three TextViews arrive back to back, so ivCopy, tvResult and tvResultLan must be passed in
     * exactly that order; the compiler cannot catch a swap among them.
     */
    public ActivityShotTransferResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkRelativeLayout container
        , EditText etContent
        , TextView ivCopy
        , TextView tvResult
        , TextView tvResultLan
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.etContent = etContent;
        this.ivCopy = ivCopy;
        this.tvResult = tvResult;
        this.tvResultLan = tvResultLan;
    }
}
