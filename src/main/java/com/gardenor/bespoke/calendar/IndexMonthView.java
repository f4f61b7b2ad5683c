/*
 * Draws each day cell of a month grid: the day number, a filled circle behind the selected day,
 * and up to three colored dots under a day that has schemes. The draw overrides get a cell's
 * top-left corner and use the inherited itemWidth, itemHeight, textBaseLine and paints. Schemes
 * are reduced to three categories: type 1, type 6 and any other type. Each category present is
 * drawn once, in blue, orange and yellow order. Dot positions run right to left when GlobalParams
 * reports Arabic.
 */
package com.gardenor.bespoke.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.bespoke.calendar.view.Calendar;
import com.gardenor.bespoke.calendar.view.MonthView;

import java.util.List;

/**
 * 首页的月份显示
 */
public class IndexMonthView extends MonthView {
    /**
     * Pixel distance between neighboring dot centers, converted from DOT_OFFSET dp.
     */
    private int dotSpacing;
    /**
     * 4 dp in pixels; it lifts the dots and the selection circle away from the cell edges.
     */
    private int dotGap;
    private int dotRadius;
    /**
     * Shared by all dots, so its color is reset before each draw.
     */
    private Paint dotPaint = new Paint();
    private int spacing;
    private static final int COLOR_BLUE = 0xFF00B7F4;
    private static final int COLOR_ORANGE = 0xFFFF9C29;
    private static final int COLOR_YELLOW = 0xFFFFE600;
    private static final int SCHEME_TYPE_ONE = 1;
    private static final int SCHEME_TYPE_SIX = 6;
    private static final int MAX_DOTS = 3;
    private static final int DOT_OFFSET = 8;


    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 3 dp at density
     * 1.5 is 4.5, plus 0.5 gives 5.
     */
    private static int dpToPx(Context ctx, float dp) {
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void drawDot(Canvas canvas, int cx, int y, int color) {
        dotPaint.setColor(color);
        canvas.drawCircle(cx, y, dotRadius, dotPaint);
    }

    /**
     * Returns count x coordinates grouped around center. Any count other than 1, 2 or 3 gives an
     * empty array, and the caller then draws nothing.
     */
    private int[] dotPositions(int center, int count) {
        if (count == 1) {
            return new int[]{center};
        }
        if (count == 2) {
            int off = dotSpacing;
            // Two dots sit half a spacing to either side of center. With a spacing of 22,
            // left-to-right order gives off = -11 and the result {center-11, center+11}; Arabic
            // flips this to {center+11, center-11}.
            int direction = (GlobalParams.isArabic() ? 1 : -1) * off;
            off = direction / 2;
            return new int[]{center + off, center - off};
        }
        if (count == 3) {
            int off = dotSpacing;
            // In Arabic the first slot is the rightmost, so the first category drawn appears on
            // the right.
            if (GlobalParams.isArabic()) {
                return new int[]{center + off, center, center - off};
            }
            return new int[]{center - off, center, center + off};
        }
        return new int[0];
    }

    /**
     * Records only which categories appear, so several schemes of one type still yield a single
     * dot; null entries are skipped.
     */
    private SchemeTypes countSchemeTypes(List<Calendar.Scheme> schemes) {
        boolean one = false, six = false, other = false;
        for (Calendar.Scheme scheme : schemes) {
            if (scheme == null) continue;
            if (scheme.getType() == SCHEME_TYPE_ONE) {
                one = true;
            } else if (scheme.getType() == SCHEME_TYPE_SIX) {
                six = true;
            } else {
                other = true;
            }
        }
        return new SchemeTypes(one, six, other);
    }

    private static class SchemeTypes {
        boolean hasTypeOne;
        boolean hasTypeSix;
        boolean hasOtherType;
        int count;

        SchemeTypes(boolean hasTypeOne, boolean hasTypeSix, boolean hasOtherType) {
            this.hasTypeOne = hasTypeOne;
            this.hasTypeSix = hasTypeSix;
            this.hasOtherType = hasOtherType;
            // count runs from 0 to 3 and equals the number of dots to draw.
            this.count = (hasTypeOne ? 1 : 0) + (hasTypeSix ? 1 : 0) + (hasOtherType ? 1 : 0);
        }
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        if (schemes == null || schemes.isEmpty()) return;

        SchemeTypes types = countSchemeTypes(schemes);
        // A list holding only nulls reaches this point with count 0.
        if (types.count == 0) return;

        int cx = x + itemWidth / 2;
        // Dots sit three dotGap above the cell bottom; with an 8 px dotGap, that is 24 px up.
        int dotY = y + itemHeight - (dotGap * 3);
        int[] positions = dotPositions(cx, types.count);
        if (positions.length < types.count) return;

        // idx advances only for categories that are present, so they fill positions from the first
        // slot in blue, orange, yellow order.
        int idx = 0;
        if (types.hasTypeOne) {
            drawDot(canvas, positions[idx++], dotY, COLOR_BLUE);
        }
        if (types.hasTypeSix) {
            drawDot(canvas, positions[idx++], dotY, COLOR_ORANGE);
        }
        if (types.hasOtherType) {
            drawDot(canvas, positions[idx], dotY, COLOR_YELLOW);
        }
    }

    public IndexMonthView(Context context) {
        // Pixel sizes need the view's context, so they are computed after super(context).
        super(context);
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(0xff333333);
        dotPaint.setFakeBoldText(true);

        dotGap = dpToPx(IndexMonthView.this.getContext(), 4);
        dotRadius = dpToPx(IndexMonthView.this.getContext(), 3);
        dotSpacing = dpToPx(IndexMonthView.this.getContext(), DOT_OFFSET);
        selectTextPaint.setColor(Color.BLACK);
    }

    /**
     * Holds the last calendar passed to onDrawSelected.
     */
    Calendar selectedCalendar = new Calendar();

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedCalendar = calendar;
        // The circle is centered across the cell and raised two dotGap above mid-height to clear
        // the dots; its radius is half the cell height minus dotGap and 5 dp.
        canvas.drawCircle(
                x + itemWidth / 2, y + itemHeight / 2 - dotGap * 2,
                itemHeight / 2 - dotGap - dpToPx(IndexMonthView.this.getContext(), 5),
                selectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + itemWidth / 2;
        // Adding a negative sixth of the cell height to textBaseLine raises the number toward the
        // top of the cell.
        int textY = y - itemHeight / 6;

        Paint textPaint;
        // Paints are chosen in priority order: today, then past days, then days with schemes, then
        // the default. A past day with schemes therefore keeps the past-day paint.
        if (calendar.isCurrentDay()) {
            // Today switches to selectTextPaint, which the constructor sets to black, only while
            // it is selected.
            textPaint = isSelected ? selectTextPaint : curDayTextPaint;
        } else if (calendar.isOldDay()) {
            textPaint = oldDayTextPaint;
        } else if (hasScheme) {
            textPaint = schemeTextPaint;
        } else {
            textPaint = defaultTextPaint;
        }

        canvas.drawText(String.valueOf(calendar.getDay()), cx, textBaseLine + textY, textPaint);
    }
}
