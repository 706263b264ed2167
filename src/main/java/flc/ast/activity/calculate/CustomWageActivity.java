/*
 * Lets the user edit the wage rates of one city and returns the edited city to the caller. start
 * sends the city under the "wage" extra, and initViewModel reads it from the launch intent and
 * builds the view model around it. initView shows two rate lists: one built from the city and kept
 * in the view model so it survives re-creation, and one of default rates. Saving finishes only
 * when the view model reports the input valid, and then it returns the view model's city under the
 * same "wage" key.
 */
package flc.ast.activity.calculate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valtaza.calculator.tax.adapter.WageRateAdapter;
import com.valtaza.calculator.tax.model.CityWage;
import com.valtaza.calculator.tax.model.DataProvider;
import com.valtaza.calculator.tax.model.WageRateBean;
import com.valtaza.calculator.tax.viewmodel.CustomWageViewModel;

import flc.ast.databinding.ActivityCustomWageBinding;

import gzry.qxxt.tpxtl.R;

import java.util.List;

import stark.common.basic.base.BaseActivity;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StatusBarUtils;

public class CustomWageActivity extends BaseActivity<CustomWageViewModel, ActivityCustomWageBinding> {

    public static void start(Activity activity, CityWage wageBean, int reqCode) {
        Intent intent = new Intent(activity, CustomWageActivity.class);
        intent.putExtra("wage", wageBean);
        // The result comes back to the caller's onActivityResult with this request code.
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_custom_wage;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(false, this);
        LinearLayoutManager managerSpec = new LinearLayoutManager(this);
        mDataBinding.rvSpec.setLayoutManager(managerSpec);
        WageRateAdapter adapterSpec = new WageRateAdapter(true);
        // Load the rate items once and keep them in the view model
        List<WageRateBean> wageRateList = mViewModel.wageRateList;
        // A null list means the view model is new. After re-creation the kept list is reused with
        // whatever state its items hold, instead of being rebuilt from the city.
        if (wageRateList == null) {
            wageRateList = DataProvider.getWageRateItems(mViewModel.cityWage);
            mViewModel.wageRateList = wageRateList;
        }
        adapterSpec.dataList = wageRateList;
        // dataList is assigned directly, so the adapter has to be told that its data changed.
        adapterSpec.notifyDataSetChanged();
        mDataBinding.rvSpec.setAdapter(adapterSpec);

        LinearLayoutManager managerDef = new LinearLayoutManager(this);
        mDataBinding.rvDefault.setLayoutManager(managerDef);
        WageRateAdapter adapterDef = new WageRateAdapter(false);
        adapterDef.dataList = mViewModel.getDefaultRateList(this);
        adapterDef.notifyDataSetChanged();
        mDataBinding.rvDefault.setAdapter(adapterDef);

        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.tvBack.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil judges too close to the previous one are dropped, so a quick
        // double tap does not run save or back twice.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tvBack) {
            onBackPressed();
        } else if (id == R.id.ivSave) {
            save();
        } else {
            super.onClick(v);
        }
    }

    public void save() {
        if (!mViewModel.checkValid()) {
            return;
        }
        Intent intent = new Intent();
        // Returns the view model's city, not a fresh read of the launch intent, under the same key
        // start used.
        intent.putExtra("wage", mViewModel.cityWage);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public CustomWageViewModel initViewModel() {
        Intent intent = getIntent();
        CityWage cityWage = null;
        if (intent != null) {
            cityWage = (CityWage) intent.getSerializableExtra("wage");
        }
        // Copied into an effectively final local so that the anonymous factory can capture it.
        CityWage finalCityWage = cityWage;
        // The factory runs only when no CustomWageViewModel exists yet for this activity. On
        // re-creation the provider returns the existing one, and the city read above is ignored.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new CustomWageViewModel(finalCityWage);
            }
        }).get(CustomWageViewModel.class);
    }

    @Override
    public void showError(Object o) {}
}
