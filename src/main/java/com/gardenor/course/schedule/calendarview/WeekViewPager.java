package com.gardenor.course.schedule.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the week page of the calendar layout (cv_layout_calendar_view).
 */
public class WeekViewPager extends FrameLayout {

    public WeekViewPager(Context context) {
        super(context);
    }

    public WeekViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
