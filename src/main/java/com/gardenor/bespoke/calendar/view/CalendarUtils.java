package com.gardenor.bespoke.calendar.view;

import java.util.ArrayList;
import java.util.List;

/**
 * Day lists for the month and week grids.
 */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    /**
     * The days shown for a month: whole weeks starting on weekStart (1 Sunday, 2 Monday, 7
     * Saturday) from the week of the 1st to the week of the last day, six weeks when sixWeeks.
     * Each day is flagged against today (currentDay/oldDay) and against the month.
     */
    public static List<Calendar> getCalendarList(int year, int month, Calendar today, int weekStart, boolean sixWeeks) {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int lead = (first.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        int daysInMonth = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int cells = sixWeeks ? 42 : ((lead + daysInMonth + 6) / 7) * 7;
        java.util.Calendar c = (java.util.Calendar) first.clone();
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        List<Calendar> list = new ArrayList<>(cells);
        for (int i = 0; i < cells; i++) {
            Calendar day = Calendar.of(c);
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            mark(day, today);
            list.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /** The seven days of the week (starting on weekStart) that holds the given day. */
    public static List<Calendar> getWeekCalendars(Calendar calendar, Calendar today, int weekStart) {
        java.util.Calendar c = calendar.toJavaCalendar();
        int lead = (c.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        List<Calendar> list = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            Calendar day = Calendar.of(c);
            day.setCurrentMonth(true);
            mark(day, today);
            list.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /** A new day object n days after (before, if negative) the given one. */
    public static Calendar addDays(Calendar calendar, int days) {
        java.util.Calendar c = calendar.toJavaCalendar();
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        Calendar result = Calendar.of(c);
        result.setCurrentMonth(true);
        return result;
    }

    static Calendar today() {
        Calendar today = Calendar.of(java.util.Calendar.getInstance());
        today.setCurrentDay(true);
        today.setCurrentMonth(true);
        return today;
    }

    private static void mark(Calendar day, Calendar today) {
        if (today == null) {
            return;
        }
        int cmp = day.compareTo(today);
        day.setCurrentDay(cmp == 0);
        day.setOldDay(cmp < 0);
    }
}
