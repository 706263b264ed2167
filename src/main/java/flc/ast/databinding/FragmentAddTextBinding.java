/*
 * Holds one final EditText reference, given by the subclass after the base class receives the
 * component, root and field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAddTextBinding extends ViewDataBinding {
    @NonNull
    public final EditText etText;

    public FragmentAddTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etText = etText;
    }
}
