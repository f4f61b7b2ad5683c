package com.gardenor.bespoke.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the month grid of the calendar; a horizontal fling on it turns the month (see
 * CalendarView).
 */
public class MonthViewPager extends FrameLayout {

    MonthView monthView;

    public MonthViewPager(Context context) {
        super(context);
    }

    public MonthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setMonthView(MonthView view) {
        removeAllViews();
        monthView = view;
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Redraws the grid, e.g. after the marks changed. */
    public void refreshView() {
        if (monthView != null) {
            monthView.requestLayout();
            monthView.invalidate();
        }
    }
}
