package com.gardenor.basiclib.common.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats by pattern. Each call gives a new format (formats are not thread-safe and callers
 * set their own time zone on them). getLocaleFormat uses the device's locale, the others English
 * names (weekdays, months) so that parsed and shown text does not change with the device.
 */
public class DateFormatFactory {

    public static DateFormat getFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US);
    }

    public static DateFormat getDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US);
    }

    public static DateFormat create(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US);
    }

    public static DateFormat getLocaleFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }
}
