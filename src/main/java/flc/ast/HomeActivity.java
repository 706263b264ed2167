package flc.ast;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import java.util.Arrays;
import java.util.List;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.ManagerFragment;
import flc.ast.fragment.ToolFragment;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * The app's start. It hosts the pages and shows one at a time: each tab in llTab carries the page
 * type of its page as its tag, and a tap shows the page whose getPageType() matches and hides the
 * others.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /** The pages, in tab order; the first shows at the start. */
    private final List<BaseNoModelFragment<?>> mPages = Arrays.asList(new HomeFragment(), new ManagerFragment(),
            new ToolFragment());

    @Override
    protected int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (BaseNoModelFragment<?> page : mPages) {
            transaction.add(R.id.flContainer, page).hide(page);
        }
        transaction.commitNow();
        for (int i = 0; i < mDataBinding.llTab.getChildCount(); i++) {
            mDataBinding.llTab.getChildAt(i).setOnClickListener(this);
        }
        if (!mPages.isEmpty()) {
            showPage(mPages.get(0).getPageType());
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onClickCallback(View v) {
        if (v.getParent() == mDataBinding.llTab) {
            showPage(Integer.parseInt(String.valueOf(v.getTag())));
        }
    }

    private void showPage(int pageType) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (BaseNoModelFragment<?> page : mPages) {
            if (page.getPageType() == pageType) {
                transaction.show(page);
            } else {
                transaction.hide(page);
            }
        }
        transaction.commitNow();
        for (int i = 0; i < mDataBinding.llTab.getChildCount(); i++) {
            View tab = mDataBinding.llTab.getChildAt(i);
            tab.setSelected(String.valueOf(pageType).equals(String.valueOf(tab.getTag())));
        }
    }
}
