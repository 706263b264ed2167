/*
 * Connects the audio preview layout to ActivityAudioPreviewBinding. mapBindings gathers the root
 * LinearLayout and eight tagged views into a nine-slot array, and the private constructor casts
 * each slot into the matching superclass field. As in the other bindings here, mDirtyFlags holds
 * the only state: it is set on construction or invalidateAll and cleared by executeBindings.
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

import gzry.qxxt.tpxtl.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityAudioPreviewBindingImpl extends ActivityAudioPreviewBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        // Slot numbers follow the views' positions in the layout, not their field order. For
        // example, ivPlay is slot 8 but is the second constructor argument.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.ivBack, 1);
        viewIndexMap.put(R.id.tvTitle, 2);
        viewIndexMap.put(R.id.rlEv1Container, 3);
        viewIndexMap.put(R.id.ivRotate, 4);
        viewIndexMap.put(R.id.sbProgress, 5);
        viewIndexMap.put(R.id.tvStarTime, 6);
        viewIndexMap.put(R.id.tvEndTime, 7);
        viewIndexMap.put(R.id.ivPlay, 8);
    }

    public ActivityAudioPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the root slot plus indices 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIndexMap));
    }

    private ActivityAudioPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced: ivBack←1, ivPlay←8, ivRotate←4, rlEv1Container←3, sbProgress←5, tvEndTime←7,
        // tvStarTime←6, tvTitle←2. The times are crossed over, with end time from 7 and start time
        // from 6, to match the superclass order.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[8], (ImageView) bindings[4],
                (StkRelativeLayout) bindings[3], (SeekBar) bindings[5], (TextView) bindings[7],
                (TextView) bindings[6], (TextView) bindings[2]);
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
            // Nonzero means a rebind has been requested but executeBindings has not run yet.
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
        // There are no expressions to evaluate, so clearing the flag completes the rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
