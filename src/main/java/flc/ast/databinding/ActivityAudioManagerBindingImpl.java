/*
 * Binds the audio manager screen's inflated views to typed fields, with no variables or binding
 * expressions. The public constructor has mapBindings walk the view tree into a six-slot array,
 * and the private constructor casts those slots into the superclass fields. Slot 0 holds the root
 * LinearLayout and slots 1 to 5 hold the ids listed in viewIndexMap. mDirtyFlags is the shared
 * state: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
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

import gzry.qxxt.tpxtl.R;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityAudioManagerBindingImpl extends ActivityAudioManagerBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the indices start at 1.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.tvBack, 1);
        viewIndexMap.put(R.id.ivEdit, 2);
        viewIndexMap.put(R.id.rlEv1Container, 3);
        viewIndexMap.put(R.id.rvList, 4);
        viewIndexMap.put(R.id.ivNotData, 5);
    }

    public ActivityAudioManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 covers the root slot plus indices 1 to 5 from viewIndexMap, so it must grow
        // whenever an id is added to the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    private ActivityAudioManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: slot 2 (ivEdit)
        // comes before slot 5 (ivNotData), and slot 1 (tvBack) comes last.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[5],
                (StkRelativeLayout) bindings[3], (StkRecycleView) bindings[4], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
