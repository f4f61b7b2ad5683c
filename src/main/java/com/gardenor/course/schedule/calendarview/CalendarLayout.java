package com.gardenor.course.schedule.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds the calendar and the content under it, and keeps the week row of the selected day, the
 * row that stays in view when the calendar is folded to one week.
 */
public class CalendarLayout extends LinearLayout {

    /** 1-based week row of the selected day in its month page. */
    private int mSelectWeek = 1;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The selected day is cell position of the page (0..41). */
    void updateSelectPosition(int position) {
        if (position >= 0) {
            mSelectWeek = position / 7 + 1;
        }
    }

    /** The selected day is in the given 1-based week row. */
    void updateSelectWeek(int week) {
        mSelectWeek = week;
    }

    int getSelectWeek() {
        return mSelectWeek;
    }
}
