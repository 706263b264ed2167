/*
 * Finds four views of a LinearLayout-rooted layout, casts them and passes them to the parent
 * binding. Because the layout has no variables or observed fields, the only state kept is a dirty
 * mask: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPicCastDetailBindingImpl extends ActivityPicCastDetailBinding {

    /**
     * Maps ids to slots 1 to 4. rv_style is found by its underscored id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.tvBack, 1);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.ivImg, 2);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.tvTitle, 3);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.rv_style, 4);
    }

    public ActivityPicCastDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at index 0 plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    /**
     * The slots go in as 2, 4, 1, 3 to match the parent's order of ivImg, rvStyle, tvBack,
     * tvTitle. A mismatched widget type under any id throws ClassCastException.
     */
    private ActivityPicCastDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (stark.common.basic.view.container.StkRecycleView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Comes after the root's tag is cleared, so the binding tag is kept.
        setRootTag(root);
        // Turns the all-ones initial mask into one dirty bit and requests a rebind.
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
        // The locked read matches the locked writes in invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted. The value is discarded and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so every change reports false.
        return false;
    }

    @Override
    public void executeBindings() {
        // The rebind has nothing to apply and only resets the mask.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
