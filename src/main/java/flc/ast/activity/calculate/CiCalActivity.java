/*
 * Collects an amount, a percentage rate and an integer duration from text fields, plus four menu
 * choices (project, method, rate type and duration unit), into one CiCalculator and shows the
 * computed amount. Each popup menu is built by showMenu from an array of string ids, and its
 * select handler maps the chosen position back to an enum on the calculator. Pressing calculate
 * validates the fields in order, stores them on the calculator and runs cal. A successful result
 * is shown with two decimals and kept with the settings in a CiDetailRet, which the detail link
 * hands to CiDetailActivity.
 */
package flc.ast.activity.calculate;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.valtaza.calculator.ci.model.CiCalculator;
import com.valtaza.calculator.ci.model.CiDetailRet;
import com.valtaza.calculator.ci.model.CiDurationUnit;
import com.valtaza.calculator.ci.model.CiEachDetail;
import com.valtaza.calculator.ci.model.CiErr;
import com.valtaza.calculator.ci.model.CiMethod;
import com.valtaza.calculator.ci.model.CiProject;
import com.valtaza.calculator.ci.model.CiRate;

import flc.ast.databinding.ActivityCiCalBinding;

import gzry.qxxt.tpxtl.R;

import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;

public class CiCalActivity extends BaseNoModelActivity<ActivityCiCalBinding> {

    /**
     * One calculator for the screen's lifetime. Its current enums decide the initial labels in
     * initView, and each menu selection and each valid field value is written into it.
     */
    private CiCalculator mCiCalculator = new CiCalculator();
    /**
     * Stays null until the first successful calculation, so the detail link does nothing before
     * then. An error or a later menu change leaves the last one in place.
     */
    private CiDetailRet mCiDetailRet;
    /**
     * The same two-decimal text shown in tvResult, without the yuan suffix, handed to the detail
     * screen.
     */
    private String mCount;

