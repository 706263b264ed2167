/*
 * Binds the mortgage result layout. The static map gives each of the ten views with an id its own
 * slot, and the public constructor collects the root and those views into one array. The private
 * constructor casts each slot and passes it in the order the base constructor declares. There are
 * no variables or observed fields, so executeBindings only clears the dirty flag.
 */
package com.valtaza.calculator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gzry.qxxt.tpxtl.R;

public class ActivityMortRetBindingImpl extends ActivityMortRetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 holds the root LinearLayout. The slot order follows this
        // list, not the order of the fields.
        sViewsWithIds.put(R.id.tvBack, 1);
        sViewsWithIds.put(R.id.tvLoanTotal, 2);
        sViewsWithIds.put(R.id.tvMonths, 3);
        sViewsWithIds.put(R.id.tvInstalmentMonthly, 4);
        sViewsWithIds.put(R.id.tvInstalmentInterest, 5);
        sViewsWithIds.put(R.id.tvInstalmentTotal, 6);
        sViewsWithIds.put(R.id.tvPrincipalFirst, 7);
        sViewsWithIds.put(R.id.tvPrincipalDecrease, 8);
        sViewsWithIds.put(R.id.tvPrincipalInterest, 9);
        sViewsWithIds.put(R.id.tvPrincipalTotal, 10);
    }

    public ActivityMortRetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 counts the root plus the ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMortRetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is chosen by the map above to fit the alphabetical parameter list. For
        // example, tvInstalmentInterest was put at 5, so bindings[5] is the second view passed.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root so that the root view leads back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough because nothing here is bound to data.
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
