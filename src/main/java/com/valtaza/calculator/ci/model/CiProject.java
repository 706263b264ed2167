package com.valtaza.calculator.ci.model;

/**
 * What a calculation finds: the final amount of a principal, or the principal a final amount needs.
 */
public enum CiProject {
    CAL_INCOME, CAL_PRINCIPAL
}
