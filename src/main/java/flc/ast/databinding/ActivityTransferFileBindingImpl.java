/*
 * Builds the file transfer screen's binding: mapBindings fills an array of views by id, and the
 * private constructor casts them into ActivityTransferFileBinding's fields. A single dirty bit,
 * changed only under the instance lock, marks a rebind as pending until executeBindings clears it.
 * No variables or observed fields exist, so rebinding never writes to a view.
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

public class ActivityTransferFileBindingImpl extends ActivityTransferFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Unlike the calculator screens, tvSend holds slot 2 and rvTab slot 3; slot 0 is the root, so
     * 4 ids need 5 slots.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tvBack, 1);
        viewIdMap.put(R.id.tvSend, 2);
        viewIdMap.put(R.id.rvTab, 3);
        viewIdMap.put(R.id.flFragment, 4);
    }

    public ActivityTransferFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, viewIdMap));
    }
    private ActivityTransferFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in id order flFragment, rvTab, tvBack, tvSend, which is slots 4, 3, 1, 2.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (StkRecycleView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones value the field starts with, leaving 0x1 until
                // executeBindings sets 0.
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
