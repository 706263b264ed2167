/*
 * Keeps final references to a name EditText and two TextView labels for cancel and confirm; they
 * are assigned once after the base constructor runs.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRenameStyleBinding extends ViewDataBinding {
    @NonNull
    public final EditText etName;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    /**
     * The base class receives the component, root and field count before any view field is
     * assigned; the three views are stored in the order they are given.
     */
    public DialogRenameStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etName
        , TextView tvCancel
        , TextView tvConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
