package com.valtaza.pmu.bean;

/**
 * The filters a photo movie can have.
 */
public enum FilterType {
    NONE, GRAY, SNOW, KUWAHARA, LUT1, LUT2, CAMEO, LUT3, LUT5, LUT4
}
