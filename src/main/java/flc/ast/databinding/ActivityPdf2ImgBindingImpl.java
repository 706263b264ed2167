/*
 * Finds five views by id in a LinearLayout-rooted layout, casts them and gives them to the parent
 * binding in its parameter order. The binding has no variables or observed fields. Its only state
 * is a dirty mask: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears
 * it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPdf2ImgBindingImpl extends ActivityPdf2ImgBinding {

    /**
     * Slot numbers for the five ids. Slot 0 belongs to the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.tvTitle, 1);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.rvList, 2);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.ivNotData, 3);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.llBottom, 4);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.tvConfirm, 5);
    }

    public ActivityPdf2ImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    /**
     * The parent expects its views in the order ivNotData, llBottom, rvList, tvConfirm, tvTitle,
     * so the slots go in as 3, 4, 2, 5, 1. tvConfirm must be a StkTextView in the layout, or the
     * cast fails.
     */
    private ActivityPdf2ImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (stark.common.basic.view.container.StkRecycleView) bindings[2]
            , (stark.common.basic.view.StkTextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root's tag has already been cleared, so the tag set here is the one the root keeps.
        setRootTag(root);
        // Replaces the initial all-ones mask with one bit and schedules a rebind.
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
        // Reading the mask under the lock pairs it with the locked writes in invalidateAll and
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id and does not keep the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout has no observed fields, so this reports false for any change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the mask is all a rebind does here, because nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
