/*
 * Builds, per UnitType, a new list of UnitBeans whose ratio is how many of that unit make one
 * reference unit; add gives offset 0, and only temperature sets offsets of its own. To convert, a
 * value goes to the reference unit as (value − offset) / ratio and then out as × ratio + offset.
 * getDefaultUnit takes a group's first unit and sets its text to 1.
 */
package com.valtaza.calculator.unit.model;

import com.valtaza.calculator.unit.constant.UnitType;

import java.util.ArrayList;
import java.util.List;

/**
 * The units of each group, with their factors against the group's reference unit (metre, square
 * metre, cubic metre, kilogram, degree Celsius, metre per second, second).
 */
public class UnitProvider {

    public static List<UnitBean> getAllUnits(UnitType type) {
        List<UnitBean> units = new ArrayList<>();
        // TIME has no case of its own and is built by the default branch.
        switch (type) {
            case LENGTH:
                add(units, "千米", "km", 0.001);
                // For example, 1 m is 100 cm, so 2.5 m gives 2.5 × 100 = 250 cm; the imperial
                // ratios are the inverse of the unit's length in metres, so 1 / 0.3048 ≈ 3.2808 ft
                // per metre.
                add(units, "米", "m", 1);
                add(units, "分米", "dm", 10);
                add(units, "厘米", "cm", 100);
                add(units, "毫米", "mm", 1000);
                add(units, "微米", "μm", 1e6);
                add(units, "海里", "nmi", 1 / 1852.0);
                add(units, "英里", "mi", 1 / 1609.344);
                add(units, "码", "yd", 1 / 0.9144);
                add(units, "英尺", "ft", 1 / 0.3048);
                add(units, "英寸", "in", 1 / 0.0254);
                add(units, "里", "里", 1 / 500.0);
                add(units, "尺", "尺", 3);
                add(units, "寸", "寸", 30);
                break;
            case AREA:
                add(units, "平方千米", "km²", 1e-6);
                add(units, "公顷", "ha", 1e-4);
                add(units, "平方米", "m²", 1);
                add(units, "平方分米", "dm²", 100);
                add(units, "平方厘米", "cm²", 1e4);
                // At 0.0015 亩 per square metre, 1 亩 comes to about 666.67 m².
                add(units, "亩", "亩", 0.0015);
                add(units, "英亩", "acre", 1 / 4046.8564224);
                add(units, "平方英尺", "ft²", 1 / 0.09290304);
                add(units, "平方英寸", "in²", 1 / 0.00064516);
                break;
            case VOLUME:
                add(units, "立方米", "m³", 1);
                add(units, "立方分米", "dm³", 1000);
                add(units, "立方厘米", "cm³", 1e6);
                add(units, "升", "L", 1000);
                add(units, "毫升", "mL", 1e6);
                add(units, "美制加仑", "gal", 1 / 0.003785411784);
                add(units, "立方英尺", "ft³", 1 / 0.028316846592);
                add(units, "立方英寸", "in³", 1 / 0.000016387064);
                break;
            case WEIGHT:
                add(units, "千克", "kg", 1);
                add(units, "吨", "t", 0.001);
                add(units, "克", "g", 1000);
                add(units, "毫克", "mg", 1e6);
                add(units, "斤", "斤", 2);
                add(units, "两", "两", 20);
                add(units, "磅", "lb", 1 / 0.45359237);
                add(units, "盎司", "oz", 16 / 0.45359237);
                break;
            case TEMPERATURE:
                // Here the offset matters: 100 ℃ is 100 × 1.8 + 32 = 212 ℉ and 100 + 273.15 =
                // 373.15 K; going back, 212 ℉ is (212 − 32) / 1.8 = 100 ℃.
                units.add(new UnitBean("摄氏度", "℃", 1, 0));
                units.add(new UnitBean("华氏度", "℉", 1.8, 32));
                units.add(new UnitBean("开尔文", "K", 1, 273.15));
                break;
            case SPEED:
                add(units, "米/秒", "m/s", 1);
                // 1 m/s is 3.6 km/h, since an hour has 3600 s and a kilometre 1000 m.
                add(units, "千米/时", "km/h", 3.6);
                add(units, "英里/时", "mph", 3600 / 1609.344);
                add(units, "节", "kn", 3600 / 1852.0);
                break;
            default:
                add(units, "秒", "s", 1);
                add(units, "毫秒", "ms", 1000);
                add(units, "分钟", "min", 1 / 60.0);
                add(units, "小时", "h", 1 / 3600.0);
                add(units, "天", "d", 1 / 86400.0);
                add(units, "周", "wk", 1 / 604800.0);
                break;
        }
        return units;
    }

    /** The first unit of the group, at 1. */
    public static UnitBean getDefaultUnit(UnitType type) {
        // getAllUnits builds fresh beans, so setting value here changes no other list.
        UnitBean unit = getAllUnits(type).get(0);
        unit.value = "1";
        return unit;
    }

    private static void add(List<UnitBean> units, String name, String symbol, double ratio) {
        units.add(new UnitBean(name, symbol, ratio, 0));
    }
}
