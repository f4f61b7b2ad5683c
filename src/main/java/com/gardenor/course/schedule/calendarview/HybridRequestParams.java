package com.gardenor.course.schedule.calendarview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Date arithmetic of the month grid: where a month starts in its first week row, which row a day
 * falls in, and the 6 x 7 days a month page shows.
 */
final class HybridRequestParams {

    private HybridRequestParams() {
    }

    static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    static int getMonthDaysCount(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * Cells before the 1st in its week row. weekStart: 1 Sunday, 2 Monday, 7 Saturday (as
     * java.util.Calendar counts days of the week).
     */
    static int getMonthViewStartDiff(int year, int month, int weekStart) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int week = c.get(java.util.Calendar.DAY_OF_WEEK);
        return (week - weekStart + 7) % 7;
    }

    /** The 1-based week row of the day in its own month's page. */
    static int getWeekFromDayInMonth(Calendar calendar, int weekStart) {
        int diff = getMonthViewStartDiff(calendar.getYear(), calendar.getMonth(), weekStart);
        return (calendar.getDay() + diff - 1) / 7 + 1;
    }

    /**
     * The 42 days of a month page: the tail of the month before, the month, the head of the next.
     * Flags each day against today.
     */
    static List<Calendar> initCalendarForMonthView(int year, int month, Calendar today, int weekStart) {
        List<Calendar> items = new ArrayList<>(42);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -getMonthViewStartDiff(year, month, weekStart));
        for (int i = 0; i < 42; i++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            day.setCurrentDay(day.equals(today));
            day.setOldDay(day.toString().compareTo(today.toString()) < 0);
            items.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }
}
