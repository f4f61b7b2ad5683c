/*
 * Builds a new GregorianCalendar for the locale held in GlobalParams, using the default time zone.
 */
package com.gardenor.basiclib.common.utils;

import com.gardenor.basiclib.common.global.GlobalParams;

import java.util.GregorianCalendar;

public class CalendarUtils {
    public static GregorianCalendar newCalendar() {
        return new GregorianCalendar(GlobalParams.getLocale());
    }
}
