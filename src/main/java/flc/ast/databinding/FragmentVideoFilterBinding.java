/*
 * Holds the one RecyclerView of the video filter layout, rvFilter, as a final field set once by
 * the constructor from the view the subclass casts out of its binding array.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentVideoFilterBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvFilter;

    public FragmentVideoFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvFilter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFilter = rvFilter;
    }
}
