/*
 * Formats score strings with exactly one decimal and a '.' separator, and parses numeric strings
 * into a caller-supplied default instead of throwing.
 */
package com.gardenor.basiclib.common.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 使用美国语言格式化，保证小数点为.
 */

public class ScoreUtils {

    @SuppressLint("DefaultLocale")
    public static String formatScore(String text) {
        return formatScoreOrDefault(text, "0.0");
    }

    @SuppressLint("DefaultLocale")
    public static String formatScoreOrDefault(String score, String defaultScore) {
        try {
            if (TextUtils.isEmpty(score)) {
                return defaultScore;
            }
            return String.format(Locale.US, "%.1f", Double.parseDouble(score));
        } catch (NumberFormatException e) {
            return defaultScore;
        }
    }

    /**
     * NullPointerException is caught as well because Double.parseDouble and Float.parseFloat throw
     * it for null, while Integer.parseInt and Long.parseLong throw NumberFormatException for null,
     * so the int and long versions need only that catch.
     */
    public static double parseDoubleOrDefault(String text, double defaultValue) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return defaultValue;
        }
    }

    public static float parseFloatOrDefault(String text, float defaultValue) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException | NullPointerException e) {
            return defaultValue;
        }
    }

    public static int parseIntOrDefault(String text, int defaultValue) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long parseLongOrDefault(String text, long defaultValue) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

}
