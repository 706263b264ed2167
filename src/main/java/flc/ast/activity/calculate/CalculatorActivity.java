package flc.ast.activity.calculate;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.calculator.general.CalViewModel;

import flc.ast.databinding.ActivityCalculatorBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.base.BaseActivity;
import stark.common.basic.utils.StatusBarUtils;

/**
 * Screen of the basic calculator. Key presses go to CalViewModel, and the two displays change only
 * through its g and h observers.
 */
public class CalculatorActivity extends BaseActivity<CalViewModel, ActivityCalculatorBinding> {

    private void showPrimaryResult(com.valtaza.calculator.general.d displayState) {
        updateViewText(mDataBinding.tvPrimary, displayState);
    }

    private void showSecondaryResult(com.valtaza.calculator.general.d displayState) {
        updateViewText(mDataBinding.tvSecondary, displayState);
    }

    /**
     * Nothing happens when either argument is null, so a LiveData value that is still null leaves
     * the view untouched. The text is taken from the a field. A size of zero or less keeps the
     * current text size.
     */
    private void updateViewText(TextView view, com.valtaza.calculator.general.d displayState) {
        if (view != null && displayState != null) {
            view.setText(displayState.a);
            // A positive value is the text size to apply
            if (displayState.b > 0) {
                view.setTextSize(displayState.b);
            }
        }
    }

