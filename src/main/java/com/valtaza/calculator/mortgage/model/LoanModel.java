package com.valtaza.calculator.mortgage.model;

import java.io.Serializable;

/**
 * A home loan of up to two parts, commercial and provident fund, each with its own amount (yuan)
 * and annual rate (percent), repaid over the same months. Each figure is the sum over the parts:
 * equal instalments (the same payment every month) or equal principal (the same principal every
 * month plus the interest on what is still owed).
 */
public class LoanModel implements Serializable {
    public double commercialAmount;
    public double commercialRate;
    public double fundAmount;
    public double fundRate;
    public int months;

    private double[][] parts() {
        return new double[][]{{commercialAmount, commercialRate / 1200}, {fundAmount, fundRate / 1200}};
    }

    public double getTotalAmount() {
        return commercialAmount + fundAmount;
    }

    /** The monthly payment with equal instalments. */
    public double getInstalmentMonthly() {
        double sum = 0;
        for (double[] part : parts()) {
            double growth = Math.pow(1 + part[1], months);
            sum += part[1] == 0 ? part[0] / months : part[0] * part[1] * growth / (growth - 1);
        }
        return sum;
    }

    public double getInstalmentInterest() {
        return getInstalmentMonthly() * months - getTotalAmount();
    }

    /** The first monthly payment with equal principal. */
    public double getPrincipalFirstMonth() {
        double sum = 0;
        for (double[] part : parts()) {
            sum += part[0] / months + part[0] * part[1];
        }
        return sum;
    }

    /** How much less each month pays than the one before, with equal principal. */
    public double getPrincipalMonthlyDecrease() {
        double sum = 0;
        for (double[] part : parts()) {
            sum += part[0] / months * part[1];
        }
        return sum;
    }

    public double getPrincipalInterest() {
        double sum = 0;
        for (double[] part : parts()) {
            sum += part[0] * part[1] * (months + 1) / 2;
        }
        return sum;
    }
}
