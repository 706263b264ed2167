/*
 * Looks up ten views of a tax result screen by id and hands them to ActivityTaxCalRetBinding,
 * which keeps them for callers. Nothing is bound to data: setVariable stores nothing and
 * onFieldChange never reports a change. The one dirty bit set by invalidateAll is cleared by
 * executeBindings without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gzry.qxxt.tpxtl.R;

public class ActivityTaxCalRetBindingImpl extends ActivityTaxCalRetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 10 come from these ids; mapBindings puts the root in slot 0, giving the array
     * size of 11 used below.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tvBack, 1);
        viewIdMap.put(R.id.tv_hand_salary, 2);
        viewIdMap.put(R.id.tv_salary_before_tax, 3);
        viewIdMap.put(R.id.tv_personal_she_bao, 4);
        viewIdMap.put(R.id.tv_personal_gjj, 5);
        viewIdMap.put(R.id.tv_personal_income_tax, 6);
        viewIdMap.put(R.id.tv_personal_jl_amount, 7);
        viewIdMap.put(R.id.tv_company_jl_amount, 8);
        viewIdMap.put(R.id.rv_amount, 9);
        viewIdMap.put(R.id.rlEv1Container, 10);
    }

    public ActivityTaxCalRetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, viewIdMap));
    }
    private ActivityTaxCalRetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow alphabetical order of view id, not slot order. rlEv1Container (10) and
        // rv_amount (9) come first, then tvBack (1) and tv_company_jl_amount (8), and so on to
        // tv_salary_before_tax (3). Swapping two TextView slots would still compile but wire the
        // wrong views.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[10]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding after the slot 0 LinearLayout's own tag is cleared
        // above.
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
