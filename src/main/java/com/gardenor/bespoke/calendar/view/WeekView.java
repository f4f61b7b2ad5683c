package com.gardenor.bespoke.calendar.view;

import android.content.Context;
import android.graphics.Canvas;

/**
 * A one-week row; subclasses draw the selection, the day's marks and the day number of each cell
 * starting at x.
 */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    /**
     * @return whether the marks are drawn as well on the selected day
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    /** Called before each drawing of the row. */
    protected void onPrepare() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        prepareCells();
        onPrepare();
        for (int i = 0; i < items.size() && i < 7; i++) {
            Calendar day = items.get(i);
            int x = cellX(i);
            boolean selected = day.equals(selectedCalendar);
            boolean hasScheme = day.hasScheme();
            boolean drawScheme = !selected || onDrawSelected(canvas, day, x, hasScheme);
            if (hasScheme && drawScheme) {
                schemePaint.setColor(day.getSchemeColor());
                onDrawScheme(canvas, day, x);
            }
            onDrawText(canvas, day, x, hasScheme, selected);
        }
    }
}
