/*
 * Holds the state the calendar's views share: fixed defaults for week start, show mode, paddings
 * and scheme colour, the listeners that CalendarView sets and the grids call, the selected day and
 * a day of the month on show. Today lives in one reused object that updateCurrentDay refreshes.
 * createCurrentDate hands out fresh copies of it carrying the marks of the scheme map, which is
 * keyed by the yyyyMMdd string of Calendar.toString.
 */
package com.gardenor.course.schedule.calendarview;

import java.util.Map;

/**
 * What the calendar's views share: the settings, the listeners, today, the selected day, the
 * month on show and the marked days.
 */
final class CalendarViewDelegate {

    /** All 42 cells of a page. */
    static final int MODE_ALL_MONTH = 0;
    /** Only the month's own days are drawn and clickable. */
    static final int MODE_ONLY_CURRENT_MONTH = 1;

    /**
     * isInRange accepts the years from MIN_YEAR to MAX_YEAR, both included.
     */
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;

    /**
     * Counted as java.util.Calendar counts weekdays (Sunday is 1); the grid arithmetic takes it as
     * weekStart.
     */
    private int weekStart = java.util.Calendar.SUNDAY;
    private int monthViewShowMode = MODE_ONLY_CURRENT_MONTH;
    private int calendarPaddingLeft;
    private int calendarPaddingRight;
    /**
     * Used for a day whose own scheme colour is 0.
     */
    private int schemeThemeColor = 0xFFFF8200;
    private boolean preventLongPressedSelected;

    CalendarView.OnCalendarSelectListener mCalendarSelectListener;
    CalendarView.OnCalendarLongClickListener mCalendarLongClickListener;
    CalendarView.OnCalendarInterceptListener mCalendarInterceptListener;
    CalendarView.OnInnerDateSelectedListener mInnerListener;
    CalendarView.OnMonthChangeListener mMonthChangeListener;
    CalendarView.OnYearChangeListener mYearChangeListener;

    Map<String, Calendar> mSchemeDatesMap;
    Calendar mSelectedCalendar;
    /** A day of the month on show. */
    Calendar mIndexCalendar;
    /**
     * Updated in place, so anyone holding the getCurrentDay result sees the refreshed day.
     */
    private final Calendar mCurrentDate = new Calendar();

    CalendarViewDelegate() {
        updateCurrentDay();
        mSelectedCalendar = createCurrentDate();
        mIndexCalendar = mSelectedCalendar;
    }

    void updateCurrentDay() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurrentDate.setYear(now.get(java.util.Calendar.YEAR));
        // java.util.Calendar months start at 0, while the grid uses 1..12.
        mCurrentDate.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        mCurrentDate.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        mCurrentDate.setCurrentDay(true);
        mCurrentDate.setCurrentMonth(true);
    }

    Calendar getCurrentDay() {
        return mCurrentDate;
    }

    Calendar createCurrentDate() {
        Calendar c = new Calendar();
        c.setYear(mCurrentDate.getYear());
        c.setMonth(mCurrentDate.getMonth());
        c.setDay(mCurrentDate.getDay());
        c.setCurrentDay(true);
        c.setCurrentMonth(true);
        addSchemesFromMap(c);
        return c;
    }

    /** Gives the day the marks the scheme map holds for it, or none. */
    void addSchemesFromMap(Calendar c) {
        // A null map or a missing key clears the day's marks; month 3 and day 5 give the key part
        // 0305.
        c.mergeScheme(mSchemeDatesMap == null ? null : mSchemeDatesMap.get(c.toString()));
    }

    boolean isInRange(Calendar c) {
        // Only the year is checked; null counts as out of range.
        return c != null && c.getYear() >= MIN_YEAR && c.getYear() <= MAX_YEAR;
    }

    int getWeekStart() {
        return weekStart;
    }

    int getMonthViewShowMode() {
        return monthViewShowMode;
    }

    int getCalendarPaddingLeft() {
        return calendarPaddingLeft;
    }

    int getCalendarPaddingRight() {
        return calendarPaddingRight;
    }

    int getSchemeThemeColor() {
        return schemeThemeColor;
    }

    boolean isPreventLongPressedSelected() {
        return preventLongPressedSelected;
    }
}
