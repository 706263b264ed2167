/*
 * Pulls eleven form views out of a layout with a ScrollView root and feeds them to the abstract
 * binding in its parameter order. mapBindings fills a twelve-slot array from the id table, and the
 * private constructor casts each slot, tags the root and calls invalidateAll. The layout binds no
 * variables or observed fields, so every later rebind just resets the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.view.InputUnitView;
import stark.common.basic.view.TextSwitch;

public class FragmentMortCommercialBindingImpl extends FragmentMortCommercialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 match those in FragmentGroupBindingImpl, and here yearInput and
        // btnCalculate take 10 and 11.
        sViewsWithIds.put(R.id.commercialAmountInput, 1);
        sViewsWithIds.put(R.id.interestMethodSwitch, 2);
        sViewsWithIds.put(R.id.lprBasisContainer, 3);
        sViewsWithIds.put(R.id.lprInput, 4);
        sViewsWithIds.put(R.id.basisAddSubSwitch, 5);
        sViewsWithIds.put(R.id.basisInput, 6);
        sViewsWithIds.put(R.id.baseInterestContainer, 7);
        sViewsWithIds.put(R.id.commercialInterestInput, 8);
        sViewsWithIds.put(R.id.interestDiscountInput, 9);
        sViewsWithIds.put(R.id.yearInput, 10);
        sViewsWithIds.put(R.id.btnCalculate, 11);
    }

    public FragmentMortCommercialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root ScrollView plus eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMortCommercialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced example: interestDiscountInput is the seventh parameter and reads bindings[9],
        // the slot that R.id.interestDiscountInput maps to.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (TextSwitch) bindings[5]
            , (InputUnitView) bindings[6]
            , (TextView) bindings[11]
            , (InputUnitView) bindings[1]
            , (InputUnitView) bindings[8]
            , (InputUnitView) bindings[9]
            , (TextSwitch) bindings[2]
            , (LinearLayout) bindings[3]
            , (InputUnitView) bindings[4]
            , (InputUnitView) bindings[10]
            );
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is defined, so a value of 1 means everything is dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading the long under the lock also avoids a torn 64-bit read, which the Java
            // memory model allows for unsynchronized non-volatile longs.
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
        // No observables are registered here, so every change reports false and triggers no
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this reset, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
