/*
 * Reads a one-off income from a text field, taxes it by the subclass's IncomeType and hands a
 * TaxCalRetBean to the subclass's result screen. initView fills the title and hint from the
 * subclass and wires the button to calculate, which validates, computes and forwards in one pass.
 */
package com.valtaza.calculator.tax;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.calculator.databinding.FragmentTaxOtherBinding;
import com.valtaza.calculator.tax.model.TaxCalRetBean;
import com.valtaza.calculator.tax.util.IncomeType;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * The form for a one-off income: the amount goes through its income type's tax rule and the result
 * to goCalRetActivity. Subclasses give the type, the field's title and hint, and the result screen.
 */
public abstract class BaseTaxOtherFragment extends BaseNoModelFragment<FragmentTaxOtherBinding> {

    @Override
    protected int onCreate() {
        return R.layout.fragment_tax_other;
    }

    @Override
    protected void initView() {
        mDataBinding.tvIncomeTitle.setText(getIncomeTitle());
        mDataBinding.etIncome.setHint(getEditTextHint());
        mDataBinding.btnCalculate.setOnClickListener(v -> calculate());
    }

    @Override
    protected void initData() {
    }

    /**
     * Blank or non-numeric text counts as 0, so it is rejected just like zero and negative
     * amounts, and the hint doubles as the error toast.
     */
    private void calculate() {
        double income;
        try {
            income = Double.parseDouble(mDataBinding.etIncome.getText().toString().trim());
        } catch (NumberFormatException e) {
            income = 0;
        }
        if (income <= 0) {
            ToastUtils.showShort(getEditTextHint());
            return;
        }
        TaxCalRetBean ret = new TaxCalRetBean();
        ret.salaryBeforeTax = income;
        ret.personalIncomeTax = getIncomeType().tax(income);
        // Only tax comes off here; no insurance is taken. For REMUNERATION at 10000: taxable 8000,
        // tax 1600, handSalary 8400.
        ret.handSalary = income - ret.personalIncomeTax;
        goCalRetActivity(ret);
    }

    public abstract String getEditTextHint();

    public abstract String getIncomeTitle();

    public abstract IncomeType getIncomeType();

    public abstract void goCalRetActivity(TaxCalRetBean taxCalRetBean);
}
