/*
 * Displays an already computed TaxCalRetBean that start passes under "cal_model". It shows
 * handSalary, personalIncomeTax and salaryBeforeTax, each formatted to two decimal places. Unlike
 * TaxCalRetActivity it has no view model and does no calculation, and initData does nothing. A tap
 * on the tvBack view goes back.
 */
package flc.ast.activity.calculate;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.NumberUtils;
import com.valtaza.calculator.tax.model.TaxCalRetBean;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityTaxOtherRetBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class TaxOtherRetActivity extends BaseAc<ActivityTaxOtherRetBinding> {


    public static void start(Context context, TaxCalRetBean model) {
        Intent i = IntentUtil.getIntent(context, TaxOtherRetActivity.class);
        i.putExtra("cal_model", model);
        context.startActivity(i);
    }

    @Override
    public void initView() {
        getStatusBarDark(false);
        getStartEvent5(mDataBinding.rootLayout);

        // The values are written once in initView, so the screen shows the bean as it was when
        // start was called.
        Intent intent = getIntent();
        if (intent != null) {
            TaxCalRetBean taxCalRetBean = (TaxCalRetBean) intent.getSerializableExtra("cal_model");
            mDataBinding.handSalaryText.setText(NumberUtils.format(taxCalRetBean.handSalary, 2));
            mDataBinding.personalIncomeTaxText.setText(NumberUtils.format(taxCalRetBean.personalIncomeTax, 2));
            mDataBinding.salaryBeforeTaxText.setText(NumberUtils.format(taxCalRetBean.salaryBeforeTax, 2));
        }
        mDataBinding.backText.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.tvBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_tax_other_ret;
    }
}
