/*
 * Binds the calculation form to a LinearLayout root with fourteen identified views and no data
 * variables. The constructor maps the tree into fifteen slots, rearranges them from table order
 * into the base constructor's alphabetical parameter order, tags the root and requests an initial
 * rebind. With no variables, that rebind and every later one only clear the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gzry.qxxt.tpxtl.R;

public class ActivityCiCalBindingImpl extends ActivityCiCalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow this table's order. For example, etAmount is slot 4 but the second view
        // argument, and btnCal, slot 10, is the first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvProject, 2);
        sViewsWithIds.put(R.id.tvAmountLabel, 3);
        sViewsWithIds.put(R.id.etAmount, 4);
        sViewsWithIds.put(R.id.tvRateType, 5);
        sViewsWithIds.put(R.id.etRate, 6);
        sViewsWithIds.put(R.id.etDuration, 7);
        sViewsWithIds.put(R.id.tvDurationUnit, 8);
        sViewsWithIds.put(R.id.tvMethod, 9);
        sViewsWithIds.put(R.id.btnCal, 10);
        sViewsWithIds.put(R.id.tvResultLabel, 11);
        sViewsWithIds.put(R.id.tvResult, 12);
        sViewsWithIds.put(R.id.tvLookDetail, 13);
        sViewsWithIds.put(R.id.eventContainer, 14);
    }

    public ActivityCiCalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are fifteen slots: the root at 0 and fourteen ids numbered 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCiCalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (EditText) bindings[4]
            , (EditText) bindings[7]
            , (EditText) bindings[6]
            , (FrameLayout) bindings[14]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root cast above requires a LinearLayout, and setRootTag then records this binding on
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit rather than restoring the all-ones start value. Either is
                // nonzero, so a rebind is pending either way.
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
        // Every variableId is reported as set and nothing is kept.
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
            // Resetting to zero ends the pending state until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
