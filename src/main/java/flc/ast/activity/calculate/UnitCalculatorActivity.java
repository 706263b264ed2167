/*
 * A unit converter screen with one UnitConvertFragment per UnitType and a vertical tab list whose
 * titles come from the unit_title string array. initView sets up the tabs. initData builds the
 * seven fragments and adds them to flFragment with the first one shown. A tab click marks that tab
 * selected, copies its title to the title bar, and shows the fragment at that position while
 * hiding the others.
 */
package flc.ast.activity.calculate;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.calculator.unit.constant.UnitType;

import flc.ast.BaseAc;
import flc.ast.adapter.UnitTabAdapter;
import flc.ast.databinding.ActivityUnitCalculatorBinding;
import flc.ast.fragment.tax.UnitConvertFragment;

import gzry.qxxt.tpxtl.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;

public class UnitCalculatorActivity extends BaseAc<ActivityUnitCalculatorBinding> {
    private UnitTabAdapter mUnitTabAdapter;
    private List<Fragment> mFragmentList;

    /**
     * Fragment order is the tab order. The unit_title array must list its titles in this same
     * order, length first and time last, or a tab would open the wrong converter.
     */
    private void initFragments() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(UnitConvertFragment.newInstance(UnitType.LENGTH));
        mFragmentList.add(UnitConvertFragment.newInstance(UnitType.AREA));
        mFragmentList.add(UnitConvertFragment.newInstance(UnitType.VOLUME));
        mFragmentList.add(UnitConvertFragment.newInstance(UnitType.WEIGHT));
        mFragmentList.add(UnitConvertFragment.newInstance(UnitType.TEMPERATURE));
        mFragmentList.add(UnitConvertFragment.newInstance(UnitType.SPEED));
        mFragmentList.add(UnitConvertFragment.newInstance(UnitType.TIME));
        // Index 0 makes the LENGTH converter the visible one at start.
        FragmentUtils.add(getSupportFragmentManager(), mFragmentList, R.id.flFragment, 0);
    }

    @Override
    public void initView() {
        getStatusBarDark(false);
        mDataBinding.tabList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mUnitTabAdapter = new UnitTabAdapter();
        mDataBinding.tabList.setAdapter(mUnitTabAdapter);
        mUnitTabAdapter.setOnItemClickListener(this);
        // Arrays.asList wraps the resource array as a fixed-size list for setList.
        mUnitTabAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.unit_title)));
        mDataBinding.backText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        initFragments();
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
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The whole list is notified so that both the old and the new selected rows redraw.
        mUnitTabAdapter.selectedPosition = position;
        mUnitTabAdapter.notifyDataSetChanged();
        mDataBinding.titleText.setText(mUnitTabAdapter.getItem(position));
        FragmentUtils.showHide(position, mFragmentList);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_unit_calculator;
    }
}
