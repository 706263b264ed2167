/*
 * Wires the layout's views into the parent's fields and tracks whether a rebind is pending. The
 * public constructor has mapBindings walk the root into a six-slot array using the id-to-slot
 * table. The private constructor then casts those slots into the parent. No variables are
 * declared, so executeBindings only clears the flag that invalidateAll sets.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityApkManagerBindingImpl extends ActivityApkManagerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 holds the root view and ids take slots 1 to 5, so the array size given to
        // mapBindings is 6, one more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.ivEdit, 2);
        sViewsWithIds.put(R.id.rlEv1Container, 3);
        sViewsWithIds.put(R.id.rvList, 4);
        sViewsWithIds.put(R.id.ivNotData, 5);
    }

    /**
     * Starts with all bits set, so the binding counts as pending until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityApkManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityApkManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, ivEdit comes
        // from slot 2 and tvBack from slot 1.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (StkRelativeLayout) bindings[3]
                , (StkRecycleView) bindings[4]
                , (TextView) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag is cleared first, and then this binding is recorded on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the instance lock, so a rebind requested on one
        // thread is seen by the thread that runs executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the value is ignored and true is returned for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No views depend on variables, so resetting the flag to zero is all a rebind does, and
        // after that hasPendingBindings returns false.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
}
