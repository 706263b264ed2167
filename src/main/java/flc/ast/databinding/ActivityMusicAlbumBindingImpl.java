/*
 * Finds the fourteen mapped views of a LinearLayout-rooted layout and hands them to the parent
 * binding. Among them are a GLTextureView, three image buttons, three StkRecycleView lists and
 * several containers. The constructor fills the slots, tags the root and marks the binding dirty.
 * Because no variables or fields are bound, executeBindings only resets the dirty mask, and
 * hasPendingBindings reports whether that mask is nonzero.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMusicAlbumBindingImpl extends ActivityMusicAlbumBinding {

    /**
     * Assigns the fourteen view ids to slots 1 to 14. Slot 0 is reserved for the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.rlTitleBar, 1);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.tvBack, 2);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.ivSave, 3);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.glTextureView, 4);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.llBottom, 5);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.llEdit, 6);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.tvTitle, 7);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.rvFilter, 8);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.rvMusic, 9);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.rvTransfer, 10);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.llFunc, 11);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.ivFilter, 12);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.ivTransfer, 13);
        sViewsWithIds.put(gzry.qxxt.tpxtl.R.id.ivMusic, 14);
    }

    public ActivityMusicAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots hold the root plus the fourteen mapped views. Adding an id to the table
        // above without raising this count would overflow the slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    /**
     * Slots are passed in the parent's parameter order, not in slot order. The first argument is
     * bindings[4], found under glTextureView. The view under llEdit is cast to FrameLayout, so the
     * layout must declare it as one, or the cast throws ClassCastException.
     */
    private ActivityMusicAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valtaza.photomovie.render.GLTextureView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (stark.common.basic.view.container.StkRecycleView) bindings[8]
            , (stark.common.basic.view.container.StkRecycleView) bindings[9]
            , (stark.common.basic.view.container.StkRecycleView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // This runs after the root's tag has been cleared, so the binding tag survives.
        setRootTag(root);
        // Sets the mask to a single dirty bit, replacing the all-ones initial value, and requests
        // a rebind.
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
        // The check runs under the same lock used for every write to the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is ignored for every id, and the method reports true regardless.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since the local field count passed to the parent is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        // No views take values from variables, so the rebind consists only of clearing the mask
        // under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
