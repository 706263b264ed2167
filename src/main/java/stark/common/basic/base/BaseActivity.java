package stark.common.basic.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.lifecycle.BaseViewModel;

/**
 * A BaseNoModelActivity with a view model: mViewModel comes from initViewModel() before initView() and
 * initData() run.
 */
public abstract class BaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BaseNoModelActivity<DB> {

    protected VM mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mViewModel = initViewModel();
        super.onCreate(savedInstanceState);
    }

    protected abstract VM initViewModel();

    protected abstract void showError(Object err);
}
