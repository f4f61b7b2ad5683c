/*
 * Keeps an expanded flag and passes each change to the first CalendarView found among its
 * descendants. That view then switches between its month grid and its week row without calling its
 * view change listener.
 */
package com.gardenor.bespoke.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Holds the calendar above the day's lessons and shows it expanded (the month) or collapsed (the
 * week of the selected day).
 */
public class CalendarLayout extends LinearLayout {

    /**
     * Starts true, matching the month grid the calendar view shows after construction; it is not
     * updated when the calendar view is switched by other calls.
     */
    private boolean expanded = true;

    public CalendarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        CalendarView calendarView = findCalendarView(this);
        if (calendarView != null) {
            calendarView.showMonth(expanded);
        }
    }

    /**
     * Searches depth-first in child order and returns null when there is none, in which case
     * setExpanded only records the flag.
     */
    private static CalendarView findCalendarView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
            if (child instanceof ViewGroup) {
                CalendarView found = findCalendarView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
