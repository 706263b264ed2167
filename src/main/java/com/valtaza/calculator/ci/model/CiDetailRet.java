package com.valtaza.calculator.ci.model;

import java.util.List;

/**
 * The settings and per-period rows of one finished calculation, for the detail screen.
 */
public class CiDetailRet {
    public CiProject ciProject;
    public CiMethod ciMethod;
    public double amount;
    public CiRate ciRate;
    public float rate;
    public CiDurationUnit ciDurationUnit;
    public int duration;
    public List<CiEachDetail> detailList;

    /** True when some rows were compounded by another method than the chosen one. */
    public boolean hasDifferentCiMethodInList() {
        if (detailList != null) {
            for (CiEachDetail detail : detailList) {
                if (detail.ciMethod != ciMethod) {
                    return true;
                }
            }
        }
        return false;
    }
}
