/*
 * Stores final references to an empty-state TextView and a RecyclerView, passed in once by the
 * subclass after the base constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAppBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RecyclerView rvApp;

    public FragmentAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyView
        , RecyclerView rvApp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.rvApp = rvApp;
    }
}
