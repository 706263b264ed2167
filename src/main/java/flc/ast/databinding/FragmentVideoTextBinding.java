/*
 * Exposes the text entry, confirm label and list of a text-editing fragment layout as final
 * fields, filled once by the subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentVideoTextBinding extends ViewDataBinding {
    @NonNull
    public final EditText etText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvConfirm;

    /**
     * Callers must pass etText, recyclerView, then the confirm view; that last one arrives as
     * tvPicTextConfirm and is stored as tvConfirm.
     */
    public FragmentVideoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etText
        , RecyclerView recyclerView
        , TextView tvPicTextConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etText = etText;
        this.recyclerView = recyclerView;
        this.tvConfirm = tvPicTextConfirm;
    }
}
