/*
 * Builds the fixed city and deduction lists from string tables and keeps the user's picks in
 * SPUtils preferences. getCityWages turns each CITIES row into a CityWage, and getWageRateItems
 * splits a city's rates into one WageRateBean per type. The chosen city is stored as a whole
 * serialized object, so edited custom rates travel with it; deductions are stored only as the set
 * of checked names and merged back into the fixed list on load.
 */
package com.valtaza.calculator.tax.model;

import android.util.Base64;

import com.blankj.utilcode.util.SPUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The cities with their social insurance and housing fund figures, the special deductions, and the
 * user's choice of both, kept in the app's preferences.
 */
public class DataProvider {
    private static final String CUSTOM = "自定义";
    /**
     * The index letters for the city picker; "#" comes first for the custom entry, whose letter in
     * CITIES is "#".
     */
    public static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private static final String KEY_CITY = "tax_sel_city_wage";
    private static final String KEY_DEDUCTIONS = "tax_checked_deductions";

    /** Name, letter, base bounds (insurance, fund), then personal and company rates per type. */
    private static final String[][] CITIES = {
            {CUSTOM, "#", "0", "999999", "0", "999999", "8", "16", "2", "8", "0.5", "0.5", "0", "0.2", "0", "0.8", "12", "12"},
            {"北京", "B", "6821", "35283", "2420", "35283", "8", "16", "2", "9.8", "0.5", "0.5", "0", "0.4", "0", "0.8", "12", "12"},
            {"成都", "C", "4071", "20355", "2100", "28254", "8", "16", "2", "7.5", "0.4", "0.6", "0", "0.4", "0", "0.8", "5", "5"},
            {"广州", "G", "5284", "26421", "2300", "38082", "8", "15", "2", "5.5", "0.2", "0.32", "0", "0.2", "0", "0.85", "5", "5"},
            {"杭州", "H", "4462", "24060", "2490", "39530", "8", "14", "2", "9.5", "0.5", "0.5", "0", "0.2", "0", "1.2", "12", "12"},
            {"南京", "N", "4494", "24042", "2490", "39300", "8", "16", "2", "9", "0.5", "0.5", "0", "0.4", "0", "0.8", "8", "8"},
            {"上海", "S", "7310", "36549", "2690", "36549", "8", "16", "2", "9", "0.5", "0.5", "0", "0.16", "0", "1", "7", "7"},
            {"深圳", "S", "2360", "27501", "2360", "41190", "8", "16", "2", "5.2", "0.3", "0.7", "0", "0.14", "0", "0.5", "5", "5"},
            {"天津", "T", "4561", "22806", "2180", "30036", "8", "16", "2", "10", "0.5", "0.5", "0", "0.5", "0", "0.8", "11", "11"},
            {"武汉", "W", "4077", "20385", "2210", "30000", "8", "16", "2", "8", "0.3", "0.7", "0", "0.48", "0", "0.7", "8", "8"},
            {"西安", "X", "4122", "20610", "2160", "28500", "8", "16", "2", "7", "0.3", "0.7", "0", "0.4", "0", "0.25", "12", "12"},
    };

    /** Monthly special additional deductions and their standard amounts. */
    private static final String[][] DEDUCTIONS = {
            {"子女教育", "2000"}, {"3岁以下婴幼儿照护", "2000"}, {"继续教育", "400"}, {"住房贷款利息", "1000"},
            {"住房租金", "1500"}, {"赡养老人", "3000"}};

    public static List<CityWage> getCityWages() {
        List<CityWage> wages = new ArrayList<>();
        for (String[] city : CITIES) {
            CityWage wage = new CityWage();
            wage.cityName = city[0];
            wage.letter = city[1];
            wage.rate.shebaoMin = city[2];
            wage.rate.shebaoMax = city[3];
            wage.rate.gongJiJinMin = city[4];
            wage.rate.gongJiJinMax = city[5];
            // Rates sit in pairs after the six leading columns: type i has its personal rate at 6
            // + 2i and its company rate at 7 + 2i, so for GONG_JI_JIN (i = 5) columns 16 and 17,
            // which are 12 and 12 in the 北京 row.
            for (int i = 0; i < 6; i++) {
                wage.rate.personal[i] = city[6 + 2 * i];
                wage.rate.company[i] = city[7 + 2 * i];
            }
            wages.add(wage);
        }
        return wages;
    }

    /** The saved choice, else the first city. */
    public static CityWage getSelCityWage() {
        String saved = SPUtils.getInstance().getString(KEY_CITY);
        // An absent key comes back as an empty string and skips decoding; a stored value is Base64
        // of a serialized CityWage, and one that fails to deserialize falls through to the default
        // below.
        if (!saved.isEmpty()) {
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(saved, Base64.NO_WRAP)))) {
                return (CityWage) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                // an unreadable choice counts as none
            }
        }
        // With nothing saved or readable, the result is index 1, the first real city after the
        // custom entry, built fresh each time.
        return getCityWages().get(1);
    }

    public static void saveSelCityWage(CityWage cityWage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The stream is closed by try-with-resources before toByteArray is read, which flushes
        // everything written; on failure nothing is stored and any earlier choice stays.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(cityWage);
        } catch (IOException e) {
            return;
        }
        SPUtils.getInstance().put(KEY_CITY, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
    }

    public static ArrayList<DeductionBean> getDeductions() {
        // SPUtils gives an empty set for a missing key, so on first run every deduction starts
        // unchecked.
        Set<String> checked = SPUtils.getInstance().getStringSet(KEY_DEDUCTIONS);
        ArrayList<DeductionBean> deductions = new ArrayList<>();
        for (String[] deduction : DEDUCTIONS) {
            // The saved choice is matched by name, so a renamed deduction loses its check.
            deductions.add(new DeductionBean(deduction[0], deduction[1], checked.contains(deduction[0])));
        }
        return deductions;
    }

    public static void saveDeductions(ArrayList<DeductionBean> deductions) {
        Set<String> checked = new HashSet<>();
        for (DeductionBean deduction : deductions) {
            if (deduction.isChecked()) {
                checked.add(deduction.getName());
            }
        }
        // The whole set is replaced, so names that were unchecked drop out of the stored choice.
        SPUtils.getInstance().put(KEY_DEDUCTIONS, checked);
    }

    /** The rate rows of a city, one per WageRateBean.Type. */
    public static List<WageRateBean> getWageRateItems(CityWage cityWage) {
        List<WageRateBean> items = new ArrayList<>();
        for (WageRateBean.Type type : WageRateBean.Type.values()) {
            // The Type ordinal indexes the city's six-entry rate arrays, so Type must keep exactly
            // as many values, in the order of the CITIES columns.
            items.add(new WageRateBean(type, cityWage.rate.personal[type.ordinal()], cityWage.rate.company[type.ordinal()]));
        }
        return items;
    }
}
