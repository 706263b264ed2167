/*
 * Binds a two-view layout, a TitleBar at slot 1 and a FrameLayout container at slot 2, collected
 * with the root LinearLayout into a three-slot array. Unlike the other bindings here, the root
 * keeps a layout tag string instead of having its plain tag cleared. The dirty-flag handling is
 * the same: set at construction, cleared by executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.hjq.bar.TitleBar;

import gzry.qxxt.tpxtl.R;

public class ActivityCalTitleFragmentBindingImpl extends ActivityCalTitleFragmentBinding  {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.titleBar, 1);
        // The id is fl_container, but it fills the flContainer field.
        viewIndexMap.put(R.id.fl_container, 2);
    }

    public ActivityCalTitleFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers the root plus the title bar and container slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    private ActivityCalTitleFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container (slot 2) is passed before the title bar (slot 1) to follow the superclass
        // parameter order.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (TitleBar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag("layout/activity_cal_title_fragment_0");
        // Called after the root's plain tag has been set to the layout string. The binding itself
        // is then stored on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag value set. executeBindings resets it to 0.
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
            // This layout has no variables, so any id yields true with nothing stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The reset is under the lock so that a concurrent invalidateAll is not overwritten
            // halfway through.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
