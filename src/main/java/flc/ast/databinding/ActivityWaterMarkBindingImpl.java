/*
 * Completes the watermark layout binding in two steps. The public constructor has the base class's
 * mapBindings walk the root view into a nine-slot array, using the static id-to-slot table. The
 * private constructor then casts the slots into the parent's fields. The layout declares no
 * variables or expressions, so rebinding only moves a dirty flag: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gzry.qxxt.tpxtl.R;

import com.valtaza.customview.img.StkWatermarkImgView;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityWaterMarkBindingImpl extends ActivityWaterMarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root LinearLayout, so ids take slots 1 to 8; the array size 9
        // passed to mapBindings must stay one more than the highest slot, or an index here would
        // fall outside the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.ivSave, 2);
        sViewsWithIds.put(R.id.ivPhoto, 3);
        sViewsWithIds.put(R.id.editWatermark, 4);
        sViewsWithIds.put(R.id.rvAngle, 5);
        sViewsWithIds.put(R.id.rvBg, 6);
        sViewsWithIds.put(R.id.sbAlpha, 7);
        sViewsWithIds.put(R.id.sbSize, 8);
    }

    public ActivityWaterMarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the slot table, not the parameter order: for example editWatermark comes from
     * slot 4 and is passed first, while tvBack comes from slot 1 and is passed last. The root's
     * tag is cleared and the root is tagged with this binding before invalidateAll runs.
     */
    private ActivityWaterMarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (StkWatermarkImgView) bindings[3]
            , (ImageView) bindings[2]
            , (StkRecycleView) bindings[5]
            , (StkRecycleView) bindings[6]
            , (SeekBar) bindings[7]
            , (SeekBar) bindings[8]
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field initializers run after super returns, so the all-ones starting value is already in
     * place when this call replaces it with bit 0 alone; the rebind request is made outside the
     * lock.
     */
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

    /**
     * Stores nothing, since the layout has no variables, and reports true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view values are bound, so a rebind only zeroes the flags; after that, hasPendingBindings
     * returns false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
