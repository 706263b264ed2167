/*
 * Static description screen: apart from the status bar setup, it only attaches a click listener to
 * backText.
 */
package flc.ast.activity.calculate;

import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySpecDescBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StatusBarUtils;

public class SpecDescActivity extends BaseAc<ActivitySpecDescBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_spec_desc;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(false, this);
        mDataBinding.backText.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Repeat taps that come too fast are ignored. Otherwise a tvBack id goes back, and any
        // other id goes to the base class.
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

}
