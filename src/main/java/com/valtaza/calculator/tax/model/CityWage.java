package com.valtaza.calculator.tax.model;

import java.io.Serializable;

/**
 * A city's social insurance and housing fund: the bounds of their contribution bases and the rates
 * of each WageRateBean.Type, in percent. letter is the first letter of the city's pinyin.
 */
public class CityWage implements Serializable {
    public String cityName;
    public String letter;
    public Rate rate = new Rate();

    public static class Rate implements Serializable {
        public String shebaoMin;
        public String shebaoMax;
        public String gongJiJinMin;
        public String gongJiJinMax;
        /** Personal and company rates, indexed by WageRateBean.Type. */
        public String[] personal = new String[6];
        public String[] company = new String[6];
    }
}
