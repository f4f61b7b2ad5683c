/*
 * Hands every flag and string straight to SpUtil and keeps no state of its own, so a read sees
 * whatever SpUtil last stored under that key; getBool is only a second name for getBoolean(key).
 */
package com.gardenor.basiclib.common.utils;

/**
 * Flags kept in the default preferences file (see SpUtil).
 */
public class BoolPrefUtil {

    public static void putBoolean(String key, boolean value) {
        SpUtil.putBoolean(key, value);
    }

    public static boolean getBoolean(String key) {
        return SpUtil.getBoolean(key);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        // Names SpUtil.DEFAULT_FILE_NAME outright and passes the caller's default along with it.
        return SpUtil.getBoolean(SpUtil.DEFAULT_FILE_NAME, key, defaultValue);
    }

    public static boolean getBool(String key) {
        return getBoolean(key);
    }

    public static void put(String key, Object value) {
        SpUtil.put(key, value);
    }

    public static void putString(String key, String value) {
        SpUtil.putString(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return SpUtil.getStringOrDefault(key, defaultValue);
    }
}
