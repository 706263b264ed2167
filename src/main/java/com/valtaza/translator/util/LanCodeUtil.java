package com.valtaza.translator.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.other.LanCode;

/**
 * The languages to translate into, and the history of the ones chosen: latest first, each once, at
 * most MAX_HISTORY, kept across runs once saved.
 */
public class LanCodeUtil {
    private static final int MAX_HISTORY = 5;
    private static final String KEY_HISTORY = "history_lan_codes";
    private static final LanCode[] ALL = {
            new LanCode("en", "英语"), new LanCode("zh", "中文"), new LanCode("ja", "日语"),
            new LanCode("ko", "韩语"), new LanCode("fr", "法语"), new LanCode("de", "德语"),
            new LanCode("es", "西班牙语"), new LanCode("ru", "俄语"), new LanCode("pt", "葡萄牙语"),
            new LanCode("it", "意大利语"), new LanCode("th", "泰语"), new LanCode("vi", "越南语"),
            new LanCode("ar", "阿拉伯语")};

    private static List<LanCode> sHistory;

    /** The first count languages of the list (the most used ones). */
    public static List<LanCode> genLanCodes(int count) {
        List<LanCode> list = getAllLanCodes();
        return new ArrayList<>(list.subList(0, Math.min(count, list.size())));
    }

    public static List<LanCode> getAllLanCodes() {
        return new ArrayList<>(Arrays.asList(ALL));
    }

    public static List<LanCode> getHistoryLanCodes() {
        return new ArrayList<>(history());
    }

    /** Puts lanCode first in the history, dropping its earlier place and the oldest past the limit. */
    public static void addHistoryLanCode(LanCode lanCode) {
        List<LanCode> history = history();
        history.remove(lanCode);
        history.add(0, lanCode);
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
    }

    public static void saveHistoryLanCodes() {
        List<String> codes = new ArrayList<>();
        for (LanCode lanCode : history()) {
            codes.add(lanCode.getCode());
        }
        SPUtils.getInstance().put(KEY_HISTORY, TextUtils.join(",", codes));
    }

    /** The history, read from the saved codes on first use. */
    private static List<LanCode> history() {
        if (sHistory == null) {
            sHistory = new ArrayList<>();
            for (String code : SPUtils.getInstance().getString(KEY_HISTORY, "").split(",")) {
                for (LanCode lanCode : ALL) {
                    if (lanCode.getCode().equals(code)) {
                        sHistory.add(lanCode);
                    }
                }
            }
        }
        return sHistory;
    }
}
