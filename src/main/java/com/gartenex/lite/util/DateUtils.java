/*
 * Formats a millisecond timestamp given as text with a date pattern, using Chinese locale names.
 */
package com.gartenex.lite.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳格式化。
 */
public class DateUtils {

    /**
     * @param millis 毫秒时间戳的文本
     */
    public static String formatTimestamp(String millis, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            // Text that is not a whole number, including null, yields an empty string.
            return "";
        }
    }
}
