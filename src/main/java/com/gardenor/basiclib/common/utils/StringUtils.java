package com.gardenor.basiclib.common.utils;

/**
 * Null-safe string checks.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /**
     * True when the text has something besides white space.
     */
    public static boolean isNotEmptyTrimmed(String text) {
        return text != null && text.trim().length() > 0;
    }

    /**
     * True for null, "" and text of white space only.
     */
    public static boolean isWhitespaceString(String text) {
        return !isNotEmptyTrimmed(text);
    }

    /**
     * Keeps runs of digits (phone numbers, counts) left-to-right inside right-to-left text by
     * wrapping the text in LRE ... PDF marks; null gives "".
     */
    public static String wrapDigitsForDisplay(String text) {
        if (text == null) {
            return "";
        }
        return "\u202A" + text + "\u202C";
    }
}
