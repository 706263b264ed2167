/*
 * Looks up the title, list, empty-state text, bottom bar and confirm button once and exposes them
 * through the parent's fields. A dirty flag drives the rebind cycle: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it. No variables are bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityAudioCastBindingImpl extends ActivityAudioCastBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five ids take slots 1 to 5 and the root takes slot 0, which is why mapBindings is asked
        // for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.rvList, 2);
        sViewsWithIds.put(R.id.tvNotData, 3);
        sViewsWithIds.put(R.id.llBottom, 4);
        sViewsWithIds.put(R.id.tvConfirm, 5);
    }

    /**
     * All bits set at start means the binding is pending until its first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ActivityAudioCastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityAudioCastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent expects. For example, slot 4 must be a
        // LinearLayout for llBottom and slot 5 a StkTextView for tvConfirm, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (StkRecycleView) bindings[2]
                , (StkTextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's own tag is cleared, and then the root is tagged with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting bit 0 and then calling requestRebind schedules executeBindings, which resets the
        // flags to zero.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, so the initial -1 and the value 1 both report
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so the argument is discarded and the call reports success for
        // any id.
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
                mDirtyFlags = 0x0L;
        }
    }
}
