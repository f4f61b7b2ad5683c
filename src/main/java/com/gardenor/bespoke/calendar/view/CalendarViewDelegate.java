package com.gardenor.bespoke.calendar.view;

/**
 * The calendar's settings: the day taken as today and the first day of the week.
 */
public class CalendarViewDelegate {

    private final Calendar defaultCalendar = CalendarUtils.today();
    private int weekStart = java.util.Calendar.SUNDAY;

    /** Today, when the calendar was made. */
    public Calendar getDefaultCalendar() {
        return defaultCalendar;
    }

    /** 1 Sunday, 2 Monday, 7 Saturday. */
    public int getWeekStart() {
        return weekStart;
    }

    public void setWeekStart(int weekStart) {
        this.weekStart = weekStart;
    }
}
