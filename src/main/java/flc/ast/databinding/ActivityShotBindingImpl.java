/*
 * Finds the shot layout's views and fills the fields of ActivityShotBinding. The public
 * constructor has mapBindings scan the root into a twelve-slot array, placing each view whose id
 * is in sViewsWithIds at that id's index. The private constructor then casts each slot to its
 * field type. With no variables or observed fields, rebinding reduces to one dirty flag that
 * invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gzry.qxxt.tpxtl.R;

import com.otaliastudios.cameraview.CameraView;

public class ActivityShotBindingImpl extends ActivityShotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so the indices run from 1 to 11 and fit the 12 slots
        // requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.cameraView, 2);
        sViewsWithIds.put(R.id.vLive, 3);
        sViewsWithIds.put(R.id.ivPic, 4);
        sViewsWithIds.put(R.id.llRefer, 5);
        sViewsWithIds.put(R.id.ivRefer, 6);
        sViewsWithIds.put(R.id.llTake, 7);
        sViewsWithIds.put(R.id.ivTake, 8);
        sViewsWithIds.put(R.id.llReview, 9);
        sViewsWithIds.put(R.id.ivErr, 10);
        sViewsWithIds.put(R.id.ivRight, 11);
    }

    public ActivityShotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityShotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must match the map: R.id.cameraView was put at 2, so bindings[2] is cast to
        // CameraView and becomes cameraView. A mismatch would throw ClassCastException or bind the
        // wrong view.
        super(bindingComponent, root, 0
            , (CameraView) bindings[2]
            , (TextView) bindings[10]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[9]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[1]
            , (View) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The root sits in slot 0 and must be a LinearLayout for the cast above to succeed; after
        // its tag is cleared, this binding is recorded on it.
        setRootTag(root);
        // Comes last, so the first rebind is scheduled only after every field has been set.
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
            // Also true for the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id and value are ignored and true is returned.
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
