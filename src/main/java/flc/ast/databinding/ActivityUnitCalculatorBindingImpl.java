/*
 * Finds the unit calculator screen's four views by id and passes them to
 * ActivityUnitCalculatorBinding. Construction runs mapBindings, casts the resulting slots, tags
 * the root and calls invalidateAll. The lone dirty bit then stays set until executeBindings clears
 * it, which is all a rebind does here since no variables are bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityUnitCalculatorBindingImpl extends ActivityUnitCalculatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot numbers match those of ActivityTaxCalculatorBindingImpl: tvBack 1, rvTab 2, tvTitle
        // 3 and flFragment 4.
        viewIdMap.put(R.id.tvBack, 1);
        viewIdMap.put(R.id.rvTab, 2);
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.flFragment, 4);
    }

    public ActivityUnitCalculatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the four mapped ids plus slot 0, which is cast to LinearLayout below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, viewIdMap));
    }
    private ActivityUnitCalculatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (StkRecycleView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps the write ordered with the reads in hasPendingBindings and
        // executeBindings; requestRebind is called after the lock is released.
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
