package com.valtaza.calculator.tax.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.valtaza.calculator.tax.model.TaxCalBean;
import com.valtaza.calculator.tax.model.TaxCalRetBean;
import com.valtaza.calculator.tax.util.IncomeType;

import gzry.qxxt.tpxtl.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stark.common.basic.lifecycle.BaseViewModel;

/**
 * A month's salary: the insurances and housing fund come off the salary at their rates of their
 * bases, the tax is on what is left less the threshold and the deductions, and the rest is paid
 * out.
 */
public class TaxCalRetViewModel extends BaseViewModel {
    public MutableLiveData<TaxCalRetBean> resultLiveData = new MutableLiveData<>();

    public void calculate(TaxCalBean bean) {
        float[][] rates = {{bean.yangLaoPersonal, bean.yangLaoCompany}, {bean.yiLiaoPersonal, bean.yiLiaoCompany},
                {bean.shiYePersonal, bean.shiYeCompany}, {bean.gongShangPersonal, bean.gongShangCompany},
                {bean.shengYuPersonal, bean.shengYuCompany}, {bean.gjjPersonal, bean.gjjCompany}};
        TaxCalRetBean ret = new TaxCalRetBean();
        ret.items = new double[rates.length][2];
        for (int i = 0; i < rates.length; i++) {
            double base = i == rates.length - 1 ? bean.gjjBase : bean.sheBaoBase;
            ret.items[i][0] = base * rates[i][0] / 100;
            ret.items[i][1] = base * rates[i][1] / 100;
            if (i == rates.length - 1) {
                ret.personalGjj = ret.items[i][0];
            } else {
                ret.personalSheBao += ret.items[i][0];
            }
            ret.companyJlAmount += ret.items[i][1];
        }
        ret.salaryBeforeTax = bean.preTaxSalary;
        ret.personalJlAmount = ret.personalSheBao + ret.personalGjj;
        ret.personalIncomeTax = IncomeType.SALARY.tax(bean.preTaxSalary - ret.personalJlAmount - bean.threshold
                - bean.deduction);
        ret.handSalary = bean.preTaxSalary - ret.personalJlAmount - ret.personalIncomeTax;
        resultLiveData.setValue(ret);
    }

    /** The table rows: each insurance and the fund with the personal and company amounts. */
    public List<String[]> getRetItemList(Context context, TaxCalRetBean ret) {
        String[] names = context.getResources().getStringArray(R.array.wage_rate_names);
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < ret.items.length; i++) {
            rows.add(new String[]{names[i], String.format(Locale.getDefault(), "%.2f", ret.items[i][0]),
                    String.format(Locale.getDefault(), "%.2f", ret.items[i][1])});
        }
        return rows;
    }
}
