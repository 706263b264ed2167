/*
 * Salary tax input screen. It collects a pre-tax salary, the social-insurance and housing-fund
 * bases, a tax threshold and the checked deductions into a TaxCalBean, then opens
 * TaxCalRetActivity with it. The selected city (mSelCityWage) supplies the base limits and the
 * per-item rate rows shown in mWageRateAdapter. calculate reads its rates back from that adapter
 * list, so the rows on screen are the rates used. City and deduction choices come back from
 * SelectCityActivity and DeductionActivity through onActivityResult. Each result replaces the
 * shared state and refreshes the views that depend on it.
 */
package flc.ast.fragment.tax;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.valtaza.calculator.tax.adapter.WageRateAdapter;
import com.valtaza.calculator.tax.model.CityWage;
import com.valtaza.calculator.tax.model.DataProvider;
import com.valtaza.calculator.tax.model.DeductionBean;
import com.valtaza.calculator.tax.model.TaxCalBean;
import com.valtaza.calculator.tax.model.WageRateBean;

import flc.ast.activity.calculate.DeductionActivity;
import flc.ast.activity.calculate.SelectCityActivity;
import flc.ast.activity.calculate.TaxCalRetActivity;
import flc.ast.databinding.FragmentTaxCalBinding;

import gzry.qxxt.tpxtl.R;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.Str2NumUtil;

public class TaxCalFragment extends BaseNoModelFragment<FragmentTaxCalBinding> {
    /**
     * Its dataList is both the visible rate table and the source of the rates written into the
     * TaxCalBean.
     */
    private WageRateAdapter mWageRateAdapter;  //工资
    private CityWage mSelCityWage;    //城市
    /**
     * May be null. updateDeduction and getDeduction treat null as no deductions.
     */
    private List<DeductionBean> mDeductionBeanList;  //减免

    /**
     * Indexed by the position picked in the threshold dialog, so R.array.Threshold must list its
     * labels in this same order and have no more than two entries.
     */
    private static final String[] sThresholdValues = {"5000", "6800"};   //起征点

    /**
     * These request codes let onActivityResult tell a city result from a deduction result.
     */
    private static final int REQ_SEL_CITY = 1;  //城市
    private static final int REQ_DEDUCTION = 2;   //选择扣除

    @Override
    public int onCreate() {
        return R.layout.fragment_tax_cal;
    }

    @Override
    public void initView() {
        mDataBinding.baseTypeSwitch
            .setListener(this::handleSelPosChanged);
        // Loads the stored city. The one chosen in SelectCityActivity is saved back through
        // DataProvider.saveSelCityWage, so it is restored here next time.
        CityWage selCityWage = DataProvider.getSelCityWage();
        mSelCityWage = selCityWage;
        mDataBinding.cityNameText.setText(selCityWage.cityName);
        mDataBinding.cityContainer.setOnClickListener(this::handleSelCity);
        // Defaults to the first threshold, "5000", until the dialog picks another.
        mDataBinding.thresholdText.setText(sThresholdValues[0]);
        mDataBinding.thresholdContainer.setOnClickListener(this::handleThreshold);
        mDeductionBeanList = DataProvider.getDeductions();
        // Fills deductionText from the provider's list before any result comes back from
        // DeductionActivity.
        updateDeduction();
        mDataBinding.deductionContainer.setOnClickListener(this::handleDeduction);
        mDataBinding.rateListToggle.setOnClickListener(this::handleToggleList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mDataBinding.rateRecycler.setLayoutManager(linearLayoutManager);
        mWageRateAdapter = new WageRateAdapter(true);
        // The rate rows are derived from the same city stored in mSelCityWage. This keeps the base
        // limits and the rates consistent.
        mWageRateAdapter.dataList = DataProvider.getWageRateItems(selCityWage);
        mWageRateAdapter.notifyDataSetChanged();
        mDataBinding.rateRecycler.setAdapter(mWageRateAdapter);
        mDataBinding.btnCalculate.setOnClickListener(this::handleCalculate);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the previous city and deductions stay in
        // effect.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_SEL_CITY) {
                if (data == null) {
                    return;
                }
                // The city is persisted and kept in mSelCityWage, so calculate uses its base
                // limits. The adapter is rebuilt so that the rates match as well.
                CityWage cityWage = (CityWage) data.getSerializableExtra("wage");
                DataProvider.saveSelCityWage(cityWage);
                mSelCityWage = cityWage;
                //刷新数据
                mDataBinding.cityNameText.setText(cityWage.cityName);
                // Guards against a result arriving while the adapter has not yet been created in
                // initView.
                if (mWageRateAdapter != null) {
                    mWageRateAdapter.dataList = DataProvider.getWageRateItems(cityWage);
                    mWageRateAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == REQ_DEDUCTION) {
                if (data == null) {
                    return;
                }
                // Replaces the whole list with the one DeductionActivity returned, then recomputes
                // the summary text.
                mDeductionBeanList = data.getParcelableArrayListExtra("deductions");
                updateDeduction();
            }
        }
    }

