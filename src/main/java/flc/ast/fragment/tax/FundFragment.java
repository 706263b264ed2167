/*
 * Housing-fund loan input screen: it inflates R.layout.fragment_fund and gives BaseMortFragment
 * only the fund amount, fund interest and year inputs. Every other view getter, including the
 * interest-method switch, returns null. The calculate button runs the inherited calculate(), and
 * goRetActivity opens MortRetActivity with the LoanModel it receives.
 */
package flc.ast.fragment.tax;

import android.view.View;

import com.valtaza.calculator.mortgage.BaseMortFragment;
import com.valtaza.calculator.mortgage.MortRetActivity;
import com.valtaza.calculator.mortgage.model.LoanModel;

import flc.ast.databinding.FragmentFundBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.view.InputUnitView;
import stark.common.basic.view.TextSwitch;

public class FundFragment extends BaseMortFragment<FragmentFundBinding> {
    @Override
    public int onCreate() {
        return R.layout.fragment_fund;
    }

    @Override
    public void initData() {
        // Routed through onCalculateClick so that the click's View argument is dropped before
        // calculate() runs.
        mDataBinding.btnCalculate.setOnClickListener(this::onCalculateClick);

    }

    @Override
    public InputUnitView getFundAmountView() {
        return mDataBinding.fundAmountInput;
    }

    @Override
    public InputUnitView getFundInterestView() {
        return mDataBinding.fundInterestInput;
    }

    @Override
    public TextSwitch getLoanMethodView() {
        return null;
    }

    @Override
    public InputUnitView getYearView() {
        return mDataBinding.yearInput;
    }

    @Override
    public InputUnitView getCommercialAmountView() {
        return null;
    }

    @Override
    public InputUnitView getCommercialInterestView() {
        return null;
    }

    /**
     * The LPR, discount and basis getters and both container getters return null, so this screen
     * has no LPR-based rate input, unlike CommercialFragment.
     */
    @Override
    public InputUnitView getLprView() {
        return null;
    }

    @Override
    public InputUnitView getInterestDiscountView() {
        return null;
    }

    @Override
    public InputUnitView getBasisInputView() {
        return null;
    }

    @Override
    public TextSwitch getBasisAddSubView() {
        return null;
    }

    @Override
    public View getLprBasisContainer() {
        return null;
    }

    @Override
    public View getBaseInterestContainer() {
        return null;
    }

    private void onCalculateClick(View v) {
        calculate();
    }

    @Override
    public TextSwitch getInterestMethodView() {
        return null;
    }

    @Override
    public void goRetActivity(LoanModel loanModel) {
        MortRetActivity.start(mContext, loanModel);
    }
}
