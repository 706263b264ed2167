/*
 * Binds the audio speed screen's fifteen tagged views, including a custom track view, two seek
 * bars and their plus and minus buttons, into a sixteen-slot array. The root view is a
 * StkNestedScrollView, not a LinearLayout. The private constructor casts each slot into the
 * superclass constructor's argument order. mDirtyFlags then tracks only whether a rebind is
 * pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flc.ast.view.StkAudioTrackView;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityAudioSpeedBindingImpl extends ActivityAudioSpeedBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        // Each speed and tone control group takes consecutive slots: value text, minus, seek bar,
        // plus. Tone is 4 to 7 and speed is 8 to 11.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.ivBack, 1);
        viewIndexMap.put(R.id.ivSave, 2);
        viewIndexMap.put(R.id.trackView, 3);
        viewIndexMap.put(R.id.tvToneValue, 4);
        viewIndexMap.put(R.id.ivMinus2, 5);
        viewIndexMap.put(R.id.sbTone, 6);
        viewIndexMap.put(R.id.ivPlus2, 7);
        viewIndexMap.put(R.id.tvSpeedValue, 8);
        viewIndexMap.put(R.id.ivMinus1, 9);
        viewIndexMap.put(R.id.sbSpeed, 10);
        viewIndexMap.put(R.id.ivPlus1, 11);
        viewIndexMap.put(R.id.rlEvent5, 12);
        viewIndexMap.put(R.id.tvName, 13);
        viewIndexMap.put(R.id.ivPlay, 14);
        viewIndexMap.put(R.id.ivRotate, 15);
    }

    public ActivityAudioSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 16 is the root plus the fifteen ids, so ivRotate at slot 15 is the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIndexMap));
    }

    private ActivityAudioSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from slot order. ivBack (slot 1, cast to TextView) comes
        // first, then ivMinus1 (9) before ivMinus2 (5), ivPlay (14), ivPlus1 (11), ivPlus2 (7),
        // ivRotate (15) and ivSave (2). After those come rlEvent5 (12), sbSpeed (10), sbTone (6),
        // trackView (3), tvName (13), tvSpeedValue (8) and tvToneValue (4).
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[9], (ImageView) bindings[5],
                (ImageView) bindings[14], (ImageView) bindings[11], (ImageView) bindings[7],
                (ImageView) bindings[15], (ImageView) bindings[2], (StkRelativeLayout) bindings[12],
                (SeekBar) bindings[10], (SeekBar) bindings[6], (StkAudioTrackView) bindings[3],
                (TextView) bindings[13], (TextView) bindings[8], (TextView) bindings[4]);
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // The root here is a StkNestedScrollView, and its plain tag has just been cleared. This
        // call then attaches the binding to it.
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and a rebind queued, so the first executeBindings follows
        // construction.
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
            // Read under the same lock that invalidateAll and executeBindings use, so the answer
            // reflects the latest write from any thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared for this layout; every id gets true and nothing is kept.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, as the local field count passed
        // to super is 0.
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
