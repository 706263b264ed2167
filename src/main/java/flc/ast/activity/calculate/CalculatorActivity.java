/*
 * Drives a keypad calculator screen. initView sends every key to one click handler, and onClick
 * turns each press into a CalViewModel call. initData observes the view model's two LiveData
 * displays and copies each DisplayState into the primary or secondary TextView. The activity holds
 * no calculation state of its own; the expression lives in the view model from initViewModel.
 * Digit, point and operator keys are gated on the current length of the main display, while clear,
 * delete and equals are not gated.
 */
package flc.ast.activity.calculate;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.calculator.general.CalViewModel;
import com.valtaza.calculator.general.DisplayState;

import flc.ast.databinding.ActivityCalculatorBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.base.BaseActivity;
import stark.common.basic.utils.StatusBarUtils;

/**
 * Screen of the basic calculator. Key presses go to CalViewModel, and the two displays change only
 * through its mainDisplay and resultDisplay observers.
 */
public class CalculatorActivity extends BaseActivity<CalViewModel, ActivityCalculatorBinding> {

    /**
     * Called from the mainDisplay observer each time that LiveData emits, passing the state on
     * unchanged for the primary TextView.
     */
    private void showPrimaryResult(DisplayState displayState) {
        updateViewText(mDataBinding.tvPrimary, displayState);
    }

    /**
     * Called from the resultDisplay observer, so the secondary TextView follows the view model's
     * result state rather than anything computed here.
     */
    private void showSecondaryResult(DisplayState displayState) {
        updateViewText(mDataBinding.tvSecondary, displayState);
    }

    /**
     * Nothing happens when either argument is null, so a LiveData value that is still null leaves
     * the view untouched. The text is taken from the text field. A size of zero or less keeps the
     * current text size.
     */
    private void updateViewText(TextView view, DisplayState displayState) {
        if (view != null && displayState != null) {
            view.setText(displayState.text);
            // A positive value is the text size to apply
            if (displayState.textSize > 0) {
                view.setTextSize(displayState.textSize);
            }
        }
    }

