package com.valtaza.calculator.ci.model;

/**
 * How often interest is compounded.
 */
public enum CiMethod {
    YEAR, MONTH, DAY
}
