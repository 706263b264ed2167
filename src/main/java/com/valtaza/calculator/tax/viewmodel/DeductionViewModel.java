/*
 * Publishes the deduction list through LiveData, with each entry's checked flag taken from the
 * saved choice.
 */
package com.valtaza.calculator.tax.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.valtaza.calculator.tax.model.DataProvider;
import com.valtaza.calculator.tax.model.DeductionBean;

import java.util.List;

import stark.common.basic.lifecycle.BaseViewModel;

/**
 * The special deductions with the user's saved choice.
 */
public class DeductionViewModel extends BaseViewModel {
    public MutableLiveData<List<DeductionBean>> deductionList = new MutableLiveData<>();

    public void loadDeductions(Context context) {
        // Each call reads the preferences afresh and builds new beans; setValue must run on the
        // main thread.
        deductionList.setValue(DataProvider.getDeductions());
    }
}
