package com.gardenor.bespoke.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the week row of the calendar, shown when the calendar is collapsed.
 */
public class WeekViewPager extends FrameLayout {

    WeekView weekView;

    public WeekViewPager(Context context) {
        super(context);
    }

    public WeekViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setWeekView(WeekView view) {
        removeAllViews();
        weekView = view;
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Redraws the row, e.g. after the marks changed. */
    public void refreshView() {
        if (weekView != null) {
            weekView.requestLayout();
            weekView.invalidate();
        }
    }
}
