/*
 * Finds five views in a LinearLayout-rooted layout and passes them, cast, to the parent binding.
 * There are no variables or observed fields, so the binding's only state is a dirty mask.
 * invalidateAll sets the mask, hasPendingBindings tests it and executeBindings clears it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPicDetailBindingImpl extends ActivityPicDetailBinding {

    /**
     * Slots 1 to 5 for the five ids. Slot 0 is the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.tvBack, 1);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.ivInfo, 2);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.ivImg, 3);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.ivEdit, 4);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.ivDelete, 5);
    }

    public ActivityPicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots cover the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    /**
     * The parent's parameters run ivDelete, ivEdit, ivImg, ivInfo, tvBack. The table numbers these
     * ids 5, 4, 3, 2 and 1, so the slots are passed in descending order. Reordering the table
     * entries without updating these indexes would hand the wrong view to each field.
     */
    private ActivityPicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root's tag has already been cleared, so the binding tag set here is the one it
        // keeps.
        setRootTag(root);
        // Sets one dirty bit in place of the all-ones starting value, then schedules a rebind.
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
        // Reads the mask under the lock shared with every write to it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Since the parent was given no local fields, every change reports false.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the mask is the entire rebind, because no view depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
