/*
 * Binds the effects screen layout. A static table assigns nine view ids to slots 1 to 9, and
 * mapBindings fills a 10-slot array from the inflated tree. The constructor then hands those views
 * to the parent in its argument order. Apart from the views, the only state is mDirtyFlags, which
 * invalidateAll raises, hasPendingBindings reads and executeBindings drops to zero, all under the
 * instance lock.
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

import com.valtaza.cartoonutil.lib.CartoonView;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityPicSpecialEffectsBindingImpl extends ActivityPicSpecialEffectsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root, so nine ids plus the root make the 10 slots requested from
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.ivSave, 2);
        sViewsWithIds.put(R.id.cartoonView, 3);
        sViewsWithIds.put(R.id.filterView, 4);
        sViewsWithIds.put(R.id.resultView, 5);
        sViewsWithIds.put(R.id.touchView, 6);
        sViewsWithIds.put(R.id.seekBarContainer, 7);
        sViewsWithIds.put(R.id.seekBar, 8);
        sViewsWithIds.put(R.id.effectRecycler, 9);
    }

    public ActivityPicSpecialEffectsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with R.id.effectRecycler goes to bindings[9] and reaches the
        // parent as its second argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPicSpecialEffectsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here differs from the table order: the parent wants the cartoon view
        // first (slot 3) and the back text view last (slot 1). Each cast must match the layout or
        // a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (CartoonView) bindings[3]
            , (StkRecycleView) bindings[9]
            , (GPUImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (SeekBar) bindings[8]
            , (LinearLayout) bindings[7]
            , (View) bindings[6]
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        // Sets the flag to 1, replacing the all-ones start value, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because the layout binds nothing.
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the flag is set, so the scheduled pass finds work marked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after construction until executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps neither the id nor the value and reports true for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed objects, so false is returned and no rebind is requested.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flag is the whole pass, since no view takes its content from an
            // expression.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