    @Override
    public void initData() {
        // Both observers are tied to this activity's lifecycle, so they receive values only while
        // it is started and are removed when it is destroyed. On becoming active each gets the
        // latest value if one was set, which refills both displays after a rotation.
        mViewModel.mainDisplay.observe(this, displayState -> showPrimaryResult(displayState));
        mViewModel.resultDisplay.observe(this, displayState -> showSecondaryResult(displayState));
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(false, this);
        // Every key shares the activity as its listener and is told apart by view id in onClick. A
        // button added to the layout does nothing until it is registered here and given a branch
        // there.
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
        // The test is a strict > 20. A main display text of exactly 20 characters still accepts a
        // key, and only once it is 21 or longer do the gated keys show the calculator_tips toast.
        // When mainDisplay holds no value yet, the test is false and the key is accepted.
        int id = v.getId();
        // Input is refused once the main display holds more than 20 characters
        if (id == R.id.tvBack) {
            // Back only closes the screen; the activity-scoped view model is cleared with it when
            // it finishes.
            finish();
        } else if (id == R.id.btnAC) {
            // Clear and delete skip the length check, so an over-long expression can always be
            // shrunk or wiped.
            mViewModel.clearAll();
        } else if (id == R.id.btnDelete) {
            mViewModel.backspace();
        } else if (id == R.id.btnDivide) {
            if (!(mViewModel.mainDisplay.getValue() != null && mViewModel.mainDisplay.getValue().text.length() > 20)) {
                // The operator sent is the button's own label text, so the layout's label decides
                // which symbol CalViewModel receives. The same holds for every digit, point and
                // operator key below.
                mViewModel.inputOperator(mDataBinding.btnDivide.getText().toString());
            } else {
                ToastUtils.showShort(R.string.calculator_tips);
            }
        } else if (id == R.id.btnEqual) {
            // Equals is not gated, so an expression that already passed the limit can still be
            // evaluated.
            mViewModel.calculate();
        } else if (id == R.id.btnExcess) {
            if (mViewModel.mainDisplay.getValue() != null && mViewModel.mainDisplay.getValue().text.length() > 20) {
                ToastUtils.showShort(R.string.calculator_tips);
                return;
            }
        } else if (id == R.id.btnMulti) {
            if (!(mViewModel.mainDisplay.getValue() != null && mViewModel.mainDisplay.getValue().text.length() > 20)) {
                mViewModel.inputOperator(mDataBinding.btnMulti.getText().toString());
            } else {
                ToastUtils.showShort(R.string.calculator_tips);
            }
        } else if (id == R.id.btnAdd) {
            if (!(mViewModel.mainDisplay.getValue() != null && mViewModel.mainDisplay.getValue().text.length() > 20)) {
                mViewModel.inputOperator(mDataBinding.btnAdd.getText().toString());
            } else {
                ToastUtils.showShort(R.string.calculator_tips);
            }
        } else if (id == R.id.btnSub) {
            if (!(mViewModel.mainDisplay.getValue() != null && mViewModel.mainDisplay.getValue().text.length() > 20)) {
                mViewModel.inputOperator(mDataBinding.btnSub.getText().toString());
            } else {
                ToastUtils.showShort(R.string.calculator_tips);
            }
        } else if (id == R.id.btnPoint) {
            if (!(mViewModel.mainDisplay.getValue() != null && mViewModel.mainDisplay.getValue().text.length() > 20)) {
                mViewModel.inputDecimal(mDataBinding.btnPoint.getText().toString());
            } else {
                ToastUtils.showShort(R.string.calculator_tips);
            }
        } else if (id == R.id.btn0) {
            if (!(mViewModel.mainDisplay.getValue() != null && mViewModel.mainDisplay.getValue().text.length() > 20)) {
                // Digits go to inputDigit, the point goes to inputDecimal and operators go to
                // inputOperator. Keep each new key on the method used by its group.
                mViewModel.inputDigit(mDataBinding.btn0.getText().toString());
            } else {
                ToastUtils.showShort(R.string.calculator_tips);
            }
        } else if (id == R.id.btn1) {
            if (!(mViewModel.mainDisplay.getValue() != null && mViewModel.mainDisplay.getValue().text.length() > 20)) {
                mViewModel.inputDigit(mDataBinding.btn1.getText().toString());
            } else {
                ToastUtils.showShort(R.string.calculator_tips);
            }
        } else if (id == R.id.btn2) {
            if (!(mViewModel.mainDisplay.getValue() != null && mViewModel.mainDisplay.getValue().text.length() > 20)) {
                mViewModel.inputDigit(mDataBinding.btn2.getText().toString());
            } else {
                ToastUtils.showShort(R.string.calculator_tips);
            }
        } else if (id == R.id.btn3) {
            if (!(mViewModel.mainDisplay.getValue() != null && mViewModel.mainDisplay.getValue().text.length() > 20)) {
                mViewModel.inputDigit(mDataBinding.btn3.getText().toString());
            } else {
                ToastUtils.showShort(R.string.calculator_tips);
            }
        } else if (id == R.id.btn4) {
            if (!(mViewModel.mainDisplay.getValue() != null && mViewModel.mainDisplay.getValue().text.length() > 20)) {
                mViewModel.inputDigit(mDataBinding.btn4.getText().toString());
            } else {
                ToastUtils.showShort(R.string.calculator_tips);
            }
        } else if (id == R.id.btn5) {
            if (!(mViewModel.mainDisplay.getValue() != null && mViewModel.mainDisplay.getValue().text.length() > 20)) {
                mViewModel.inputDigit(mDataBinding.btn5.getText().toString());
            } else {
                ToastUtils.showShort(R.string.calculator_tips);
            }
        } else if (id == R.id.btn6) {
            if (!(mViewModel.mainDisplay.getValue() != null && mViewModel.mainDisplay.getValue().text.length() > 20)) {
                mViewModel.inputDigit(mDataBinding.btn6.getText().toString());
            } else {
                ToastUtils.showShort(R.string.calculator_tips);
            }
        } else if (id == R.id.btn7) {
            if (!(mViewModel.mainDisplay.getValue() != null && mViewModel.mainDisplay.getValue().text.length() > 20)) {
                mViewModel.inputDigit(mDataBinding.btn7.getText().toString());
            } else {
                ToastUtils.showShort(R.string.calculator_tips);
            }
        } else if (id == R.id.btn8) {
            if (!(mViewModel.mainDisplay.getValue() != null && mViewModel.mainDisplay.getValue().text.length() > 20)) {
                mViewModel.inputDigit(mDataBinding.btn8.getText().toString());
            } else {
                ToastUtils.showShort(R.string.calculator_tips);
            }
        } else if (id == R.id.btn9) {
            if (!(mViewModel.mainDisplay.getValue() != null && mViewModel.mainDisplay.getValue().text.length() > 20)) {
                mViewModel.inputDigit(mDataBinding.btn9.getText().toString());
            } else {
                ToastUtils.showShort(R.string.calculator_tips);
            }
        }
    }

    @Override
    public void showError(Object err) {
    }

    @Override
    public CalViewModel initViewModel() {
        // A ViewModelProvider scoped to this activity returns the same CalViewModel across
        // configuration changes. The expression survives a rotation and is re-sent to the new
        // observers registered in initData.
        return new ViewModelProvider(this).get(CalViewModel.class);
    }
}
