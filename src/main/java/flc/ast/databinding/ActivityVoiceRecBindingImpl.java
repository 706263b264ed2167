/*
 * Binds the fourteen id'd views of this layout into ActivityVoiceRecBinding. mapBindings fills a
 * fifteen-slot array, with each view placed at its sViewsWithIds index, and the private
 * constructor casts those slots into the superclass constructor in parameter order. The layout
 * declares no variables or observed fields, so mDirtyFlags is the only binding state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports whether it is
 * nonzero.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVoiceRecBindingImpl extends ActivityVoiceRecBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indices run from 1 to 14, with slot 0 left for the root, so 15 slots are needed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.emptyLayout, 2);
        sViewsWithIds.put(R.id.recordingLayout, 3);
        sViewsWithIds.put(R.id.resultLayout, 4);
        sViewsWithIds.put(R.id.tvResult, 5);
        sViewsWithIds.put(R.id.ivCopy, 6);
        sViewsWithIds.put(R.id.playLayout, 7);
        sViewsWithIds.put(R.id.ivPlay, 8);
        sViewsWithIds.put(R.id.tvPlayTime, 9);
        sViewsWithIds.put(R.id.seekBar, 10);
        sViewsWithIds.put(R.id.tvDuration, 11);
        sViewsWithIds.put(R.id.tvRecTime, 12);
        sViewsWithIds.put(R.id.ivRecord, 13);
        sViewsWithIds.put(R.id.container, 14);
    }

    public ActivityVoiceRecBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityVoiceRecBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: container was mapped to 14, so bindings[14] is
        // cast to StkRelativeLayout and passed first, while tvBack, at slot 1, goes tenth.
        super(bindingComponent, root, 0
            , (StkRelativeLayout) bindings[14]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (SeekBar) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // bindings[0] is the root and must be a LinearLayout; its tag is cleared before this
        // binding is recorded on it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Issued after the lock is released; the superclass decides when executeBindings runs.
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
        // Any variable id is accepted without being stored, and true is returned.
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
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
