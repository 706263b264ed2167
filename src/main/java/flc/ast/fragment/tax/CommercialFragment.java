/*
 * Commercial-loan input screen: it inflates R.layout.fragment_mort_commercial and gives
 * BaseMortFragment the commercial amount, interest, LPR, discount and basis inputs, their
 * containers, the year input and the interest-method switch through overridden getters. Tapping
 * btnCalculate runs the inherited calculate(). goRetActivity opens MortRetActivity with the
 * LoanModel it is given. The loan-method getter and both fund getters return null, so this screen
 * supplies no fund inputs.
 */
package flc.ast.fragment.tax;

import android.view.View;

import com.valtaza.calculator.mortgage.BaseMortFragment;
import com.valtaza.calculator.mortgage.MortRetActivity;
import com.valtaza.calculator.mortgage.model.LoanModel;

import flc.ast.databinding.FragmentMortCommercialBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.view.InputUnitView;
import stark.common.basic.view.TextSwitch;

public class CommercialFragment extends BaseMortFragment<FragmentMortCommercialBinding> {
    @Override
    public int onCreate() {
        return R.layout.fragment_mort_commercial;
    }

    @Override
    public void initData() {
        // The click goes through onCalculateClick, which drops the View argument so that
        // calculate(), which takes no parameters, can run.
        mDataBinding.btnCalculate.setOnClickListener(this::onCalculateClick);

    }

    @Override
    public InputUnitView getCommercialAmountView() {
        return mDataBinding.commercialAmountInput;
    }

    @Override
    public TextSwitch getLoanMethodView() {
        // Null here, and in getFundAmountView and getFundInterestView, means this screen gives the
        // base class no such control.
        return null;
    }

    @Override
    public InputUnitView getCommercialInterestView() {
        return mDataBinding.commercialInterestInput;
    }

    @Override
    public InputUnitView getLprView() {
        return mDataBinding.lprInput;
    }

    @Override
    public InputUnitView getInterestDiscountView() {
        return mDataBinding.interestDiscountInput;
    }

    @Override
    public InputUnitView getBasisInputView() {
        return mDataBinding.basisInput;
    }

    @Override
    public TextSwitch getBasisAddSubView() {
        return mDataBinding.basisAddSubSwitch;
    }

    @Override
    public View getLprBasisContainer() {
        return mDataBinding.lprBasisContainer;
    }

    @Override
    public View getBaseInterestContainer() {
        return mDataBinding.baseInterestContainer;
    }

    @Override
    public InputUnitView getYearView() {
        return mDataBinding.yearInput;
    }

    @Override
    public InputUnitView getFundAmountView() {
        return null;
    }

    @Override
    public InputUnitView getFundInterestView() {
        return null;
    }

    private void onCalculateClick(View v) {
        calculate();
    }

    @Override
    public TextSwitch getInterestMethodView() {
        return mDataBinding.interestMethodSwitch;
    }

    @Override
    public void goRetActivity(LoanModel loanModel) {
        // Starts the result screen from the fragment's mContext, passing along the LoanModel
        // unchanged.
        MortRetActivity.start(mContext, loanModel);
    }
}
