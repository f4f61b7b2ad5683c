/*
 * Draws one row of up to seven days and turns taps and long presses into days. onDraw recomputes
 * the cell width from the view width minus the delegate's paddings and places each day, mirrored
 * in Arabic. getIndex maps the last touch recorded by BaseView.onTouchEvent back to a day with the
 * same arithmetic, so it finds nothing before the first draw.
 */
package com.gardenor.course.schedule.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.gardenor.basiclib.common.global.GlobalParams;

/**
 * One week row of days (mItems, 7 days); a tap's position picks the day. Subclasses draw the
 * cells.
 */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always one cell; the width is whatever the parent gives.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null || mItems.isEmpty() || mDelegate == null) {
            return;
        }
        mItemWidth = (getWidth() - mDelegate.getCalendarPaddingLeft() - mDelegate.getCalendarPaddingRight()) / 7;
        onPreviewHook();
        for (int j = 0; j < mItems.size() && j < 7; j++) {
            // With width 700 and no padding, cells are 100 wide, and in Arabic day 0 starts at x =
            // 600.
            int x = mItemWidth * (GlobalParams.isArabic() ? 6 - j : j) + mDelegate.getCalendarPaddingLeft();
            onLoopStart(x, 0);
            Calendar calendar = mItems.get(j);
            boolean isSelected = calendar.equals(mSelectedCalendar);
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                // A selected marked day gets its selection first and the mark over it only if
                // drawSelectionMark returns true; an unselected marked day always gets the mark.
                boolean isSchemeVisible = isSelected && drawSelectionMark(canvas, calendar, x, true);
                if (isSchemeVisible || !isSelected) {
                    mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mDelegate.getSchemeThemeColor());
                    drawSchemeMark(canvas, calendar, x);
                }
            } else if (isSelected) {
                drawSelectionMark(canvas, calendar, x, false);
            }
            // Text is drawn last so it sits over both marks.
            drawDayText(canvas, calendar, x, hasScheme, isSelected);
        }
    }

    /** The day under the last touch, or null outside the cells. */
    private Calendar getIndex() {
        if (mItemWidth == 0 || mItems == null || mX <= mDelegate.getCalendarPaddingLeft()
                || mX >= getWidth() - mDelegate.getCalendarPaddingRight()) {
            return null;
        }
        // The clamp keeps edge touches in column 6: with width 705 and no padding, cells are 100
        // wide, so mX = 704 gives 7, clamped to 6.
        int indexX = Math.min((int) (mX - mDelegate.getCalendarPaddingLeft()) / mItemWidth, 6);
        if (GlobalParams.isArabic()) {
            indexX = 6 - indexX;
        }
        return indexX < mItems.size() ? mItems.get(indexX) : null;
    }

    @Override
    public void onClick(View v) {
        // A press that moved vertically more than the slop selects nothing.
        Calendar index = isClick ? getIndex() : null;
        if (index == null || index.isUnselectedDay()) {
            return;
        }
        // An intercepted day goes to the intercept listener and is not selected.
        if (onCalendarIntercept(index)) {
            mDelegate.mCalendarInterceptListener.onCalendarInterceptClick(index, true);
            return;
        }
        if (!isInRange(index)) {
            if (mDelegate.mCalendarSelectListener != null) {
                mDelegate.mCalendarSelectListener.onCalendarOutOfRange(index);
            }
            return;
        }
        // Only this view's selection changes; the delegate's mSelectedCalendar is left as it is.
        mSelectedCalendar = index;
        if (mDelegate.mCalendarSelectListener != null) {
            mDelegate.mCalendarSelectListener.onCalendarSelect(index, true);
        }
        invalidate();
    }

    @Override
    public boolean onLongClick(View v) {
        // Out-of-range and unselectable days reach the long-click listener too; returning false
        // leaves the press unconsumed, so the release still counts as a click.
        Calendar index = isClick ? getIndex() : null;
        if (index == null || mDelegate.mCalendarLongClickListener == null) {
            return false;
        }
        mDelegate.mCalendarLongClickListener.onCalendarLongClick(index);
        return true;
    }

    /** Draws the day's scheme mark in the cell starting at x. */
    protected abstract void drawSchemeMark(Canvas canvas, Calendar calendar, int x);

    /** Draws the selection; true lets the scheme mark be drawn over it. */
    protected abstract boolean drawSelectionMark(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    /** Draws the day's number and lunar text. */
    protected abstract void drawDayText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
