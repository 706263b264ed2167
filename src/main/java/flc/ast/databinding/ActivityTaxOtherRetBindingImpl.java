/*
 * Looks up five views of a tax result screen and gives them to ActivityTaxOtherRetBinding; the
 * binding carries no variables, so its update cycle only sets and clears one dirty bit.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityTaxOtherRetBindingImpl extends ActivityTaxOtherRetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four TextViews take slots 1 to 4 and the StkRelativeLayout takes slot 5, so mapBindings
     * below is asked for 6 slots, with slot 0 being the root.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tvBack, 1);
        viewIdMap.put(R.id.tv_hand_salary, 2);
        viewIdMap.put(R.id.tv_personal_income_tax, 3);
        viewIdMap.put(R.id.tv_pre_tax_income, 4);
        viewIdMap.put(R.id.rlEv5Container, 5);
    }

    public ActivityTaxOtherRetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, viewIdMap));
    }
    private ActivityTaxOtherRetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The StkRelativeLayout from slot 5 leads because rlEv5Container sorts before the tv ids,
        // which then follow in slot order 1 to 4.
        super(bindingComponent, root, 0
            , (StkRelativeLayout) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable fields exist here, so nothing is kept; the method reports true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the superclass was given 0 local fields, so there is no observed
        // field to react to.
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
