/*
 * Input screen from R.layout.fragment_group that gives BaseMortFragment both the commercial-loan
 * inputs (amount, interest, LPR, discount, basis and their containers) and the fund-loan inputs
 * (amount, interest), plus the year input and the interest-method switch. Only getLoanMethodView
 * returns null. The calculate button runs the inherited calculate(), and goRetActivity passes the
 * LoanModel it receives to MortRetActivity.
 */
package flc.ast.fragment.tax;

import android.view.View;

import com.valtaza.calculator.mortgage.BaseMortFragment;
import com.valtaza.calculator.mortgage.MortRetActivity;
import com.valtaza.calculator.mortgage.model.LoanModel;

import flc.ast.databinding.FragmentGroupBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.view.InputUnitView;
import stark.common.basic.view.TextSwitch;

public class GroupFragment extends BaseMortFragment<FragmentGroupBinding> {
    @Override
    public int onCreate() {
        return R.layout.fragment_group;
    }

    @Override
    public void initData() {
        // onCalculateClick only forwards to calculate(). It exists so the listener can be a method
        // reference that accepts the View argument.
        mDataBinding.btnCalculate.setOnClickListener(this::onCalculateClick);

    }

    @Override
    public InputUnitView getCommercialAmountView() {
        return mDataBinding.commercialAmountInput;
    }

    @Override
    public TextSwitch getLoanMethodView() {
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
        // This getter and getFundInterestView return real views, while CommercialFragment returns
        // null for both, so the base class gets the fund inputs alongside the commercial ones.
        return mDataBinding.fundAmountInput;
    }

    @Override
    public InputUnitView getFundInterestView() {
        return mDataBinding.fundInterestInput;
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
        MortRetActivity.start(mContext, loanModel);
    }
}
