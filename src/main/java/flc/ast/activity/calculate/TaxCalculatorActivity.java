/*
 * Hosts three tax calculators as fragments, with a vertical tab list to switch between them.
 * initView creates the fragments in a fixed order and adds them to flFragment with the first one
 * shown. initData then fills the tabs with matching titles. A tab click marks that tab selected,
 * shows its title without line breaks, and shows the fragment at the same position while hiding
 * the rest.
 */
package flc.ast.activity.calculate;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.CalculatorAdapter;
import flc.ast.databinding.ActivityTaxCalculatorBinding;
import flc.ast.fragment.tax.RemunerationFragment;
import flc.ast.fragment.tax.TaxCalFragment;
import flc.ast.fragment.tax.YearEndAwardFragment;

import gzry.qxxt.tpxtl.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;

public class TaxCalculatorActivity extends BaseAc<ActivityTaxCalculatorBinding> {

    private CalculatorAdapter mCalculatorAdapter;
    /**
     * This list has the same order as the tab titles, so one tab position indexes both lists.
     */
    private List<Fragment> mFragmentList;

    /**
     * Uses mCalculatorAdapter, which initView creates, so this must run after initView.
     */
    private void getTitleData() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.tax_title_1) + getString(R.string.tax_title_1_1));
        list.add(getString(R.string.tax_title_2));
        list.add(getString(R.string.tax_title_3) + getString(R.string.tax_title_3_1));
        mCalculatorAdapter.setList(list);


        // The regex drops carriage returns and newlines so the title bar gets a single line, e.g.
        // "A\nB" becomes "AB".
        String replaceText = list.get(0).replaceAll("\\r|\n", "");
        mDataBinding.titleText.setText(replaceText);
    }

    @Override
    public void initView() {
        getStatusBarDark(false);
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new TaxCalFragment());
        mFragmentList.add(new YearEndAwardFragment());
        mFragmentList.add(new RemunerationFragment());
        FragmentUtils.add(getSupportFragmentManager(), mFragmentList, R.id.flFragment, 0);
        mDataBinding.tabList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mCalculatorAdapter = new CalculatorAdapter();
        mDataBinding.tabList.setAdapter(mCalculatorAdapter);
        mCalculatorAdapter.setOnItemClickListener(this);
        mDataBinding.titleText.setOnClickListener(this);
        mDataBinding.backText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getTitleData();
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
        // Setting selectedPosition and then notifying the whole list makes every row rebind
        // against the new selection.
        mCalculatorAdapter.selectedPosition = position;
        mCalculatorAdapter.notifyDataSetChanged();
        String replaceText = mCalculatorAdapter.getItem(position).replaceAll("\\r|\n", "");
        mDataBinding.titleText.setText(replaceText);
        // Shows the fragment at position and hides the others, so position 1 shows
        // YearEndAwardFragment.
        FragmentUtils.showHide(position, mFragmentList);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_tax_calculator;
    }
}