    @Override
    public void initData() {
        // These observers are bound to this activity's lifecycle, so updates arrive only while it
        // is started and are removed on destroy. After a rotation the latest value is delivered
        // again.
        mViewModel.g.observe(this, displayState -> showPrimaryResult(displayState));
        mViewModel.h.observe(this, displayState -> showSecondaryResult(displayState));
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(false, this);
        // Every key shares the one onClick below. A key added to the layout must be registered
        // here and also given a branch there.
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.btnAC.setOnClickListener(this);
        mDataBinding.btnDivide.setOnClickListener(this);
        mDataBinding.btnMulti.setOnClickListener(this);
        mDataBinding.btnDelete.setOnClickListener(this);
        mDataBinding.btn7.setOnClickListener(this);
        mDataBinding.btn8.setOnClickListener(this);
        mDataBinding.btn9.setOnClickListener(this);
        mDataBinding.btnSub.setOnClickListener(this);
        mDataBinding.btn4.setOnClickListener(this);
        mDataBinding.btn5.setOnClickListener(this);
        mDataBinding.btn6.setOnClickListener(this);
        mDataBinding.btnAdd.setOnClickListener(this);
        mDataBinding.btn1.setOnClickListener(this);
        mDataBinding.btn2.setOnClickListener(this);
        mDataBinding.btn3.setOnClickListener(this);
        mDataBinding.btn0.setOnClickListener(this);
        mDataBinding.btnPoint.setOnClickListener(this);
        mDataBinding.btnExcess.setOnClickListener(this);
        mDataBinding.btnEqual.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_calculator;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Input is refused once the main display holds more than 20 characters
        if (id == R.id.tvBack) {
            finish();
        } else if (id == R.id.btnAC) {
            mViewModel.a();
        } else if (id == R.id.btnDelete) {
            mViewModel.c();
        } else if (id == R.id.btnDivide) {
            if (!(mViewModel.g.getValue() != null && mViewModel.g.getValue().a.length() > 20)) {
                // The operator passed on is the button's own label, so changing the label text in
                // the layout changes what the view model receives.
                mViewModel.b(mDataBinding.btnDivide.getText().toString());
            } else {
                ToastUtils.d(R.string.calculator_tips);
            }
        } else if (id == R.id.btnEqual) {
            mViewModel.d();
        } else if (id == R.id.btnExcess) {
            if (mViewModel.g.getValue() != null && mViewModel.g.getValue().a.length() > 20) {
                ToastUtils.d(R.string.calculator_tips);
                return;
            }
        } else if (id == R.id.btnMulti) {
            if (!(mViewModel.g.getValue() != null && mViewModel.g.getValue().a.length() > 20)) {
                mViewModel.b(mDataBinding.btnMulti.getText().toString());
            } else {
                ToastUtils.d(R.string.calculator_tips);
            }
        } else if (id == R.id.btnAdd) {
            if (!(mViewModel.g.getValue() != null && mViewModel.g.getValue().a.length() > 20)) {
                mViewModel.b(mDataBinding.btnAdd.getText().toString());
            } else {
                ToastUtils.d(R.string.calculator_tips);
            }
        } else if (id == R.id.btnSub) {
            if (!(mViewModel.g.getValue() != null && mViewModel.g.getValue().a.length() > 20)) {
                mViewModel.b(mDataBinding.btnSub.getText().toString());
            } else {
                ToastUtils.d(R.string.calculator_tips);
            }
        } else if (id == R.id.btnPoint) {
            if (!(mViewModel.g.getValue() != null && mViewModel.g.getValue().a.length() > 20)) {
                mViewModel.f(mDataBinding.btnPoint.getText().toString());
            } else {
                ToastUtils.d(R.string.calculator_tips);
            }
        } else if (id == R.id.btn0) {
            if (!(mViewModel.g.getValue() != null && mViewModel.g.getValue().a.length() > 20)) {
                // Digits go to e, the point goes to f and operators go to b. Keep each new key on
                // the method used by its group.
                mViewModel.e(mDataBinding.btn0.getText().toString());
            } else {
                ToastUtils.d(R.string.calculator_tips);
            }
        } else if (id == R.id.btn1) {
            if (!(mViewModel.g.getValue() != null && mViewModel.g.getValue().a.length() > 20)) {
                mViewModel.e(mDataBinding.btn1.getText().toString());
            } else {
                ToastUtils.d(R.string.calculator_tips);
            }
        } else if (id == R.id.btn2) {
            if (!(mViewModel.g.getValue() != null && mViewModel.g.getValue().a.length() > 20)) {
                mViewModel.e(mDataBinding.btn2.getText().toString());
            } else {
                ToastUtils.d(R.string.calculator_tips);
            }
        } else if (id == R.id.btn3) {
            if (!(mViewModel.g.getValue() != null && mViewModel.g.getValue().a.length() > 20)) {
                mViewModel.e(mDataBinding.btn3.getText().toString());
            } else {
                ToastUtils.d(R.string.calculator_tips);
            }
        } else if (id == R.id.btn4) {
            if (!(mViewModel.g.getValue() != null && mViewModel.g.getValue().a.length() > 20)) {
                mViewModel.e(mDataBinding.btn4.getText().toString());
            } else {
                ToastUtils.d(R.string.calculator_tips);
            }
        } else if (id == R.id.btn5) {
            if (!(mViewModel.g.getValue() != null && mViewModel.g.getValue().a.length() > 20)) {
                mViewModel.e(mDataBinding.btn5.getText().toString());
            } else {
                ToastUtils.d(R.string.calculator_tips);
            }
        } else if (id == R.id.btn6) {
            if (!(mViewModel.g.getValue() != null && mViewModel.g.getValue().a.length() > 20)) {
                mViewModel.e(mDataBinding.btn6.getText().toString());
            } else {
                ToastUtils.d(R.string.calculator_tips);
            }
        } else if (id == R.id.btn7) {
            if (!(mViewModel.g.getValue() != null && mViewModel.g.getValue().a.length() > 20)) {
                mViewModel.e(mDataBinding.btn7.getText().toString());
            } else {
                ToastUtils.d(R.string.calculator_tips);
            }
        } else if (id == R.id.btn8) {
            if (!(mViewModel.g.getValue() != null && mViewModel.g.getValue().a.length() > 20)) {
                mViewModel.e(mDataBinding.btn8.getText().toString());
            } else {
                ToastUtils.d(R.string.calculator_tips);
            }
        } else if (id == R.id.btn9) {
            if (!(mViewModel.g.getValue() != null && mViewModel.g.getValue().a.length() > 20)) {
                mViewModel.e(mDataBinding.btn9.getText().toString());
            } else {
                ToastUtils.d(R.string.calculator_tips);
            }
        }
    }

    @Override
    public void showError(Object err) {
    }

    @Override
    public CalViewModel initViewModel() {
        // The view model is scoped to this activity, so it and its display state survive
        // configuration changes.
        return new ViewModelProvider(this).get(CalViewModel.class);
    }
}
