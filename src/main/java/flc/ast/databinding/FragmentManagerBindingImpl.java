/*
 * Maps seven views of a layout with a LinearLayout root into the abstract binding and runs the
 * dirty-flag rebind cycle. The public constructor builds an eight-slot array through mapBindings,
 * and the private one casts each slot into the base constructor's parameter order, sets the root
 * tag and invalidates. No variables or observable fields exist, so rebinding only clears the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gzry.qxxt.tpxtl.R;

public class FragmentManagerBindingImpl extends FragmentManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the id table, not the field order: tvStorage is slot 1 and emptyView is
        // slot 7.
        sViewsWithIds.put(R.id.tvStorage, 1);
        sViewsWithIds.put(R.id.storageProgress, 2);
        sViewsWithIds.put(R.id.rvFunc, 3);
        sViewsWithIds.put(R.id.rvManager, 4);
        sViewsWithIds.put(R.id.refreshView, 5);
        sViewsWithIds.put(R.id.rvRecently, 6);
        sViewsWithIds.put(R.id.emptyView, 7);
    }

    public FragmentManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example emptyView, the first parameter, comes from bindings[7], and tvStorage, the
        // last, comes from bindings[1].
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[6]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This leaves the flag at 1, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no field change needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
