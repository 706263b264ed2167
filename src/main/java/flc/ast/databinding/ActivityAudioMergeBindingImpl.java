/*
 * Fills ActivityAudioMergeBinding's fields from the inflated layout and keeps a one-bit dirty
 * state for a layout that has no expressions. mapBindings collects the root plus seven tagged
 * views into an eight-slot array, and each slot is cast to its widget type. After construction a
 * rebind is pending. The only work executeBindings does is clear mDirtyFlags.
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

public class ActivityAudioMergeBindingImpl extends ActivityAudioMergeBinding {

    /**
     * Note that R.id.lv_audio, at slot 3, is the id that fills the lvAudio field.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.tvBack, 1);
        viewIndexMap.put(R.id.ivSave, 2);
        viewIndexMap.put(R.id.lv_audio, 3);
        viewIndexMap.put(R.id.llAdd, 4);
        viewIndexMap.put(R.id.tvName, 5);
        viewIndexMap.put(R.id.ivPlay, 6);
        viewIndexMap.put(R.id.ivRotate, 7);
    }

    public ActivityAudioMergeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root slot plus the seven mapped ids, so the highest index is 7 (ivRotate).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIndexMap));
    }

    private ActivityAudioMergeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced: ivPlay←6, ivRotate←7, ivSave←2, llAdd←4, lvAudio←3, tvBack←1, tvName←5. If the
        // layout declares a different widget type for an id, its cast throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[2],
                (LinearLayout) bindings[4], (ListView) bindings[3], (TextView) bindings[1], (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Runs after the root's plain tag has been cleared, and attaches this binding to the root
        // view so the binding can later be found from that view.
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests a rebind, so hasPendingBindings returns true until
        // the first executeBindings.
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
