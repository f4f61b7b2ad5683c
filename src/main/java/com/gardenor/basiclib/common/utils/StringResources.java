package com.gardenor.basiclib.common.utils;

/**
 * Checks on strings the user types in.
 */
public class StringResources {

    /**
     * A QQ number: 5 to 11 digits, not starting with 0.
     */
    public static boolean isQqValid(String qq) {
        return qq != null && qq.matches("[1-9][0-9]{4,10}");
    }
}
