/*
 * Checks a phone number's form and a password's length.
 */
package com.gartenex.lite.util;

/**
 * 输入校验：手机号为 1 开头的 11 位数字；密码为 6 到 20 个字符。
 */
public class InputValidator {

    public static boolean isPhoneValid(String phone) {
        // matches needs the whole string to fit: "13800000001" passes, a 10-digit or prefixed
        // number fails.
        return phone != null && phone.matches("1\\d{10}");
    }

    public static boolean isPasswordValid(String password) {
        return password != null && password.length() >= 6 && password.length() <= 20;
    }
}
