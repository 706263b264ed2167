/*
 * Pairs a Type with its two rates as editable text; nothing is parsed here, so the rates may hold
 * anything typed until CustomWageViewModel.checkValid tests them.
 */
package com.valtaza.calculator.tax.model;

/**
 * One insurance (or the housing fund) with its personal and company rate, in percent, as text.
 */
public class WageRateBean {

    /**
     * The ordinals index CityWage.Rate's arrays and wage_rate_names, so reordering breaks those
     * lookups.
     */
    public enum Type {
        YANG_LAO, YI_LIAO, SHI_YE, GONG_SHANG, SHENG_YU, GONG_JI_JIN
    }

    private final Type type;
    private String personal;
    private String company;

    public WageRateBean(Type type, String personal, String company) {
        this.type = type;
        this.personal = personal;
        this.company = company;
    }

    public Type getType() {
        return type;
    }

    public String getPersonal() {
        return personal;
    }

    public void setPersonal(String personal) {
        this.personal = personal;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
