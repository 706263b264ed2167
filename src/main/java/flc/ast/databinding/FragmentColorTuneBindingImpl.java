/*
 * Finds the seven color-tune views in an inflated LinearLayout root and passes them to the
 * abstract binding, then runs the rebind cycle with one dirty flag. The public constructor builds
 * the view array, and the private one casts and forwards it, tags the root and invalidates. The
 * layout binds no variables or observed fields, so executeBindings only clears the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gzry.qxxt.tpxtl.R;

import com.valtaza.imgedit.view.CenterSeekBar;

public class FragmentColorTuneBindingImpl extends FragmentColorTuneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because mapBindings keeps slot 0 for the root view, and each id
        // must keep the index the private constructor reads.
        sViewsWithIds.put(R.id.sbBrightness, 1);
        sViewsWithIds.put(R.id.sbSaturation, 2);
        sViewsWithIds.put(R.id.sbContrast, 3);
        sViewsWithIds.put(R.id.rgColorTune, 4);
        sViewsWithIds.put(R.id.rbBrightness, 5);
        sViewsWithIds.put(R.id.rbSaturation, 6);
        sViewsWithIds.put(R.id.rbContrast, 7);
    }

    public FragmentColorTuneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentColorTuneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example R.id.rbBrightness maps to 5, so bindings[5] fills the first view parameter,
        // rbBrightness, while rbContrast reads slot 7.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[6]
            , (RadioGroup) bindings[4]
            , (CenterSeekBar) bindings[1]
            , (CenterSeekBar) bindings[3]
            , (CenterSeekBar) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the data-binding library can return it later for
        // that view.
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value becomes 1 before the
        // first rebind is requested.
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
