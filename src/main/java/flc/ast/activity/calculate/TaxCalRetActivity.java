/*
 * Shows a tax calculation result. start passes a TaxCalBean input in the intent under "cal_model",
 * initData hands it to TaxCalRetViewModel.calculate and observes resultLiveData, and onResult
 * sends each delivered result to updateUiContent. updateUiContent fills the text fields and a
 * recycler list. A tap on the tvBack view leaves the screen.
 */
package flc.ast.activity.calculate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.NumberUtils;
import com.valtaza.calculator.tax.adapter.TaxCalRetAdapter;
import com.valtaza.calculator.tax.model.TaxCalBean;
import com.valtaza.calculator.tax.model.TaxCalRetBean;
import com.valtaza.calculator.tax.viewmodel.TaxCalRetViewModel;

import flc.ast.databinding.ActivityTaxCalRetBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.base.BaseActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StatusBarUtils;

public class TaxCalRetActivity extends BaseActivity<TaxCalRetViewModel, ActivityTaxCalRetBinding> {
    private void onResult(TaxCalRetBean data) {
        updateUiContent(data);
    }

    /**
     * The extra key must match the one initData reads back, and the bean goes in as a
     * Serializable.
     */
    public static void start(Context context, TaxCalBean taxCalBean) {
        Intent i = IntentUtil.getIntent(context, TaxCalRetActivity.class);
        i.putExtra("cal_model", taxCalBean);
        context.startActivity(i);
    }

    @SuppressLint("SetTextI18n")
    private void updateUiContent(@NonNull TaxCalRetBean calRetBean) {
        // Every amount is formatted to two fraction digits, so 3500.5 shows as 3500.50.
        mDataBinding.handSalaryText.setText(NumberUtils.format(calRetBean.handSalary, 2));
        mDataBinding.salaryBeforeTaxText.setText(NumberUtils.format(calRetBean.salaryBeforeTax, 2));
        mDataBinding.personalSheBaoText.setText(NumberUtils.format(calRetBean.personalSheBao, 2));
        mDataBinding.personalGjjText.setText(NumberUtils.format(calRetBean.personalGjj, 2));
        mDataBinding.personalIncomeTaxText.setText(NumberUtils.format(calRetBean.personalIncomeTax, 2));
        // Only the two contribution amounts carry a label, built as the localized string plus ": "
        // in front of the number.
        mDataBinding.personalJlAmountText.setText(getString(R.string.personal_jl_amount) + ": " + NumberUtils.format(calRetBean.personalJlAmount, 2));
        mDataBinding.companyJlAmountText.setText(getString(R.string.company_jl_amount) + ": " + NumberUtils.format(calRetBean.companyJlAmount, 2));


        // The list is rebuilt on every result. A new layout manager and a new adapter are made,
        // and the adapter's dataList is assigned directly from getRetItemList before the adapter
        // is attached.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mDataBinding.recyclerView.setLayoutManager(layoutManager);
        TaxCalRetAdapter adapter = new TaxCalRetAdapter();
        adapter.dataList = mViewModel.getRetItemList(this, calRetBean);
        adapter.notifyDataSetChanged();
        mDataBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        Intent i = getIntent();
        TaxCalBean taxCalBean = null;
        // If the intent or its extra is missing, calculate is skipped but the observer below is
        // still registered, so the screen shows only what resultLiveData holds or later receives.
        if (i != null) {
            taxCalBean = (TaxCalBean) i.getSerializableExtra("cal_model");
        }
        if (taxCalBean != null) {
            mViewModel.calculate(taxCalBean);
        }
        mViewModel.resultLiveData.observe(this, this::onResult);
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(false, this);
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rootLayout);
        mDataBinding.backText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Repeated taps inside FastClickUtil's window are dropped before any handling.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.tvBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_tax_cal_ret;
    }

    @Override
    public void showError(Object msgId) {

    }

    @NonNull
    @Override
    public TaxCalRetViewModel initViewModel() {
        // The provider returns the same instance across configuration changes of this activity
        // instead of a new one each time.
        return new ViewModelProvider(this).get(TaxCalRetViewModel.class);
    }
}
