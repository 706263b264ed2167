/*
 * Finds four views of a LinearLayout-rooted layout, casts them and passes them to the parent
 * binding in the parent's parameter order. The binding holds no variables or observed fields, so
 * its state is just a dirty mask: set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPicPreviewBindingImpl extends ActivityPicPreviewBinding {

    /**
     * Maps the four ids to slots 1 to 4. Slot 0 is reserved for the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.ivBack, 1);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.rlEv1Container, 2);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.ivImg, 3);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.ivComplete, 4);
    }

    public ActivityPicPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root and four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    /**
     * Slots go in as 1, 4, 3, 2 to match ivBack, ivComplete, ivImg, rlEv1Container. The view under
     * rlEv1Container must be a StkRelativeLayout, or the cast throws.
     */
    private ActivityPicPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root's tag was cleared just before, so this binding tag stays on it.
        setRootTag(root);
        // Replaces the all-ones starting mask with one bit and asks for a rebind.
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
        // Checks the mask under the same lock used when it is written.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted, the value is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change reports false.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the mask is reset, since there are no bound values to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
