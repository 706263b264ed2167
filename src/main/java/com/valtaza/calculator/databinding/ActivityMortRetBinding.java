/*
 * Base binding type for the mortgage result screen. It holds the back control and nine text views
 * that MortRetActivity fills with the loan total, the month count and the figures for both
 * repayment methods. Each view is handed over once by the subclass's constructor and kept in a
 * final field for the binding's life.
 */
package com.valtaza.calculator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMortRetBinding extends ViewDataBinding {
    /**
     * MortRetActivity finishes itself when this is clicked.
     */
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvInstalmentInterest;
    @NonNull
    public final TextView tvInstalmentMonthly;
    @NonNull
    public final TextView tvInstalmentTotal;
    @NonNull
    public final TextView tvLoanTotal;
    /**
     * Shows the term as a bare count of months, written with String.valueOf.
     */
    @NonNull
    public final TextView tvMonths;
    @NonNull
    public final TextView tvPrincipalDecrease;
    @NonNull
    public final TextView tvPrincipalFirst;
    @NonNull
    public final TextView tvPrincipalInterest;
    @NonNull
    public final TextView tvPrincipalTotal;

    /**
     * The views arrive in alphabetical order of their names, not layout order; the subclass picks
     * its array slots to match this parameter order.
     */
    public ActivityMortRetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvBack
        , TextView tvInstalmentInterest
        , TextView tvInstalmentMonthly
        , TextView tvInstalmentTotal
        , TextView tvLoanTotal
        , TextView tvMonths
        , TextView tvPrincipalDecrease
        , TextView tvPrincipalFirst
        , TextView tvPrincipalInterest
        , TextView tvPrincipalTotal
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBack = tvBack;
        this.tvInstalmentInterest = tvInstalmentInterest;
        this.tvInstalmentMonthly = tvInstalmentMonthly;
        this.tvInstalmentTotal = tvInstalmentTotal;
        this.tvLoanTotal = tvLoanTotal;
        this.tvMonths = tvMonths;
        this.tvPrincipalDecrease = tvPrincipalDecrease;
        this.tvPrincipalFirst = tvPrincipalFirst;
        this.tvPrincipalInterest = tvPrincipalInterest;
        this.tvPrincipalTotal = tvPrincipalTotal;
    }
}
