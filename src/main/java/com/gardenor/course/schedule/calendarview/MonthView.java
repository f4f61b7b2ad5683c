/*
 * Draws a month as a grid of seven columns by mLineCount rows and turns taps and long presses on a
 * day into selection changes. onDraw walks the day list row by row, skipping or stopping according
 * to the month view show mode. drawDay positions each cell and asks the subclass for the selection
 * mark, the scheme mark and the day text. onClick and onLongClick run a chain of guards on the day
 * under the touch. A day that passes is stored as the selected day, reported to the inner
 * listener, used to move the parent layout to its position or week, and passed to the select
 * listener.
 */
package com.gardenor.course.schedule.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.global.GlobalParams;

/**
 * Month
 */
@NBSInstrumented
public abstract class MonthView extends BaseMonthView {

    public MonthView(Context context) {
        super(context);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * draw month mode
     * 绘制单个日期
     *
     * @param canvas   Canvas
     * @param calendar 日
     * @param y        行
     * @param j        列
     * @param c        序号
     */
    private void drawDay(Canvas canvas, Calendar calendar, int y, int j, int c) {
        // Column j maps to x = j × mItemWidth + left padding, mirrored to column 6 - j in
        // right-to-left layouts, and row y maps to y × mItemHeight. For example, j 2 with
        // mItemWidth 100 and padding 10 gives x 210, or 410 when mirrored.
        int x;
        if (GlobalParams.isArabic()) {
            x = mItemWidth * (6 - j) + mDelegate.getCalendarPaddingLeft();
        } else {
            x = mItemWidth * j + mDelegate.getCalendarPaddingLeft();
        }
        y = mItemHeight * y;

        // Called with each cell's origin before any of its marks are drawn.
        onLoopStart(x, y);

        /**
         * 判断是否是选择日期
         */
        boolean isSelected = calendar.equals(mSelectedCalendar);
        /**
         * 判断是否是标记日期
         */
        boolean isHasScheme = calendar.hasScheme();

        // For a selected day with a scheme, the scheme is drawn only when drawSelectionMark
        // returns true; for an unselected day it is always drawn. The calendar's own scheme color
        // is used unless it is zero, in which case the theme color is used.
        if (isHasScheme) {
            boolean isSchemeVisible;
            isSchemeVisible = isSelected && drawSelectionMark(canvas, calendar, x, y, true);

            if (isSchemeVisible || !isSelected) {
                mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mDelegate.getSchemeThemeColor());
                drawSchemeMark(canvas, calendar, x, y);
            }
        } else if (isSelected) {
            drawSelectionMark(canvas, calendar, x, y, false);
        }
        // Day text is drawn last, over any mark.
        drawDayText(canvas, calendar, x, y, isHasScheme, isSelected);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The guards run in this order: isClick false, no day under the touch, a past day without
        // a scheme, a day outside the current month in show mode 1, and a day flagged as
        // unselectable. Each of them returns without any callback.
        if (!isClick) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        Calendar index = getIndex();
        if (index == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (index.isOldDay() && !index.hasScheme()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        /**
         * 只让当前月份的事件生效
         */
        if (mDelegate.getMonthViewShowMode() == 1 && !index.isCurrentMonth()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if(index.isUnselectedDay()){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        /**
         * 事件没有生效切记return，以及在事件不生效的情况下不能更新点击
         */
        if (onCalendarIntercept(index)) {
            // An intercepted day is reported to the intercept listener and is not selected.
            mDelegate.mCalendarInterceptListener.onCalendarInterceptClick(index, true);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // A day out of range only triggers the out-of-range callback, and the selection stays
        // unchanged.
        if (!isInRange(index)) {
            CalendarView.OnCalendarSelectListener onCalendarSelectListener = mDelegate.mCalendarSelectListener;
            if (onCalendarSelectListener != null) {
                onCalendarSelectListener.onCalendarOutOfRange(index);
            }
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The selection is stored before any listener runs, so the listeners already see the new
        // selected day.
        mSelectedCalendar = index;
        CalendarView.OnInnerDateSelectedListener calendarSelectListener = mDelegate.mInnerListener;
        if (calendarSelectListener != null) {
            calendarSelectListener.onMonthDateSelected(index, true);
        }
        if (mParentLayout != null) {
            // A day of this month moves the parent's selection by list index. A day outside the
            // month moves it by the week the day falls in, counted from the configured week start.
            if (index.isCurrentMonth()) {
                mParentLayout.updateSelectPosition(mItems.indexOf(index));
            } else {
                mParentLayout.updateSelectWeek(HybridRequestParams.getWeekFromDayInMonth(index, mDelegate.getWeekStart()));
            }
        }
        CalendarView.OnCalendarSelectListener onCalendarSelectListener = mDelegate.mCalendarSelectListener;
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(index, true);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLineCount == 0) {
            return;
        }
        // Each of the seven columns gets an equal share of the width left after padding, and
        // integer division drops the remainder. For example, 1080 - 20 - 20 = 1040 gives 148 per
        // column.
        mItemWidth = (getWidth() - mDelegate.getCalendarPaddingLeft() - mDelegate.getCalendarPaddingRight()) / 7;
        onPreviewHook();

        // Total cells in the visible rows; for example, 5 rows give 35. Show mode 2 stops drawing
        // at this count.
        final int cy = mLineCount * 7;

        int i = 0;
        for (int y = 0; y < mLineCount; y++) {
            for (int j = 0; j < 7; j++) {
                Calendar d = mItems.get(i);
                // Show mode 1 stops once i exceeds mItems.size() - mNextDiff. It leaves cells
                // outside the current month blank but still advances i, so the remaining days keep
                // their columns.
                if (mDelegate.getMonthViewShowMode() == 1) {
                    if (i > mItems.size() - mNextDiff) {
                        return;
                    }
                    if (!d.isCurrentMonth()) {
                        ++i;
                        continue;
                    }
                } else if (mDelegate.getMonthViewShowMode() == 2) {
                    if (i >= cy) {
                        return;
                    }
                }
                drawDay(canvas, d, y, j, i);
                ++i;
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        NBSActionInstrumentation.onLongClickEventEnter(v);
        // Without a long-click listener the press is not consumed, so normal handling goes on.
        if (mDelegate.mCalendarLongClickListener == null) {
            NBSActionInstrumentation.onLongClickEventExit();
            return false;
        }
        if (!isClick) {
            NBSActionInstrumentation.onLongClickEventExit();
            return false;
        }
        Calendar index = getIndex();
        if (index == null) {
            NBSActionInstrumentation.onLongClickEventExit();
            return false;
        }
        // The guards are the same as in onClick except for the past-day and unselectable-day
        // checks, and each rejection here returns false.
        if (mDelegate.getMonthViewShowMode() == 1 && !index.isCurrentMonth()) {
            NBSActionInstrumentation.onLongClickEventExit();
            return false;
        }
        /**
         * 事件没有生效切记return，以及在事件不生效的情况下不能更新点击
         */
        if (onCalendarIntercept(index)) {
            mDelegate.mCalendarInterceptListener.onCalendarInterceptClick(index, true);
            NBSActionInstrumentation.onLongClickEventExit();
            return false;
        }

        // A day out of range is reported to the long-click listener, and the press is consumed
        // without selecting anything.
        if (!isInRange(index)) {
            CalendarView.OnCalendarLongClickListener longClickListener = mDelegate.mCalendarLongClickListener;
            if (longClickListener != null) {
                longClickListener.onCalendarLongClickOutOfRange(index);
            }
            NBSActionInstrumentation.onLongClickEventExit();
            return true;
        }

        // When long presses must not select, only the long press is reported and the selection
        // stays as it was.
        if (mDelegate.isPreventLongPressedSelected()) {
            CalendarView.OnCalendarLongClickListener longClickListener = mDelegate.mCalendarLongClickListener;
            if (longClickListener != null) {
                longClickListener.onCalendarLongClick(index);
            }
            NBSActionInstrumentation.onLongClickEventExit();
            return true;
        }
        // Otherwise a long press selects the day exactly as onClick does, then also reports the
        // long press and redraws.
        mSelectedCalendar = index;
        CalendarView.OnInnerDateSelectedListener calendarSelectListener = mDelegate.mInnerListener;
        if (calendarSelectListener != null) {
            calendarSelectListener.onMonthDateSelected(index, true);
        }
        if (mParentLayout != null) {
            if (index.isCurrentMonth()) {
                mParentLayout.updateSelectPosition(mItems.indexOf(index));
            } else {
                mParentLayout.updateSelectWeek(HybridRequestParams.getWeekFromDayInMonth(index, mDelegate.getWeekStart()));
            }
        }
        CalendarView.OnCalendarSelectListener onCalendarSelectListener = mDelegate.mCalendarSelectListener;
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(index, true);
        }
        CalendarView.OnCalendarLongClickListener longClickListener = mDelegate.mCalendarLongClickListener;
        if (longClickListener != null) {
        	longClickListener.onCalendarLongClick(index);
        }
        invalidate();
        
        NBSActionInstrumentation.onLongClickEventExit();
        return true;
    }

    /**
     * draw your own or default scheme
     *
     * @param canvas     canvas
     * @param calendar   calendar
     * @param x          x
     * @param y          y
     */
    protected abstract void drawSchemeMark(Canvas canvas, Calendar calendar, int x, int y);

    /**
     * draw your own or default selected RectF/Circle
     *
     * @param canvas     canvas
     * @param calendar   calendar
     * @param x          x
     * @param y          y
     * @param hasScheme  是否有标记
     * @return true: will draw a scheme
     */
    protected abstract boolean drawSelectionMark(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /**
     * draw calendar text
     *
     * @param canvas     canvas
     * @param calendar   calendar
     * @param x          x
     * @param y          y
     * @param hasScheme  hasScheme
     * @param isSelected isSelected
     */
    protected abstract void drawDayText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
