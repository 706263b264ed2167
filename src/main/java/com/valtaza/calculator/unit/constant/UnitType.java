package com.valtaza.calculator.unit.constant;

/**
 * The groups of units the converter has, in the order of R.array.unit_title.
 */
public enum UnitType {
    LENGTH, AREA, VOLUME, WEIGHT, TEMPERATURE, SPEED, TIME
}
