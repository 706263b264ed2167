package com.valtaza.calculator.tax.model;

import java.io.Serializable;

/**
 * The inputs of a monthly salary calculation: the salary, the social insurance and housing fund
 * bases, the threshold, the special deductions, and each insurance's personal and company rate in
 * percent.
 */
public class TaxCalBean implements Serializable {
    public float preTaxSalary;
    public float sheBaoBase;
    public float gjjBase;
    public float threshold;
    public float deduction;
    public float yangLaoPersonal;
    public float yangLaoCompany;
    public float yiLiaoPersonal;
    public float yiLiaoCompany;
    public float shiYePersonal;
    public float shiYeCompany;
    public float gongShangPersonal;
    public float gongShangCompany;
    public float shengYuPersonal;
    public float shengYuCompany;
    public float gjjPersonal;
    public float gjjCompany;
}
