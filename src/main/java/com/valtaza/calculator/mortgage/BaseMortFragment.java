package com.valtaza.calculator.mortgage;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.calculator.mortgage.model.LoanModel;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.view.InputUnitView;
import stark.common.basic.view.TextSwitch;

/**
 * A mortgage form. Subclasses hand over their views; a getter returns null for a part the form
 * lacks. The commercial rate is the LPR plus or minus basis points (interest method 0), or the base
 * rate times a discount (method 1). Amounts are entered in ten thousand yuan, rates in percent,
 * the term in years.
 */
public abstract class BaseMortFragment<B extends ViewDataBinding> extends BaseNoModelFragment<B> {

    @Override
    public void initView() {
        TextSwitch interestMethod = getInterestMethodView();
        if (interestMethod != null) {
            interestMethod.setListener(this::showInterestMethod);
            showInterestMethod(interestMethod.getSelPos());
        }
    }

    private void showInterestMethod(int selPos) {
        getLprBasisContainer().setVisibility(selPos == 0 ? View.VISIBLE : View.GONE);
        getBaseInterestContainer().setVisibility(selPos == 0 ? View.GONE : View.VISIBLE);
    }

    /** Reads the form into a LoanModel for goRetActivity; an empty or zero field stops it with a toast. */
    public void calculate() {
        LoanModel model = new LoanModel();
        Double years = read(getYearView());
        if (years == null) {
            return;
        }
        model.months = (int) Math.round(years * 12);
        if (getCommercialAmountView() != null) {
            Double amount = read(getCommercialAmountView());
            Double rate = amount == null ? null : commercialRate();
            if (rate == null) {
                return;
            }
            model.commercialAmount = amount * 10000;
            model.commercialRate = rate;
        }
        if (getFundAmountView() != null) {
            Double amount = read(getFundAmountView());
            Double rate = amount == null ? null : read(getFundInterestView());
            if (rate == null) {
                return;
            }
            model.fundAmount = amount * 10000;
            model.fundRate = rate;
        }
        goRetActivity(model);
    }

    private Double commercialRate() {
        if (getInterestMethodView() == null || getInterestMethodView().getSelPos() == 0) {
            Double lpr = read(getLprView());
            if (lpr == null) {
                return null;
            }
            double basisPoints = number(getBasisInputView().getText());
            return lpr + (getBasisAddSubView().getSelPos() == 0 ? basisPoints : -basisPoints) / 100;
        }
        Double baseRate = read(getCommercialInterestView());
        Double discount = baseRate == null ? null : read(getInterestDiscountView());
        return discount == null ? null : baseRate * discount;
    }

    /** The positive number in the field, or null after a toast when there is none. */
    private Double read(InputUnitView view) {
        double value = number(view.getText());
        if (value <= 0) {
            ToastUtils.showShort(R.string.please_input_value);
            return null;
        }
        return value;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public abstract InputUnitView getCommercialAmountView();

    public abstract InputUnitView getCommercialInterestView();

    public abstract InputUnitView getLprView();

    public abstract InputUnitView getInterestDiscountView();

    public abstract InputUnitView getBasisInputView();

    public abstract InputUnitView getYearView();

    public abstract InputUnitView getFundAmountView();

    public abstract InputUnitView getFundInterestView();

    /** The repayment method, where a form offers one; the result shows both methods. */
    public abstract TextSwitch getLoanMethodView();

    public abstract TextSwitch getBasisAddSubView();

    public abstract TextSwitch getInterestMethodView();

    public abstract View getLprBasisContainer();

    public abstract View getBaseInterestContainer();

    public abstract void goRetActivity(LoanModel loanModel);
}
