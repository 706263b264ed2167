/*
 * Resolves every view of an audio trimming screen into the parent's fields. The screen has start
 * and end time labels, add and reduce icons for each end, a track view, play, rotate and save
 * icons, and a back label. Sixteen ids map to slots 1 to 16 of a seventeen-slot array, with the
 * StkNestedScrollView root in slot 0. A single dirty flag tracks rebinds, and no variables are
 * bound.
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
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityAudioClipsBindingImpl extends ActivityAudioClipsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The order here fixes each view's slot. The casts below rely on it, for example ivSReduce
        // in slot 8 and ivEAdd in slot 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.ivSave, 2);
        sViewsWithIds.put(R.id.rlEvent1, 3);
        sViewsWithIds.put(R.id.trackView, 4);
        sViewsWithIds.put(R.id.tvStarTime, 5);
        sViewsWithIds.put(R.id.tvSelTime, 6);
        sViewsWithIds.put(R.id.tvEndTime, 7);
        sViewsWithIds.put(R.id.ivSReduce, 8);
        sViewsWithIds.put(R.id.tvSTime, 9);
        sViewsWithIds.put(R.id.ivSAdd, 10);
        sViewsWithIds.put(R.id.ivEReduce, 11);
        sViewsWithIds.put(R.id.tvETime, 12);
        sViewsWithIds.put(R.id.ivEAdd, 13);
        sViewsWithIds.put(R.id.tvName, 14);
        sViewsWithIds.put(R.id.ivPlay, 15);
        sViewsWithIds.put(R.id.ivRotate, 16);
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ActivityAudioClipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 17 is the sixteen ids plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private ActivityAudioClipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's constructor order, not slot order: the first two are
        // ivEAdd from slot 13 and ivEReduce from slot 11. tvETime and tvSTime are cast to
        // StkTextView while the other labels are TextView. Each cast must match the view type in
        // the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[13]
                , (ImageView) bindings[11]
                , (ImageView) bindings[15]
                , (ImageView) bindings[16]
                , (ImageView) bindings[10]
                , (ImageView) bindings[8]
                , (ImageView) bindings[2]
                , (StkRelativeLayout) bindings[3]
                , (StkAudioTrackView) bindings[4]
                , (TextView) bindings[1]
                , (StkTextView) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[14]
                , (StkTextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // The root's own tag is cleared, and then this binding is recorded on it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks a pending rebind. requestRebind then schedules executeBindings, which
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored because the layout declares no variables, and true is returned for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind, because no view depends on bound data.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
}
