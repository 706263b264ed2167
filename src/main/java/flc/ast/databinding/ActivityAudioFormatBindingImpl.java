/*
 * Binds the audio format screen's views and tracks whether a rebind is pending. Eight ids map to
 * slots 1 to 8, and mapBindings fills a nine-slot array from a StkNestedScrollView root in slot 0.
 * The private constructor casts each slot to the parent's parameter type. No variables exist, so
 * executeBindings only clears the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.StkAudioTrackView;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkNestedScrollView;

public class ActivityAudioFormatBindingImpl extends ActivityAudioFormatBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These slot numbers are what the casts below index by, so changing an entry here means
        // changing its cast too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.ivSave, 2);
        sViewsWithIds.put(R.id.trackView, 3);
        sViewsWithIds.put(R.id.tvOrig, 4);
        sViewsWithIds.put(R.id.tvTargetFormat, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.ivPlay, 7);
        sViewsWithIds.put(R.id.ivRotate, 8);
    }

    /**
     * All bits set at construction keeps the binding pending until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityAudioFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityAudioFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters. For example, tvOrig comes from slot 4 as a
        // StkTextView and tvTargetFormat from slot 5, and a type mismatch in the layout throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[2]
                , (StkAudioTrackView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (StkTextView) bindings[4]
                , (TextView) bindings[5]
        );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // The root's tag is cleared, and then this binding is attached to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks bit 0 under the lock. requestRebind then schedules executeBindings, which
            // clears it again.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the -1 set at construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No views depend on bound data, so resetting the flag is the whole rebind.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
}
