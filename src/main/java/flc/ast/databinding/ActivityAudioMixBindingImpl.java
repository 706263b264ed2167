/*
 * Binds the audio mix layout to ActivityAudioMixBinding through an eight-slot array built by
 * mapBindings, with the root LinearLayout at slot 0. Because there are no variables or observed
 * fields, the dirty flag moves only from set (construction or invalidateAll) to clear
 * (executeBindings).
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import gzry.qxxt.tpxtl.R;

public class ActivityAudioMixBindingImpl extends ActivityAudioMixBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        // ivBack takes slot 1 and is later cast to TextView, so the layout must declare that id as
        // a TextView or a subclass of it.
        viewIndexMap.put(R.id.ivBack, 1);
        viewIndexMap.put(R.id.ivSave, 2);
        viewIndexMap.put(R.id.lv_audio, 3);
        viewIndexMap.put(R.id.llAdd, 4);
        viewIndexMap.put(R.id.tvName, 5);
        viewIndexMap.put(R.id.ivPlay, 6);
        viewIndexMap.put(R.id.ivRotate, 7);
    }

    public ActivityAudioMixBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIndexMap));
    }

    private ActivityAudioMixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Mapping: ivBack←1, ivPlay←6, ivRotate←7, ivSave←2, llAdd←4, lvAudio←3 (id lv_audio),
        // tvName←5.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[6], (ImageView) bindings[7],
                (ImageView) bindings[2], (LinearLayout) bindings[4], (ListView) bindings[3], (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding dirty. Bit 1 is the only flag this class
                // ever sets.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next frame lead to one rebind.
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
        // No layout variables exist; every variableId is answered with true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable fields are registered and
        // no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // The lock pairs with invalidateAll, so a flag set from another thread is not lost halfway
        // through the reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
