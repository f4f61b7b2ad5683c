/*
 * Draws each day cell of a one-row week strip. drawSelectionMark fills a rectangle inset by
 * mBarInset on every side. drawSchemeMark draws a short bar near the cell bottom in the day's
 * scheme colour. drawDayText writes the day number and, below it, the lunar text. The methods get
 * only a horizontal origin x, so vertical positions are measured from the top of the strip using
 * mItemHeight and mTextBaseLine. All sizes are fixed in the constructor from dp values.
 */
package com.gardenor.course.schedule.calendarviewproject.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.gardenor.course.schedule.calendarview.Calendar;
import com.gardenor.course.schedule.calendarview.WeekView;

/**
 * 周视图
 */

public class IndexWeekView extends WeekView {
    // 自定义日期局控制参数
    private Paint mBarPaint = new Paint();
    // 日期底部线条到日期底部的距离
    private int mBarInset;
    // 线条到边缘的距离
    private int mBarOffset;
    /**
     * Bar width, 8dp; the bar is centred horizontally in the cell.
     */
    private int mBarWidth;

    public IndexWeekView(Context context) {
        super(context);
        mBarPaint.setAntiAlias(true);
        mBarPaint.setStyle(Paint.Style.FILL);
        mBarPaint.setTextAlign(Paint.Align.CENTER);
        mBarPaint.setColor(0xff333333);
        mBarPaint.setFakeBoldText(true);

        // At density 2 these give 8px, 4px and 16px.
        mBarInset = dpToPx(getContext(), 4);
        mBarOffset = dpToPx(getContext(), 2);
        mBarWidth = dpToPx(getContext(), 8);
    }

    /**
     * Same rounding as in the month view: dp times density plus 0.5, cut to an int.
     */
    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    protected void onPreviewHook() {

    }

    @Override
    protected void drawSchemeMark(Canvas canvas, Calendar calendar, int x) {
        mBarPaint.setColor(calendar.getSchemeColor());
        // The bar is mBarOffset tall and its bottom sits mBarOffset + mBarInset above the cell
        // bottom. E.g. at density 2 with a 60x100 cell at x = 0, the rect is (22, 84) to (38, 88).
        canvas.drawRect(
                x + mItemWidth / 2 - mBarWidth / 2,
                mItemHeight - mBarOffset * 2 - mBarInset,
                x + mItemWidth / 2 + mBarWidth / 2,
                mItemHeight - mBarOffset - mBarInset, mBarPaint);
    }

    @Override
    protected boolean drawSelectionMark(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // E.g. at density 2 with a 60x100 cell at x = 0, the rectangle is (8, 8) to (52, 92).
        canvas.drawRect(x + mBarInset, mBarInset, x + mItemWidth - mBarInset, mItemHeight - mBarInset, mSelectedPaint);
        return true;
    }

    @Override
    protected void drawDayText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Negative, so the day number baseline sits above mTextBaseLine by a sixth of mItemHeight.
        // The lunar text goes mItemHeight / 10 below mTextBaseLine.
        int cy = -mItemHeight / 6;

        // Scheme days outside the current month use mCurMonthTextPaint, the same paint that
        // unschemed days use.
        if (hasScheme) {
            // Today always uses mCurDayTextPaint and mCurDayLunarTextPaint, whatever month or scheme state the day has.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mCurMonthTextPaint);
            // The lunar text picks its paint the same way in both branches, so hasScheme does not
            // affect it.
            canvas.drawText(calendar.getLunar(),
                    cx,
                    mTextBaseLine + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint : mCurMonthLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
            canvas.drawText(calendar.getLunar(),
                    cx,
                    mTextBaseLine + mItemHeight / 10,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint : mCurMonthLunarTextPaint);
        }
    }
}
