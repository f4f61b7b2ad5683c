package com.gardenor.basiclib.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * The date or time text written again in the pattern, so "2024-1-5" in "yyyy-MM-dd" becomes
     * "2024-01-05" and "9:30" in "HH:mm" becomes "09:30". Text the pattern can't read comes back
     * as it is.
     */
    public static String formatDate(String date, String pattern) {
        if (date == null || date.isEmpty()) {
            return date;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            return format.format(format.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /** A time in milliseconds written with the pattern (the AI room's file and log names). */
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }
}
