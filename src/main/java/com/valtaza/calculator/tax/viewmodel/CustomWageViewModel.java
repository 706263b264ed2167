package com.valtaza.calculator.tax.viewmodel;

import android.content.Context;


import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.calculator.tax.model.CityWage;
import com.valtaza.calculator.tax.model.DataProvider;
import com.valtaza.calculator.tax.model.WageRateBean;

import gzry.qxxt.tpxtl.R;

import java.util.List;

import stark.common.basic.lifecycle.BaseViewModel;

/**
 * Custom rates for a city: wageRateList holds the rows being edited, and checkValid takes them into
 * cityWage once each is a number from 0 to 100.
 */
public class CustomWageViewModel extends BaseViewModel {
    public CityWage cityWage;
    public List<WageRateBean> wageRateList;

    public CustomWageViewModel(CityWage cityWage) {
        this.cityWage = cityWage;
    }

    /** The rates the custom entry starts from, for reference. */
    public List<WageRateBean> getDefaultRateList(Context context) {
        return DataProvider.getWageRateItems(DataProvider.getCityWages().get(0));
    }

    public boolean checkValid() {
        for (WageRateBean bean : wageRateList) {
            if (!isRate(bean.getPersonal()) || !isRate(bean.getCompany())) {
                ToastUtils.showShort(R.string.input_valid_rate_tip);
                return false;
            }
        }
        for (WageRateBean bean : wageRateList) {
            cityWage.rate.personal[bean.getType().ordinal()] = bean.getPersonal().trim();
            cityWage.rate.company[bean.getType().ordinal()] = bean.getCompany().trim();
        }
        return true;
    }

    private static boolean isRate(String text) {
        try {
            double rate = Double.parseDouble(text.trim());
            return rate >= 0 && rate <= 100;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }
}
