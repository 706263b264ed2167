/*
 * Shows the repayment figures of a LoanModel that start passes in the intent under the key "loan".
 * initData reads the model back and fills each text view from LoanModel's getters, formatting
 * money to two decimals followed by the yuan string. Each total repaid adds that method's interest
 * to the loan total.
 */
package com.valtaza.calculator.mortgage;

import android.content.Context;
import android.content.Intent;

import com.valtaza.calculator.databinding.ActivityMortRetBinding;
import com.valtaza.calculator.mortgage.model.LoanModel;

import gzry.qxxt.tpxtl.R;

import java.util.Locale;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.IntentUtil;

/**
 * The repayment of a loan, both ways: with equal instalments, the monthly payment, and with equal
 * principal, the first payment and the monthly decrease; each with its total interest and total
 * repayment.
 */
public class MortRetActivity extends BaseNoModelActivity<ActivityMortRetBinding> {

    public static void start(Context context, LoanModel loanModel) {
        Intent intent = IntentUtil.getIntent(context, MortRetActivity.class);
        // LoanModel is Serializable, so it goes into the extras whole. This key must match the one
        // initData reads.
        intent.putExtra("loan", loanModel);
        context.startActivity(intent);
    }

    @Override
    protected int onCreate() {
        return R.layout.activity_mort_ret;
    }

    @Override
    protected void initView() {
        mDataBinding.tvBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // The activity must be started through start; without the extra, loan is null and the next
        // line throws.
        LoanModel loan = (LoanModel) getIntent().getSerializableExtra("loan");
        mDataBinding.tvLoanTotal.setText(yuan(loan.getTotalAmount()));
        mDataBinding.tvMonths.setText(String.valueOf(loan.months));
        mDataBinding.tvInstalmentMonthly.setText(yuan(loan.getInstalmentMonthly()));
        mDataBinding.tvInstalmentInterest.setText(yuan(loan.getInstalmentInterest()));
        // For equal instalments the total repaid is loan plus interest: 1000000 plus 600000 shows
        // as 1600000.00 followed by the yuan string.
        mDataBinding.tvInstalmentTotal.setText(yuan(loan.getTotalAmount() + loan.getInstalmentInterest()));
        mDataBinding.tvPrincipalFirst.setText(yuan(loan.getPrincipalFirstMonth()));
        mDataBinding.tvPrincipalDecrease.setText(yuan(loan.getPrincipalMonthlyDecrease()));
        mDataBinding.tvPrincipalInterest.setText(yuan(loan.getPrincipalInterest()));
        mDataBinding.tvPrincipalTotal.setText(yuan(loan.getTotalAmount() + loan.getPrincipalInterest()));
    }

    private String yuan(double value) {
        // The locale decides the decimal mark, and the unit text comes from resources.
        return String.format(Locale.getDefault(), "%.2f", value) + getString(R.string.yuan);
    }
}
