/*
 * Lists cities with their wage data, with a letter bar for jumping, and returns the picked city to
 * the caller. A normal pick is returned at once under "wage". Picking the custom entry opens
 * CustomWageActivity instead, and when that screen returns RESULT_OK its intent is passed straight
 * on as this screen's result. The view model supplies the list through LiveData, and this screen
 * never asks it to load.
 */
package flc.ast.activity.calculate;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valtaza.calculator.tax.adapter.PickItemAdapter;
import com.valtaza.calculator.tax.model.CityWage;
import com.valtaza.calculator.tax.model.DataProvider;
import com.valtaza.calculator.tax.viewmodel.SelectCityViewModel;

import flc.ast.databinding.ActivitySelectCityBinding;

import gzry.qxxt.tpxtl.R;

import java.util.Arrays;

import stark.common.basic.base.BaseActivity;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StatusBarUtils;

public class SelectCityActivity extends BaseActivity<SelectCityViewModel, ActivitySelectCityBinding> {

    /**
     * Name of the list entry that opens the custom wage editor instead of returning directly.
     */
    private static final String CUSTOM = "自定义";
    private static final int REQ_CUSTOM_WAGE = 1;

    private PickItemAdapter mAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_select_city;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(false, this);
        mDataBinding.tvBack.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mDataBinding.rvCity.setLayoutManager(manager);
        mAdapter = new PickItemAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the view model's cityWageList by adapter position. That list must therefore
            // hold the same cities, in the same order, as the list that the LiveData gave the
            // adapter.
            CityWage cityWage = mViewModel.cityWageList.get(position);
            if (CUSTOM.equals(cityWage.cityName)) {
                CustomWageActivity.start(this, cityWage, REQ_CUSTOM_WAGE);
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("wage", cityWage);
            setResult(RESULT_OK, intent);
            finish();
        });
        mDataBinding.rvCity.setAdapter(mAdapter);
        mDataBinding.letterBar.setLetters(Arrays.asList(DataProvider.LETTERS));
        // Moves the first item for the chosen letter to the top of the list, because the offset is
        // 0.
        mDataBinding.letterBar.setOnLetterChangeListener((index, letter) -> scrollToLetter(manager, mAdapter, letter));
    }

    private static void scrollToLetter(LinearLayoutManager manager, PickItemAdapter adapter, String letter) {
        int position = adapter.getLetterPosition(letter);
        manager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void initData() {
        mViewModel.cityWageLiveData.observe(this, wageBeanList -> {
            if (mAdapter != null) {
                mAdapter.setNewInstance(wageBeanList);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor leaves this screen open so the user can pick again.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQ_CUSTOM_WAGE) {
            // The editor's intent already carries the city under "wage", so it is forwarded
            // unchanged.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tvBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public SelectCityViewModel initViewModel() {
        return new ViewModelProvider(this).get(SelectCityViewModel.class);
    }

    @Override
    public void showError(Object o) {}

}
