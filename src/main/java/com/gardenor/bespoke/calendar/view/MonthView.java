package com.gardenor.bespoke.calendar.view;

import android.content.Context;
import android.graphics.Canvas;

/**
 * A month grid; subclasses draw the selection, the day's marks and the day number of each cell
 * at (x, y), its top-left corner.
 */
public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    /**
     * @return whether the marks are drawn as well on the selected day
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        prepareCells();
        for (int i = 0; i < items.size(); i++) {
            Calendar day = items.get(i);
            int x = cellX(i % 7);
            int y = (i / 7) * itemHeight;
            boolean selected = day.equals(selectedCalendar);
            boolean hasScheme = day.hasScheme();
            boolean drawScheme = !selected || onDrawSelected(canvas, day, x, y, hasScheme);
            if (hasScheme && drawScheme) {
                schemePaint.setColor(day.getSchemeColor());
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, selected);
        }
    }
}
