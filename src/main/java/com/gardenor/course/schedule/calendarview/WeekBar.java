/*
 * Builds a row of seven equal-width labels with the locale's short weekday names, Sunday first,
 * matching the delegate's default week start.
 */
package com.gardenor.course.schedule.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;

/**
 * The row of weekday names over the month grid, starting on Sunday like the grid.
 */
public class WeekBar extends LinearLayout {

    public WeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The array is indexed by the java.util.Calendar weekday constants 1..7, so index 0 is not
        // used.
        String[] names = new DateFormatSymbols(getResources().getConfiguration().locale).getShortWeekdays();
        for (int day = java.util.Calendar.SUNDAY; day <= java.util.Calendar.SATURDAY; day++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setText(names[day]);
            // Zero width with weight 1 shares the row equally.
            addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
