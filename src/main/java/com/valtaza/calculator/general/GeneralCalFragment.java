/*
 * Supplies AbsCalFragment with the calculator's views for the chosen theme. newInstance stores the
 * ThemeMode in the arguments, and onCreate turns it into the day or night layout id. Each getter
 * finds its view by id on the binding root, so both layouts have to use the same ids for the
 * getters marked @NonNull. initData registers a container with the event statistics proxy.
 */
package com.valtaza.calculator.general;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.constant.ThemeMode;
import stark.common.basic.event.EventStatProxy;

public class GeneralCalFragment extends AbsCalFragment<ViewDataBinding> {

    /**
     * The mode travels as a Serializable argument, which the fragment manager restores when it
     * re-creates the fragment.
     */
    public static GeneralCalFragment newInstance(ThemeMode themeMode) {
        GeneralCalFragment fragment = new GeneralCalFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("theme_mode", themeMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Missing arguments or a missing mode fall back to LIGHT; any mode other than LIGHT selects
     * the night layout.
     */
    @Override
    public int onCreate() {

        ThemeMode themeMode = ThemeMode.LIGHT;
        Bundle arguments = getArguments();
        if (arguments != null) {
            themeMode = (ThemeMode) arguments.getSerializable("theme_mode");
            if (themeMode == null) {
                themeMode = ThemeMode.LIGHT;
            }
        }
        if (themeMode == ThemeMode.LIGHT) {
            return R.layout.fragment_cal_general;
        } else {
            return R.layout.fragment_cal_general_night;
        }
    }

    /**
     * Like every getter here, this looks the view up again on each call, because nothing is
     * cached.
     */
    @NonNull
    @Override
    public TextView getNum0() {
        return mDataBinding.getRoot().findViewById(R.id.btn0);
    }

    @NonNull
    @Override
    public TextView getNum1() {
        return mDataBinding.getRoot().findViewById(R.id.btn1);
    }

    @NonNull
    @Override
    public TextView getNum2() {
        return mDataBinding.getRoot().findViewById(R.id.btn2);
    }

    @NonNull
    @Override
    public TextView getNum3() {
        return mDataBinding.getRoot().findViewById(R.id.btn3);
    }

    @NonNull
    @Override
    public TextView getNum4() {
        return mDataBinding.getRoot().findViewById(R.id.btn4);
    }

    @NonNull
    @Override
    public TextView getNum5() {
        return mDataBinding.getRoot().findViewById(R.id.btn5);
    }

    @NonNull
    @Override
    public TextView getNum6() {
        return mDataBinding.getRoot().findViewById(R.id.btn6);
    }

    @NonNull
    @Override
    public TextView getNum7() {
        return mDataBinding.getRoot().findViewById(R.id.btn7);
    }

    @NonNull
    @Override
    public TextView getNum8() {
        return mDataBinding.getRoot().findViewById(R.id.btn8);
    }

    @NonNull
    @Override
    public TextView getNum9() {
        return mDataBinding.getRoot().findViewById(R.id.btn9);
    }

    @NonNull
    @Override
    public TextView getPoint() {
        return mDataBinding.getRoot().findViewById(R.id.btnPoint);
    }

    @NonNull
    @Override
    public TextView getAdd() {
        return mDataBinding.getRoot().findViewById(R.id.btnAdd);
    }

    @NonNull
    @Override
    public TextView getSub() {
        return mDataBinding.getRoot().findViewById(R.id.btnSub);
    }

    @NonNull
    @Override
    public TextView getMulti() {
        return mDataBinding.getRoot().findViewById(R.id.btnMulti);
    }

    @NonNull
    @Override
    public TextView getDivide() {
        return mDataBinding.getRoot().findViewById(R.id.btnDivide);
    }

    @NonNull
    @Override
    public TextView getEqualSign() {
        return mDataBinding.getRoot().findViewById(R.id.btnEqual);
    }

    /**
     * Returned as a plain View, so any view type with this id works.
     */
    @NonNull
    @Override
    public View getAc() {
        return mDataBinding.getRoot().findViewById(R.id.btnAC);
    }

    @NonNull
    @Override
    public View getDel() {
        return mDataBinding.getRoot().findViewById(R.id.btnDelete);
    }

    @Nullable
    @Override
    public View getChange() {
        return mDataBinding.getRoot().findViewById(R.id.btnChange);
    }

    @Nullable
    @Override
    public TextView getHistoryView() {
        return mDataBinding.getRoot().findViewById(R.id.tv_history);
    }

    @NonNull
    @Override
    public TextView getEqualExpressionView() {
        return mDataBinding.getRoot().findViewById(R.id.tv_equal);
    }

    @NonNull
    @Override
    public TextView getFuncView() {
        return mDataBinding.getRoot().findViewById(R.id.tv_func);
    }

    /**
     * Hands the activity and the rlEv1Container layout to EventStatProxy.statEvent1 when data
     * setup runs.
     */
    @Override
    public void initData() {
        RelativeLayout rlEv1Container = mDataBinding.getRoot().findViewById(R.id.rlEv1Container);
        EventStatProxy.getInstance().statEvent1(getActivity(), rlEv1Container);
    }

    @Override
    public void showError(Object result) {

    }
}
