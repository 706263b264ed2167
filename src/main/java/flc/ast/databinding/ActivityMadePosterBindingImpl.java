/*
 * Finds the four mapped views of a layout whose root is a LinearLayout, casts each one and gives
 * them to the parent binding. After that, the binding keeps only a dirty mask, which invalidateAll
 * sets and executeBindings clears, because the layout has no variables or observed fields.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMadePosterBindingImpl extends ActivityMadePosterBinding {

    /**
     * Maps view ids to slots 1 to 4. Note that pv_poster and rv_style are looked up by their
     * underscored ids.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.tvBack, 1);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.ivSave, 2);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.pv_poster, 3);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.rv_style, 4);
    }

    public ActivityMadePosterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots hold the root (slot 0) and the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    /**
     * Slots are reordered to match the parent's parameters: bindings[2] (ivSave), then [3]
     * (pv_poster), then [4] (rv_style), then [1] (tvBack). A view of a different type under one of
     * these ids throws ClassCastException here.
     */
    private ActivityMadePosterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.valtaza.poster.lib.PosterView) bindings[3]
            , (stark.common.basic.view.container.StkRecycleView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root's tag is cleared first, so this call leaves the binding tag in place.
        setRootTag(root);
        // Runs after the field initializer has set all bits, and narrows the mask to one bit
        // before asking for a rebind.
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
        // The lock keeps this check consistent with writes from invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and the value is discarded, so this returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing needs to be bound, so clearing the mask is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
