/*
 * Base for calendar grids that lay a list of days out seven to a row, so the number of rows, and
 * with it the view's height, follows the length of the list. setup hands in the days, the selected
 * day and the lesson marks, then asks for a new layout and a redraw. prepareCells must run once
 * the view has its width, because tap handling stays off while itemWidth is 0. A tap is a down and
 * an up within a third of a cell of each other; it is mapped to the day at that row and column and
 * passed to dayClickListener.
 */
package com.gardenor.bespoke.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the month and week grids share: the paints subclasses draw with, the cell size, the days
 * shown and the selected one, and the tap on a day.
 */
abstract class BaseView extends View {

    interface OnDayClickListener {
        void onDayClick(Calendar calendar);
    }

    protected final Paint defaultTextPaint = new Paint();
    protected final Paint otherMonthTextPaint = new Paint();
    protected final Paint curDayTextPaint = new Paint();
    protected final Paint oldDayTextPaint = new Paint();
    protected final Paint schemeTextPaint = new Paint();
    protected final Paint selectTextPaint = new Paint();
    protected final Paint schemePaint = new Paint();
    protected final Paint selectedPaint = new Paint();

    protected int itemWidth;
    protected int itemHeight;
    /** Offset from a cell's top to the text baseline, centring the text vertically. */
    protected float textBaseLine;

    protected List<Calendar> items = new ArrayList<>();
    protected Calendar selectedCalendar;
    OnDayClickListener dayClickListener;

    private float downX;
    private float downY;

    BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        float textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint p : new Paint[]{defaultTextPaint, otherMonthTextPaint, curDayTextPaint, oldDayTextPaint,
                schemeTextPaint, selectTextPaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(textSize);
        }
        defaultTextPaint.setColor(0xFF333333);
        otherMonthTextPaint.setColor(0xFFCCCCCC);
        curDayTextPaint.setColor(0xFFFF9C29);
        oldDayTextPaint.setColor(0xFF999999);
        schemeTextPaint.setColor(0xFF333333);
        selectTextPaint.setColor(0xFFFFFFFF);
        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(0xFFFFE600);
        itemHeight = (int) (52 * density);
    }

    /**
     * Each day takes the marks found under its "yyyyMMdd" key, and a day with no entry, or a null
     * map, has its marks cleared. Layout is requested because the new list may need a different
     * number of rows.
     */
    void setup(List<Calendar> days, Calendar selected, Map<String, Calendar> schemes) {
        items = days;
        selectedCalendar = selected;
        for (Calendar day : days) {
            day.mergeScheme(schemes == null ? null : schemes.get(day.toString()));
        }
        requestLayout();
        invalidate();
    }

    /**
     * Rows round up and never drop below one, so an empty list still measures one row: 35 days
     * give 5 rows, 36 give 6.
     */
    int lineCount() {
        return Math.max(1, (items.size() + 6) / 7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to whole rows of 52dp each; only the width comes from the parent.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * lineCount(), MeasureSpec.EXACTLY));
    }

    /** Cells are laid right to left in right-to-left layouts. */
    int cellX(int column) {
        int col = getLayoutDirection() == LAYOUT_DIRECTION_RTL ? 6 - column : column;
        return col * itemWidth;
    }

    void prepareCells() {
        // Integer division: a 1080px wide view gives cells of 154px and leaves 2px unused at the
        // end of the row.
        itemWidth = getWidth() / 7;
        Paint.FontMetrics metrics = defaultTextPaint.getFontMetrics();
        textBaseLine = itemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            // Claiming the down is what makes the matching up arrive here.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && itemWidth > 0) {
            float slop = itemWidth / 3f;
            if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                // The clamp catches taps in the leftover pixels past the seventh cell: with 154px
                // cells, x = 1079 gives column 7, which is taken as 6.
                int column = Math.min(6, (int) (event.getX() / itemWidth));
                if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                    column = 6 - column;
                }
                // Taps below the last row give an index past the end of the list and are dropped
                // by the check below.
                int index = (int) (event.getY() / itemHeight) * 7 + column;
                if (index >= 0 && index < items.size() && dayClickListener != null) {
                    performClick();
                    dayClickListener.onDayClick(items.get(index));
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
