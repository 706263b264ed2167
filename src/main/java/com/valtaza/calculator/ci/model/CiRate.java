package com.valtaza.calculator.ci.model;

/**
 * The period the entered rate is for.
 */
public enum CiRate {
    YEAR, MONTH, DAY
}
