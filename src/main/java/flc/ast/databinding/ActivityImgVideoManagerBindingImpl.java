/*
 * Finds the views of one screen's layout once and keeps them in a binding object, so callers can
 * use them without repeated lookups. The constructor collects the views into numbered slots,
 * passes them to the parent binding, tags the root and marks the binding dirty. There are no
 * variables and no observed fields, so a rebind only clears the dirty mask.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityImgVideoManagerBindingImpl extends ActivityImgVideoManagerBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the four ids take slots 1 to 4.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.tvBack, 1);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.ivEdit, 2);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.rvList, 3);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.ivNotData, 4);
    }

    public ActivityImgVideoManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count: the root plus the four ids above. A smaller count would leave
        // one of the mapped slots out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    /**
     * Each slot is cast to its expected widget type and passed in the order the parent constructor
     * takes its views, so bindings[2], found under ivEdit, goes first. The 0 means no observable
     * fields are tracked.
     */
    private ActivityImgVideoManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (stark.common.basic.view.container.StkRecycleView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // This runs after the root's own tag has been cleared, so the binding tag it sets is the
        // one that stays on the root.
        setRootTag(root);
        // Replaces the all-ones starting mask with a single bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the mask under the same lock that invalidateAll and executeBindings use, so a change
     * made on another thread is seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and ignores the value, always reporting success.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no variables to apply, so a rebind only clears the mask. After that,
     * hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
