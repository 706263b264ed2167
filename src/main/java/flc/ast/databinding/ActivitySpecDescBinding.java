/*
 * Holds the back TextView of a screen as backText, set once by the constructor from views that
 * ActivitySpecDescBindingImpl looks up in the inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySpecDescBinding extends ViewDataBinding {
    @NonNull
    public final TextView backText;

    public ActivitySpecDescBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlEv1Container
        , TextView tvBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backText = tvBack;
    }
}
