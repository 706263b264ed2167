package com.valtaza.calculator.ci.model;

/**
 * One compounding period of a calculation: its number within its method, the method it was
 * compounded by, its interest and the balance after it.
 */
public class CiEachDetail {
    public CiMethod ciMethod;
    public int index;
    public double interest;
    public double endAmount;
}
