package com.gardenor.course.schedule.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the month page of the calendar layout (cv_layout_calendar_view).
 */
public class MonthViewPager extends FrameLayout {

    public MonthViewPager(Context context) {
        super(context);
    }

    public MonthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
