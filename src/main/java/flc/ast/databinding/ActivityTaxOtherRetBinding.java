/*
 * Holds final references to a StkRelativeLayout and four TextViews from one layout. The
 * constructor assigns each once, under a field name different from its parameter name.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityTaxOtherRetBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout rootLayout;
    @NonNull
    public final TextView backText;
    @NonNull
    public final TextView handSalaryText;
    @NonNull
    public final TextView personalIncomeTaxText;
    @NonNull
    public final TextView salaryBeforeTaxText;

    /**
     * Position alone separates the four TextViews, so subclasses must pass tvBack, tvHandSalary,
     * tvPersonalIncomeTax and tvPreTaxIncome in that order.
     */
    public ActivityTaxOtherRetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkRelativeLayout rlEv5Container
        , TextView tvBack
        , TextView tvHandSalary
        , TextView tvPersonalIncomeTax
        , TextView tvPreTaxIncome
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rlEv5Container;
        this.backText = tvBack;
        this.handSalaryText = tvHandSalary;
        this.personalIncomeTaxText = tvPersonalIncomeTax;
        // The last TextView, passed as tvPreTaxIncome, is read back as salaryBeforeTaxText.
        this.salaryBeforeTaxText = tvPreTaxIncome;
    }
}
