package com.valtaza.calculator.tax.model;

import java.io.Serializable;

/**
 * The result of a tax calculation, in yuan. items holds, for each WageRateBean.Type in order, the
 * personal and the company contribution.
 */
public class TaxCalRetBean implements Serializable {
    public double handSalary;
    public double salaryBeforeTax;
    public double personalSheBao;
    public double personalGjj;
    public double personalIncomeTax;
    public double personalJlAmount;
    public double companyJlAmount;
    public double[][] items;
}