    /**
     * Fills a TaxCalBean step by step. Any missing input focuses its field, shows a toast and
     * returns before navigation, so an incomplete bean never reaches the result screen.
     */
    private void calculate() {
        TaxCalBean calcModel = new TaxCalBean();

        //税前工资
        String salaryStr = mDataBinding.salaryInput.getText().toString();
        if (TextUtils.isEmpty(salaryStr)) {
            mDataBinding.salaryInput.requestFocus();
            ToastUtils.showShort(R.string.input_pre_tax_salary);
            return;
        }

        // If parsing throws, salary stays 0. Non-numeric text is therefore rejected by the same
        // check as an entered "0".
        float salary = 0;
        try {
            salary = Float.parseFloat(salaryStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (salary == 0) {
            mDataBinding.salaryInput.requestFocus();
            ToastUtils.showShort(R.string.input_pre_tax_salary);
            return;
        }
        calcModel.preTaxSalary = salary;

        //基数
        if (mDataBinding.baseTypeSwitch.getSelPos() == 0) {
            //社保
            float sheBaoMin = Str2NumUtil.parse(mSelCityWage.rate.shebaoMin);
            float sheBaoMax = Str2NumUtil.parse(mSelCityWage.rate.shebaoMax);
            // Switch position 0 clamps the salary into the city's social-insurance range. For
            // example, with min 3000 and max 30000, a salary of 2000 gives a base of 3000, 40000
            // gives 30000, and 10000 stays 10000.
            if (salary < sheBaoMin) {
                calcModel.sheBaoBase = sheBaoMin;
            } else if (salary > sheBaoMax) {
                calcModel.sheBaoBase = sheBaoMax;
            } else {
                calcModel.sheBaoBase = salary;
            }
            //公积金
            float gjjMin = Str2NumUtil.parse(mSelCityWage.rate.gongJiJinMin);
            float gjjMax = Str2NumUtil.parse(mSelCityWage.rate.gongJiJinMax);

            // The housing-fund base is clamped the same way, but against the city's separate
            // gongJiJin limits.
            if (salary < gjjMin) {
                calcModel.gjjBase = gjjMin;
            } else if (salary > gjjMax) {
                calcModel.gjjBase = gjjMax;
            } else {
                calcModel.gjjBase = salary;
            }
        } else {
            //社保
            String sheBaoStr = mDataBinding.sheBaoBaseInput.getText().toString();
            // Custom mode only checks that each field is non-empty. The typed bases are used as
            // given, without clamping to the city limits.
            if (TextUtils.isEmpty(sheBaoStr)) {
                mDataBinding.sheBaoBaseInput.requestFocus();
                ToastUtils.showShort(R.string.input_valid_amount_tip);
                return;
            }
            calcModel.sheBaoBase = Str2NumUtil.parse(sheBaoStr);

            //公积金
            String gjjStr = mDataBinding.gjjBaseInput.getText().toString();
            if (TextUtils.isEmpty(gjjStr)) {
                mDataBinding.gjjBaseInput.requestFocus();
                ToastUtils.showShort(R.string.input_valid_amount_tip);
                return;
            }
            calcModel.gjjBase = Str2NumUtil.parse(gjjStr);
        }

        //起征点
        float threshold = Str2NumUtil.parse(mDataBinding.thresholdText.getText().toString());
        // The threshold is read back from the displayed text, which holds a value from
        // sThresholdValues.
        calcModel.threshold = threshold;
        //扣除项
        float deduction = getDeduction();
        // This is the sum of checked deduction values parsed with Str2NumUtil. The rates are then
        // copied from mWageRateAdapter.dataList before the result screen opens.
        calcModel.deduction = deduction;
        //设置对应的费率
        setTaxCalModelRate(calcModel, mWageRateAdapter.dataList);
        //跳转计算结果页面
        goCalRetActivity(calcModel);
    }

    /**
     * Opens the result screen with the filled bean.
     */
    public void goCalRetActivity(TaxCalBean calcModel) {
        TaxCalRetActivity.start(getContext(), calcModel);
    }

    /**
     * Copies each row's personal and company rate into the bean fields matching its type. Types
     * not in the list leave their fields untouched, and if a type occurs twice the later row wins.
     * A null model or list leaves the bean as it is.
     */
    private void setTaxCalModelRate(TaxCalBean model, List<WageRateBean> wageRateBeans) {
        if (model == null || wageRateBeans == null) {
            return;
        }
        for (WageRateBean wageRateBean : wageRateBeans) {
            switch (wageRateBean.getType()) {
                case YANG_LAO:
                    model.yangLaoPersonal = Str2NumUtil.parse(wageRateBean.getPersonal());
                    model.yangLaoCompany = Str2NumUtil.parse(wageRateBean.getCompany());
                    break;
                case YI_LIAO:
                    model.yiLiaoPersonal = Str2NumUtil.parse(wageRateBean.getPersonal());
                    model.yiLiaoCompany = Str2NumUtil.parse(wageRateBean.getCompany());
                    break;
                case SHI_YE:
                    model.shiYePersonal = Str2NumUtil.parse(wageRateBean.getPersonal());
                    model.shiYeCompany = Str2NumUtil.parse(wageRateBean.getCompany());
                    break;
                case GONG_SHANG:
                    model.gongShangPersonal = Str2NumUtil.parse(wageRateBean.getPersonal());
                    model.gongShangCompany = Str2NumUtil.parse(wageRateBean.getCompany());
                    break;
                case SHENG_YU:
                    model.shengYuPersonal = Str2NumUtil.parse(wageRateBean.getPersonal());
                    model.shengYuCompany = Str2NumUtil.parse(wageRateBean.getCompany());
                    break;
                case GONG_JI_JIN:
                    model.gjjPersonal = Str2NumUtil.parse(wageRateBean.getPersonal());
                    model.gjjCompany = Str2NumUtil.parse(wageRateBean.getCompany());
                    break;
            }
        }
    }

    /**
     * Position 0 hides the custom base inputs because calculate then derives the bases from the
     * city limits. Any other position shows them.
     */
    private void handleSelPosChanged(int pos) {
        mDataBinding.customBaseContainer.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);
    }

    void handleCalculate(View v) {
        calculate();
    }

    /**
     * The dialog shows the labels from R.array.Threshold but stores the matching numeric string
     * from sThresholdValues in thresholdText.
     */
    private void showThresholdDialog() {
        String[] values = getResources().getStringArray(R.array.Threshold);
        new XPopup.Builder(getContext()).asCenterList(getString(R.string.please_select), values, null,
            new OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {
                    mDataBinding.thresholdText.setText(sThresholdValues[position]);
                }
            }).show();
    }

