package com.valtaza.calculator.tax.util;

/**
 * The kinds of income the tax calculators take, each with its rule for the tax on an amount:
 * SALARY is a month's taxable income on the monthly table (3% to 45%), YEAR_END_AWARD a bonus taxed
 * alone at the monthly table's rate for a twelfth of it, REMUNERATION a labour payment less 800
 * (up to 4000) or 20%, at 20%, 30% or 40%.
 */
public enum IncomeType {
    SALARY, YEAR_END_AWARD, REMUNERATION;

    /** Upper ends of the monthly brackets, their rates and quick deductions. */
    private static final double[] MONTH_LIMITS = {3000, 12000, 25000, 35000, 55000, 80000, Double.MAX_VALUE};
    private static final double[] MONTH_RATES = {0.03, 0.10, 0.20, 0.25, 0.30, 0.35, 0.45};
    private static final double[] MONTH_QUICK = {0, 210, 1410, 2660, 4410, 7160, 15160};

    public double tax(double income) {
        if (income <= 0) {
            return 0;
        }
        switch (this) {
            case SALARY:
                return monthTax(income, income);
            case YEAR_END_AWARD:
                return monthTax(income / 12, income);
            default:
                double taxable = income <= 800 ? 0 : income <= 4000 ? income - 800 : income * 0.8;
                if (taxable <= 20000) {
                    return taxable * 0.2;
                }
                return taxable <= 50000 ? taxable * 0.3 - 2000 : taxable * 0.4 - 7000;
        }
    }

    /** The tax on amount at the bracket that bracketBy falls in. */
    private static double monthTax(double bracketBy, double amount) {
        int i = 0;
        while (bracketBy > MONTH_LIMITS[i]) {
            i++;
        }
        return amount * MONTH_RATES[i] - MONTH_QUICK[i];
    }
}