    /**
     * Fields are checked in the order amount, rate, duration, and each valid value is written to
     * the calculator before the next is read. A failure on a later field therefore returns with
     * the earlier values already stored. The failing field gets focus and the please_input_value
     * toast.
     */
    private void handleClickCal() {
        String amountText = mDataBinding.etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amountText)) {
            mDataBinding.etAmount.requestFocus();
            ToastUtils.showShort(R.string.please_input_value);
            return;
        }
        double amount;
        try {
            amount = Double.parseDouble(amountText);
        } catch (NumberFormatException e) {
            // A lone point is not a number either
            mDataBinding.etAmount.requestFocus();
            ToastUtils.showShort(R.string.please_input_value);
            return;
        }
        mCiCalculator.setAmount(amount);

        String rateText = mDataBinding.etRate.getText().toString().trim();
        if (TextUtils.isEmpty(rateText)) {
            mDataBinding.etRate.requestFocus();
            ToastUtils.showShort(R.string.please_input_value);
            return;
        }
        float rate;
        try {
            // The rate is typed as a percentage, so an entry of 3.5 is stored as 0.035.
            rate = Float.parseFloat(rateText) / 100;
        } catch (NumberFormatException e) {
            mDataBinding.etRate.requestFocus();
            ToastUtils.showShort(R.string.please_input_value);
            return;
        }
        mCiCalculator.setRate(rate);

        String durationText = mDataBinding.etDuration.getText().toString().trim();
        if (TextUtils.isEmpty(durationText)) {
            mDataBinding.etDuration.requestFocus();
            ToastUtils.showShort(R.string.please_input_value);
            return;
        }
        int duration = Integer.parseInt(durationText);
        mCiCalculator.setDuration(duration);

        mCiCalculator.cal(new CiCalculator.Callback() {
            @Override
            public void onResult(double result, @NonNull List<CiEachDetail> details) {
                // %.2f rounds to two places in the default locale, so a result of 1234.567 shows
                // as 1234.57 followed by the yuan string.
                mDataBinding.tvResult.setText(String.format("%.2f", result) + getString(R.string.yuan));
                mDataBinding.tvLookDetail.setVisibility(View.VISIBLE);
                mCount = String.format("%.2f", result);
                // A fresh CiDetailRet replaces the previous one. It records the project, method,
                // amount, rate settings and duration behind this result, together with the
                // per-period details. The detail screen then matches this run even if the menus
                // change afterwards.
                mCiDetailRet = new CiDetailRet();
                mCiDetailRet.ciProject = mCiCalculator.getCiProject();
                mCiDetailRet.ciMethod = mCiCalculator.getCiMethod();
                mCiDetailRet.amount = mCiCalculator.getAmount();
                mCiDetailRet.ciRate = mCiCalculator.getCiRate();
                mCiDetailRet.rate = mCiCalculator.getRate();
                mCiDetailRet.ciDurationUnit = mCiCalculator.getCiDurationUnit();
                mCiDetailRet.duration = mCiCalculator.getDuration();
                mCiDetailRet.detailList = details;
            }

            @Override
            public void onError(@NonNull CiErr ciErr) {
                // Only the message is shown. tvResult, the detail link and mCiDetailRet keep
                // whatever an earlier successful run left.
                ToastUtils.showShort(ciErr.getMsg());
            }
        });
    }

    private void handleClickLookDetail() {
        if (mCiDetailRet != null) {
            CiDetailActivity.start(this, mCiDetailRet, mCount);
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.eventContainer);

        mDataBinding.ivBack.setOnClickListener(this::handleBackClick);
        updateCiProjectView();
        mDataBinding.tvProject.setOnClickListener(this::handleProjClick);

        // The initial labels mirror the calculator's current choices. Each final else covers DAY
        // and any other value, the same mapping the select handlers use.
        if (mCiCalculator.getCiMethod() == CiMethod.YEAR) {
            mDataBinding.tvMethod.setText(R.string.cal_ci_anfl);
        } else if (mCiCalculator.getCiMethod() == CiMethod.MONTH) {
            mDataBinding.tvMethod.setText(R.string.cal_ci_ayfl);
        } else {
            mDataBinding.tvMethod.setText(R.string.cal_ci_arfl);
        }
        mDataBinding.tvMethod.setOnClickListener(this::handleMethodClick);

        if (mCiCalculator.getCiRate() == CiRate.YEAR) {
            mDataBinding.tvRateType.setText(R.string.cal_ci_nll);
        } else if (mCiCalculator.getCiRate() == CiRate.MONTH) {
            mDataBinding.tvRateType.setText(R.string.cal_ci_yll);
        } else {
            mDataBinding.tvRateType.setText(R.string.cal_ci_rll);
        }
        mDataBinding.tvRateType.setOnClickListener(this::handleRateClick);

        if (mCiCalculator.getCiDurationUnit() == CiDurationUnit.YEAR) {
            mDataBinding.tvDurationUnit.setText(R.string.cal_ci_year);
        } else if (mCiCalculator.getCiDurationUnit() == CiDurationUnit.MONTH) {
            mDataBinding.tvDurationUnit.setText(R.string.cal_ci_month);
        } else {
            mDataBinding.tvDurationUnit.setText(R.string.cal_ci_day);
        }
        mDataBinding.tvDurationUnit.setOnClickListener(this::handleDurationUnitClick);

        // Only calculate and the detail link go through onClickCallback; the four menu labels use
        // the method references above.
        mDataBinding.btnCal.setOnClickListener(this);
        mDataBinding.tvLookDetail.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.btnCal) {
            handleClickCal();
        } else if (v.getId() == R.id.tvLookDetail) {
            handleClickLookDetail();
        }
    }

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(false, this);
        return R.layout.activity_ci_cal;
    }

    void handleBackClick(View v) {
        onBackPressed();
    }

    void handleProjClick(View v) {
        showCiProjMenu();
    }

    private void updateCiProjectView() {
        // The amount and result labels swap the same two strings between projects, and the result
        // label turns red for CAL_INCOME and blue otherwise. Switching project changes what the
        // amount field stands for without touching its contents.
        if (mCiCalculator.getCiProject() == CiProject.CAL_INCOME) {
            mDataBinding.tvProject.setText(R.string.cal_ci_flzz_jssy);
            mDataBinding.tvAmountLabel.setText(R.string.cal_ci_crbj_xz_m);
            mDataBinding.tvResultLabel.setText(R.string.cal_ci_bxhj_zz_m);
            mDataBinding.tvResultLabel.setTextColor(Color.parseColor("#FF0000"));
        } else {
            mDataBinding.tvProject.setText(R.string.cal_ci_flxz_fsbj);
            mDataBinding.tvAmountLabel.setText(R.string.cal_ci_bxhj_zz_m);
            mDataBinding.tvResultLabel.setText(R.string.cal_ci_crbj_xz_m);
            mDataBinding.tvResultLabel.setTextColor(Color.parseColor("#0000FF"));
        }
    }

    private void showCiProjMenu() {
        int[] ids = {R.string.cal_ci_flzz_jssy, R.string.cal_ci_flxz_fsbj};
        showMenu(mDataBinding.tvProject, ids, this::handleProjSelected);
    }

    void handleProjSelected(int position, String text) {
        // Position 0 is the first id in showCiProjMenu; any other position selects CAL_PRINCIPAL.
        if (position == 0) {
            mCiCalculator.setCiProject(CiProject.CAL_INCOME);
        } else {
            mCiCalculator.setCiProject(CiProject.CAL_PRINCIPAL);
        }
        // The whole project view is refreshed, not just tvProject, because the labels and colour
        // depend on the project. The result already shown stays until calculate is pressed again.
        updateCiProjectView();
    }

    /**
     * Entries are resolved from ids in array order, so the position passed to the listener is the
     * index into ids, and every select handler relies on that order. The list is attached to the
     * tapped view and destroyed on dismiss, so a new popup is built on each tap.
     */
    private void showMenu(View view, int[] ids, OnSelectListener onSelectListener) {
        int len = ids.length;
        String[] strArr = new String[len];
        for (int i = 0; i < len; i++) {
            strArr[i] = getResources().getString(ids[i]);
        }
        new XPopup.Builder(this)
                .hasShadowBg(false)
                .isTouchThrough(true)
                .isDestroyOnDismiss(true)
                .atView(view)
                .isCenterHorizontal(false)
                .hasShadowBg(false)
                .asAttachList(strArr, null, onSelectListener)
                .setContentGravity(Gravity.CENTER)
                .show();
    }

    void handleRateClick(View v) {
        showCiRateMenu();
    }

    private void showCiRateMenu() {
        int[] ids = {R.string.cal_ci_nll, R.string.cal_ci_yll, R.string.cal_ci_rll};
        showMenu(mDataBinding.tvRateType, ids, this::handleRateSelected);
    }

    void handleRateSelected(int position, String text) {
        // Positions follow the ids array in showCiRateMenu: 0 is yearly, 1 is monthly, and
        // anything else is daily.
        if (position == 0) {
            mDataBinding.tvRateType.setText(R.string.cal_ci_nll);
            mCiCalculator.setCiRate(CiRate.YEAR);
        } else if (position == 1) {
            mDataBinding.tvRateType.setText(R.string.cal_ci_yll);
            mCiCalculator.setCiRate(CiRate.MONTH);
        } else {
            mDataBinding.tvRateType.setText(R.string.cal_ci_rll);
            mCiCalculator.setCiRate(CiRate.DAY);
        }
    }

    void handleDurationUnitClick(View v) {
        showCiDurationUnitMenu();
    }

    private void showCiDurationUnitMenu() {
        int[] ids = {R.string.cal_ci_year, R.string.cal_ci_month, R.string.cal_ci_day};
        showMenu(mDataBinding.tvDurationUnit, ids, this::handleDurationUnitSelected);
    }

    void handleDurationUnitSelected(int position, String text) {
        // Positions follow showCiDurationUnitMenu: 0 is YEAR, 1 is MONTH, and anything else is
        // DAY. Only the calculator's unit changes; the duration field keeps its number.
        if (position == 0) {
            mDataBinding.tvDurationUnit.setText(R.string.cal_ci_year);
            mCiCalculator.setCiDurationUnit(CiDurationUnit.YEAR);
        } else if (position == 1) {
            mDataBinding.tvDurationUnit.setText(R.string.cal_ci_month);
            mCiCalculator.setCiDurationUnit(CiDurationUnit.MONTH);
        } else {
            mDataBinding.tvDurationUnit.setText(R.string.cal_ci_day);
            mCiCalculator.setCiDurationUnit(CiDurationUnit.DAY);
        }
    }

    void handleMethodClick(View v) {
        showCiMethodMenu();
    }

    private void showCiMethodMenu() {
        int[] ids = {R.string.cal_ci_anfl, R.string.cal_ci_ayfl, R.string.cal_ci_arfl};
        showMenu(mDataBinding.tvMethod, ids, this::handleMethodSelected);
    }

    void handleMethodSelected(int position, String text) {
        // Positions follow showCiMethodMenu: 0 is YEAR, 1 is MONTH, and anything else is DAY,
        // matching the initial label mapping in initView.
        if (position == 0) {
            mDataBinding.tvMethod.setText(R.string.cal_ci_anfl);
            mCiCalculator.setCiMethod(CiMethod.YEAR);
        } else if (position == 1) {
            mDataBinding.tvMethod.setText(R.string.cal_ci_ayfl);
            mCiCalculator.setCiMethod(CiMethod.MONTH);
        } else {
            mDataBinding.tvMethod.setText(R.string.cal_ci_arfl);
            mCiCalculator.setCiMethod(CiMethod.DAY);
        }
    }

    @Override
    public void initData() {
    }
}
