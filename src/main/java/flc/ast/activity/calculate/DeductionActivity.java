/*
 * Shows the deductions loaded by the view model and hands them back when the user leaves. The back
 * text and the system back key both go through onBackPressed. It stores the current list with
 * DataProvider and returns the list under the "deductions" extra with RESULT_OK, so leaving this
 * screen always reports success. The detail icon opens SpecDescActivity.
 */
package flc.ast.activity.calculate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valtaza.calculator.tax.adapter.DeductionAdapter;
import com.valtaza.calculator.tax.model.DataProvider;
import com.valtaza.calculator.tax.model.DeductionBean;
import com.valtaza.calculator.tax.viewmodel.DeductionViewModel;

import flc.ast.databinding.ActivityDeductionBinding;

import gzry.qxxt.tpxtl.R;

import java.util.ArrayList;

import stark.common.basic.base.BaseActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StatusBarUtils;

public class DeductionActivity extends BaseActivity<DeductionViewModel, ActivityDeductionBinding> {

    private DeductionAdapter mAdapter;

    public static void start(Activity activity, int reqCode) {
        Intent intent = new Intent(activity, DeductionActivity.class);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_deduction;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(false, this);
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivDetail.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mDataBinding.rvDeduction.setLayoutManager(manager);
        mAdapter = new DeductionAdapter();
        mDataBinding.rvDeduction.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // The observer is registered before the load is requested. Each emission replaces the
        // adapter's whole list.
        mViewModel.deductionList.observe(this, deductions -> {
            if (mAdapter != null) {
                mAdapter.setNewInstance(deductions);
            }
        });
        mViewModel.loadDeductions(this);
    }

    public ArrayList<DeductionBean> getDeductionBeanList() {
        // Returns null before initView has created the adapter. The cast needs the adapter's
        // backing list to be an ArrayList, because the result extra takes one.
        return mAdapter != null ? (ArrayList<DeductionBean>) mAdapter.getData() : null;
    }

    @Override
    public void onBackPressed() {
        // The list is saved first and then put in the result, and both steps use the list as it
        // stands at this moment.
        DataProvider.saveDeductions(getDeductionBeanList());
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("deductions", getDeductionBeanList());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        int resId = v.getId();
        if (resId == R.id.tvBack) {
            onBackPressed();
        } else if (resId == R.id.ivDetail) {
            startActivity(SpecDescActivity.class);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public DeductionViewModel initViewModel() {
        return new ViewModelProvider(this).get(DeductionViewModel.class);
    }

    @Override
    public void showError(Object o) {}

}
