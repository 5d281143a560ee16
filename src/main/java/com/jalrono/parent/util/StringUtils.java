package com.jalrono.parent.util;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 11 digits starting with 1 and a second digit 3-9, e.g. 13800000000.
     */
    private final static Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for null, "" and text made only of whitespace.
     */
    public static boolean isEmpty(String input) {
        if (input == null || "".equals(input))
            return true;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否为手机号码
     */
    public static boolean isMobile(String mobile) {
        return MOBILE.matcher(mobile).matches();
    }

    /**
     * Elapsed milliseconds as hours:minutes:seconds, e.g. 3725000 gives "01:02:05".
     */
    public static String getFormatHMS(long time) {
        long s = time / 1000;
        long hour = s / 3600;
        long minute = s % 3600 / 60;
        long second = s % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
    }
}