    /**
     * Only checked items whose value parses as an int are counted and summed. For example, checked
     * values "1000", "2000" and "abc" give count 2 and money 3000. getDeduction parses with
     * Str2NumUtil instead, so for values that are not whole numbers the two can give different
     * totals.
     */
    private void updateDeduction() {
        int count = 0;
        int money = 0;
        if (mDeductionBeanList != null) {
            for (DeductionBean bean : mDeductionBeanList) {
                if (bean.isChecked()) {
                    try {
                        money += Integer.parseInt(bean.getValue());
                        count++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        String text = getString(R.string.deduction_amount_format, count, money);
        mDataBinding.deductionText.setText(text);
    }

    /**
     * Returns 0 for a null list. Otherwise it returns the float sum of every checked item's value.
     */
    private float getDeduction() {
        if (mDeductionBeanList == null) return 0;
        float num = 0;
        for (DeductionBean bean : mDeductionBeanList) {
            if (bean.isChecked()) {
                num += Str2NumUtil.parse(bean.getValue());
            }
        }
        return num;
    }

    void handleThreshold(View v) {
        showThresholdDialog();
    }

    void handleDeduction(View v) {
        // Starts DeductionActivity with no extras. Its list comes back under REQ_DEDUCTION in
        // onActivityResult.
        startActivityForResult(new Intent(getContext(), DeductionActivity.class), REQ_DEDUCTION);
    }

    /**
     * Shows or hides the rate table. The rates are still used by calculate while the table is
     * hidden.
     */
    void handleToggleList(View v) {
        if (mDataBinding.rateRecycler.getVisibility() == View.VISIBLE) {
            mDataBinding.rateRecycler.setVisibility(View.GONE);
        } else {
            mDataBinding.rateRecycler.setVisibility(View.VISIBLE);
        }
    }

    void handleSelCity(View v) {
        selCity();
    }

    private void selCity() {
        // The chosen city comes back as the "wage" extra under REQ_SEL_CITY.
        startActivityForResult(new Intent(getContext(), SelectCityActivity.class), REQ_SEL_CITY);
    }
}
