/*
 * Configures the shared other-income tax screen for year-end awards. It supplies the income type
 * and the title and input-hint strings, and passes each calculation result to TaxOtherRetActivity
 * for display.
 */
package flc.ast.fragment.tax;

import com.valtaza.calculator.tax.BaseTaxOtherFragment;
import com.valtaza.calculator.tax.model.TaxCalRetBean;

import flc.ast.activity.calculate.TaxOtherRetActivity;

import gzry.qxxt.tpxtl.R;

public class YearEndAwardFragment extends BaseTaxOtherFragment {
    @Override
    public com.valtaza.calculator.tax.util.IncomeType getIncomeType() {
        return com.valtaza.calculator.tax.util.IncomeType.YEAR_END_AWARD;
    }

    @Override
    public String getIncomeTitle() {
        return getString(R.string.year_end_awards_yuan);
    }

    @Override
    public String getEditTextHint() {
        return getString(R.string.input_year_end_awards);
    }

    @Override
    public void goCalRetActivity(TaxCalRetBean taxCalRetBean) {
        // mContext is handed to the activity's start helper together with the result bean.
        TaxOtherRetActivity.start(mContext, taxCalRetBean);
    }
}
