package com.valtaza.calculator.unit.model;

/**
 * One unit of a group. A value in this unit is (value in the group's reference unit) × ratio +
 * offset; the offset is 0 but for temperatures. value holds the text shown for it.
 */
public class UnitBean {
    public String name;
    public String value;
    public double ratio;
    public double offset;
    public String symbol;

    public UnitBean(String name, String symbol, double ratio, double offset) {
        this.name = name;
        this.symbol = symbol;
        this.ratio = ratio;
        this.offset = offset;
    }
}
