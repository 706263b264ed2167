/*
 * Binds the thirteen id'd views of this layout into ActivityVoiceTransferBinding. The public
 * constructor has mapBindings fill a fourteen-slot array using sViewsWithIds, and the private one
 * casts each slot and forwards it in superclass parameter order. There are no variables or
 * observed fields, so a single dirty flag tracks whether the no-op rebind has run.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gzry.qxxt.tpxtl.R;

public class ActivityVoiceTransferBindingImpl extends ActivityVoiceTransferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 13 leave slot 0 for the root, so 14 slots are passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.tvResultLan, 2);
        sViewsWithIds.put(R.id.layoutPlay, 3);
        sViewsWithIds.put(R.id.recordingView, 4);
        sViewsWithIds.put(R.id.llRec, 5);
        sViewsWithIds.put(R.id.tvSrc, 6);
        sViewsWithIds.put(R.id.ivPlay, 7);
        sViewsWithIds.put(R.id.ivTransfer, 8);
        sViewsWithIds.put(R.id.ivCopy, 9);
        sViewsWithIds.put(R.id.tvResult, 10);
        sViewsWithIds.put(R.id.tvTime, 11);
        sViewsWithIds.put(R.id.textView, 12);
        sViewsWithIds.put(R.id.ivRecord, 13);
    }

    public ActivityVoiceTransferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityVoiceTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivCopy was mapped to 9, so bindings[9] is cast to TextView and passed first; ivRecord,
        // at the highest index of 13, goes third as an ImageView.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[13]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // The cast above assumes the root in slot 0 is a LinearLayout; its tag is cleared, and
        // then this binding is stored on it.
        setRootTag(root);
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
            // The flag is nonzero both from the field's all-ones start and from invalidateAll's 1,
            // until executeBindings writes 0.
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
        // Nothing is observed, so no field change ever triggers a rebind.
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
