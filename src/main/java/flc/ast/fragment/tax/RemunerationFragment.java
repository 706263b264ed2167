/*
 * Configures BaseTaxOtherFragment for a pre-tax income entry: it supplies the input hint, the
 * income title and IncomeType.REMUNERATION. goCalRetActivity opens TaxOtherRetActivity with the
 * TaxCalRetBean it receives.
 */
package flc.ast.fragment.tax;

import com.valtaza.calculator.tax.BaseTaxOtherFragment;
import com.valtaza.calculator.tax.model.TaxCalRetBean;
import com.valtaza.calculator.tax.util.IncomeType;

import flc.ast.activity.calculate.TaxOtherRetActivity;

import gzry.qxxt.tpxtl.R;

public class RemunerationFragment extends BaseTaxOtherFragment {
    @Override
    public String getEditTextHint() {
        return getString(R.string.input_pre_tax_income);
    }

    @Override
    public String getIncomeTitle() {
        return getString(R.string.pre_tax_income_yuan);
    }

    @Override
    public IncomeType getIncomeType() {
        // Tells the base class which income category to work with.
        return IncomeType.REMUNERATION;
    }

    @Override
    public void goCalRetActivity(TaxCalRetBean taxCalRetBean) {
        TaxOtherRetActivity.start(mContext, taxCalRetBean);

    }
}
