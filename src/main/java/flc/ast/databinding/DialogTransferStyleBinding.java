/*
 * Holds final references to two TextView fields, ivReceiver and ivSend, which the subclass passes
 * in once after the base constructor has run.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogTransferStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivReceiver;
    @NonNull
    public final TextView ivSend;

    public DialogTransferStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView ivReceiver
        , TextView ivSend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivReceiver = ivReceiver;
        this.ivSend = ivSend;
    }
}
