package com.valtaza.calculator.ci.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Compound interest. Time is counted in days, a month as 30 and a year as 360 as banks count, and a
 * rate given for one period is spread evenly over its days. The duration is compounded in whole
 * periods of the chosen method; what is left, shorter than one, is compounded by the month and then
 * by the day. CAL_INCOME finds the final amount of the entered principal, CAL_PRINCIPAL the
 * principal that grows to the entered final amount.
 */
public class CiCalculator {
    private double amount;
    private float rate;
    private int duration;
    private CiProject ciProject = CiProject.CAL_INCOME;
    private CiRate ciRate = CiRate.YEAR;
    private CiDurationUnit ciDurationUnit = CiDurationUnit.YEAR;
    private CiMethod ciMethod = CiMethod.YEAR;

    public interface Callback {
        /** The final amount (CAL_INCOME) or the principal (CAL_PRINCIPAL), and the periods. */
        void onResult(double result, @NonNull List<CiEachDetail> details);

        void onError(@NonNull CiErr err);
    }

    private static int days(Enum<?> unit) {
        switch (unit.name()) {
            case "YEAR":
                return 360;
            case "MONTH":
                return 30;
            default:
                return 1;
        }
    }

    public void cal(Callback callback) {
        if (amount <= 0) {
            callback.onError(new CiErr("金额须大于0"));
            return;
        }
        if (rate <= 0) {
            callback.onError(new CiErr("利率须大于0"));
            return;
        }
        if (duration <= 0) {
            callback.onError(new CiErr("期限须大于0"));
            return;
        }
        double dailyRate = rate / (double) days(ciRate);
        // the compounding periods in order, coarsest first
        List<CiMethod> periods = new ArrayList<>();
        int restDays = duration * days(ciDurationUnit);
        CiMethod[] methods = CiMethod.values();
        for (int m = ciMethod.ordinal(); m < methods.length; m++) {
            for (int n = restDays / days(methods[m]); n > 0; n--) {
                periods.add(methods[m]);
            }
            restDays %= days(methods[m]);
        }
        double growth = 1;
        for (CiMethod method : periods) {
            growth *= 1 + dailyRate * days(method);
        }
        double principal = ciProject == CiProject.CAL_INCOME ? amount : amount / growth;

        List<CiEachDetail> details = new ArrayList<>();
        double balance = principal;
        int index = 0;
        for (int i = 0; i < periods.size(); i++) {
            CiEachDetail detail = new CiEachDetail();
            detail.ciMethod = periods.get(i);
            index = i > 0 && periods.get(i - 1) == detail.ciMethod ? index + 1 : 1;
            detail.index = index;
            detail.interest = balance * dailyRate * days(detail.ciMethod);
            balance += detail.interest;
            detail.endAmount = balance;
            details.add(detail);
        }
        callback.onResult(ciProject == CiProject.CAL_INCOME ? balance : principal, details);
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public CiProject getCiProject() {
        return ciProject;
    }

    public void setCiProject(CiProject ciProject) {
        this.ciProject = ciProject;
    }

    public CiRate getCiRate() {
        return ciRate;
    }

    public void setCiRate(CiRate ciRate) {
        this.ciRate = ciRate;
    }

    public CiDurationUnit getCiDurationUnit() {
        return ciDurationUnit;
    }

    public void setCiDurationUnit(CiDurationUnit ciDurationUnit) {
        this.ciDurationUnit = ciDurationUnit;
    }

    public CiMethod getCiMethod() {
        return ciMethod;
    }

    public void setCiMethod(CiMethod ciMethod) {
        this.ciMethod = ciMethod;
    }
}
