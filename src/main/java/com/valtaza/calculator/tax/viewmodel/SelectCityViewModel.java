/*
 * Builds the city list once when the ViewModel is created; cityWageLiveData starts out holding
 * that same list object, so both fields show the same entries until one is replaced.
 */
package com.valtaza.calculator.tax.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.valtaza.calculator.tax.model.CityWage;
import com.valtaza.calculator.tax.model.DataProvider;

import java.util.List;

import stark.common.basic.lifecycle.BaseViewModel;

/**
 * The cities to pick from, the custom entry first.
 */
public class SelectCityViewModel extends BaseViewModel {
    public List<CityWage> cityWageList = DataProvider.getCityWages();
    public MutableLiveData<List<CityWage>> cityWageLiveData = new MutableLiveData<>(cityWageList);
}
