/*
 * Hosts three house-loan calculators as fragments, switched through a vertical list of titles.
 * Titles and fragments share positions: CommercialFragment is 0, FundFragment is 1 and
 * GroupFragment is 2. Tapping a title marks it as selected, shows its text in the header, and
 * shows the matching fragment while hiding the others.
 */
package flc.ast.activity.calculate;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FragmentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.CalculatorAdapter;
import flc.ast.databinding.ActivityHouseCalculatorBinding;
import flc.ast.fragment.tax.CommercialFragment;
import flc.ast.fragment.tax.FundFragment;
import flc.ast.fragment.tax.GroupFragment;

import gzry.qxxt.tpxtl.R;

import java.util.ArrayList;
import java.util.List;

public class HouseCalculatorActivity extends BaseAc<ActivityHouseCalculatorBinding> {

    private CalculatorAdapter mCalculatorAdapter;

    private List<Fragment> mFragmentList;

    @Override
    public int onCreate() {
        return R.layout.activity_house_calculator;
    }

    @Override
    public void initView() {
        getStatusBarDark(false);
        getStartEvent1(mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.rvCalculator.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mCalculatorAdapter = new CalculatorAdapter();
        mDataBinding.rvCalculator.setAdapter(mCalculatorAdapter);
        mCalculatorAdapter.setOnItemClickListener(this);

        mFragmentList = new ArrayList<>();
        mFragmentList.add(new CommercialFragment());
        mFragmentList.add(new FundFragment());
        mFragmentList.add(new GroupFragment());
        // All three fragments are added at once and index 0 is shown first, which matches the
        // first title that getTitleData puts in the header.
        FragmentUtils.add(getSupportFragmentManager(), mFragmentList, R.id.flFragment, 0);
    }

    @Override
    public void initData() {
        getTitleData();
    }

    private void getTitleData() {
        List<String> list = new ArrayList<>();
        // The header strips carriage returns and newlines, so a title joined from two strings
        // shows on one line there, while the list keeps it exactly as built.
        list.add(getString(R.string.house_title_1) + getString(R.string.house_title_1_1));
        list.add(getString(R.string.house_title_2));
        list.add(getString(R.string.house_title_3) + getString(R.string.house_title_3_1));
        mCalculatorAdapter.setList(list);

        String item = list.get(0);
        item = item.replaceAll("\\r|\n", "");
        mDataBinding.tvTitle.setText(item);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The adapter redraws every row so the highlight moves from the old position to the new
        // one.
        mCalculatorAdapter.selectedPosition = position;
        mCalculatorAdapter.notifyDataSetChanged();
        String title = mCalculatorAdapter.getItem(position);
        title = title.replaceAll("\\r|\n", "");
        mDataBinding.tvTitle.setText(title);
        // position indexes mFragmentList directly, so the title list and the fragment list must
        // have the same length and order.
        FragmentUtils.showHide(position, mFragmentList);
    }

}
