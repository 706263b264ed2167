/*
 * Fills the bank result screen's binding from an eight-slot array built by mapBindings, with the
 * root LinearLayout at slot 0. Each mapped view is cast to the type the superclass constructor
 * expects. A single dirty flag, with no variables or expressions, records whether executeBindings
 * still has to run.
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

import gzry.qxxt.tpxtl.R;

public class ActivityBankResultBindingImpl extends ActivityBankResultBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        // ivCopy takes the last slot, 7, yet it is the first view passed to super.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.tvBack, 1);
        viewIndexMap.put(R.id.ivImg, 2);
        viewIndexMap.put(R.id.llCenter, 3);
        viewIndexMap.put(R.id.tvRet, 4);
        viewIndexMap.put(R.id.tvBankName, 5);
        viewIndexMap.put(R.id.tvCardNumber, 6);
        viewIndexMap.put(R.id.ivCopy, 7);
    }

    public ActivityBankResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root slot plus the seven ids at slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIndexMap));
    }

    private ActivityBankResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Mapping: ivCopy←7, ivImg←2, llCenter←3, tvBack←1, tvBankName←5, tvCardNumber←6, tvRet←4.
        // tvRet is cast to LinearLayout, so the layout must declare that id as a LinearLayout or
        // ClassCastException follows.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (ImageView) bindings[2], (LinearLayout) bindings[3],
                (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[6], (LinearLayout) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag used, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings for later instead of running it on the calling thread.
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
            // There are no layout variables: the call reports true for any id and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change notification is never consumed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because there are no expressions to apply to
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
