/*
 * Holds final references to a RelativeLayout, a RecyclerView and eight TextViews from one layout,
 * storing each under a field name that differs from its parameter's name. The constructor assigns
 * them once, after passing the binding component, root and local field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityTaxCalRetBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView backText;
    @NonNull
    public final TextView companyJlAmountText;
    @NonNull
    public final TextView handSalaryText;
    @NonNull
    public final TextView personalGjjText;
    @NonNull
    public final TextView personalIncomeTaxText;
    @NonNull
    public final TextView personalJlAmountText;
    @NonNull
    public final TextView personalSheBaoText;
    @NonNull
    public final TextView salaryBeforeTaxText;

    /**
     * With eight TextViews in a row, only position decides which field each one fills. The fifth
     * view argument, tvHandSalary, becomes handSalaryText, so a subclass must keep this exact
     * order.
     */
    public ActivityTaxCalRetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlEv1Container
        , RecyclerView rvAmount
        , TextView tvBack
        , TextView tvCompanyJlAmount
        , TextView tvHandSalary
        , TextView tvPersonalGjj
        , TextView tvPersonalIncomeTax
        , TextView tvPersonalJlAmount
        , TextView tvPersonalSheBao
        , TextView tvSalaryBeforeTax
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Read the views through the field names: rlEv1Container is kept as rootLayout and
        // rvAmount as recyclerView.
        this.rootLayout = rlEv1Container;
        this.recyclerView = rvAmount;
        this.backText = tvBack;
        this.companyJlAmountText = tvCompanyJlAmount;
        this.handSalaryText = tvHandSalary;
        this.personalGjjText = tvPersonalGjj;
        this.personalIncomeTaxText = tvPersonalIncomeTax;
        this.personalJlAmountText = tvPersonalJlAmount;
        this.personalSheBaoText = tvPersonalSheBao;
        this.salaryBeforeTaxText = tvSalaryBeforeTax;
    }
}
