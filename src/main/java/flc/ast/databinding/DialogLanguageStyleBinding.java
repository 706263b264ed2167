/*
 * Stores final references to a close label and two RecyclerView lists, one for history and one for
 * all languages; the subclass supplies them once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogLanguageStyleBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivClose;
    @NonNull
    public final RecyclerView rvHistoryLanguage;
    @NonNull
    public final RecyclerView rvLanguage;

    /**
     * Passes the component, root and field count to the base class before storing the three view
     * arguments as given.
     */
    public DialogLanguageStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView ivClose
        , RecyclerView rvHistoryLanguage
        , RecyclerView rvLanguage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.rvHistoryLanguage = rvHistoryLanguage;
        this.rvLanguage = rvLanguage;
    }
}
