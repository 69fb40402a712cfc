/*
 * Formats amount and count strings for display with exact BigDecimal arithmetic.
 */
package com.gartenex.lite.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额与数量的显示格式。
 */
public class MoneyFormatter {

    /**
     * 最多两位小数，去掉末尾的 0：例如 "12.50" 显示 "12.5"，"3.00" 显示 "3"。
     */
    public static String format(String money) {
        if (TextUtils.isEmpty(money)) return "0";
        try {
            // DOWN truncates rather than rounds: "12.349" becomes "12.34"; toPlainString keeps
            // "100" from showing as 1E+2 after stripTrailingZeros.
            return new BigDecimal(money).setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            // Non-numeric text is shown unchanged.
            return money;
        }
    }

    /**
     * 一万起以"万"计，保留一位小数：例如 "12345" 显示 "1.2万"。
     */
    public static String formatCount(String count) {
        try {
            BigDecimal value = new BigDecimal(count);
            if (value.compareTo(BigDecimal.valueOf(10000)) < 0) return value.toPlainString();
            // "12345" divides to 1.2345, truncated to "1.2万"; "10000" gives 1.0, stripped to "1万";
            // values below 10000 are shown as given, e.g. "9999".
            return value.divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "万";
        } catch (NumberFormatException e) {
            return "0";
        }
    }
}
