/*
 * Binds the tax calculation layout, rooted in a ScrollView, to the typed fields of its base class.
 * mapBindings walks the inflated tree and, guided by the id table, puts each of fourteen views
 * into its slot of a fifteen-slot array. The private constructor casts each slot to the field type
 * and hands them on in the base class's order. After setup the binding keeps only a dirty flag: it
 * has no variables or observed fields, so a rebind just clears the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.view.TextSwitch;

public class FragmentTaxCalBindingImpl extends FragmentTaxCalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run 1 to 14, e.g. salaryInput 1 and btnCalculate 14, leaving slot 0 for the root;
        // a new id here also needs the array size below raised.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.salaryInput, 1);
        sViewsWithIds.put(R.id.baseTypeSwitch, 2);
        sViewsWithIds.put(R.id.customBaseContainer, 3);
        sViewsWithIds.put(R.id.sheBaoBaseInput, 4);
        sViewsWithIds.put(R.id.gjjBaseInput, 5);
        sViewsWithIds.put(R.id.cityContainer, 6);
        sViewsWithIds.put(R.id.cityNameText, 7);
        sViewsWithIds.put(R.id.thresholdContainer, 8);
        sViewsWithIds.put(R.id.thresholdText, 9);
        sViewsWithIds.put(R.id.deductionContainer, 10);
        sViewsWithIds.put(R.id.deductionText, 11);
        sViewsWithIds.put(R.id.rateListToggle, 12);
        sViewsWithIds.put(R.id.rateRecycler, 13);
        sViewsWithIds.put(R.id.btnCalculate, 14);
    }

    public FragmentTaxCalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentTaxCalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot's view type: for example the second argument,
        // btnCalculate, reads slot 14, while salaryInput, eleventh, reads slot 1.
        super(bindingComponent, root, 0
            , (TextSwitch) bindings[2]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (EditText) bindings[5]
            , (TextView) bindings[12]
            , (RecyclerView) bindings[13]
            , (EditText) bindings[1]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            );
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
