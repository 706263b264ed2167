/*
 * Holds one final reference to a RecyclerView named rvRatio, passed in by the subclass after it
 * finds the view in the inflated layout.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCropBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvRatio;

    public FragmentCropBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvRatio
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRatio = rvRatio;
    }
}
