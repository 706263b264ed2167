/*
 * Stores final references to two RecyclerViews, rvFunc and rvWorks, and a TextView named
 * emptyView, each passed in by the subclass after it finds them in the inflated layout. The two
 * lists share a type, so their argument order decides which field gets which list.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RecyclerView rvFunc;
    @NonNull
    public final RecyclerView rvWorks;

    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyView
        , RecyclerView rvFunc
        , RecyclerView rvWorks
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.rvFunc = rvFunc;
        this.rvWorks = rvWorks;
    }
}
