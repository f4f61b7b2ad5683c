/*
 * Lays out one month page as rows of seven day cells and maps a touch point back to a day.
 * initMonthWithDate fills mItems, the row count and the trailing-day count. onMeasure turns those
 * counts into an exact height and a cell width. getIndex returns null until both have run and the
 * cell sizes are set.
 */
package com.gardenor.course.schedule.calendarview;

import android.content.Context;
import android.util.AttributeSet;

import com.gardenor.basiclib.common.global.GlobalParams;

/**
 * One month page: the 6 week rows of days around a month; a tap's position picks the day.
 */
public abstract class BaseMonthView extends BaseView {

    protected int mYear;
    protected int mMonth;
    protected int mLineCount;
    /** Days of the next month at the end of the page. */
    protected int mNextDiff;

    public BaseMonthView(Context context) {
        super(context);
    }

    public BaseMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void initMonthWithDate(int year, int month) {
        mYear = year;
        mMonth = month;
        mItems = HybridRequestParams.initCalendarForMonthView(year, month, mDelegate.getCurrentDay(), mDelegate.getWeekStart());
        // 42 days give 6 rows, and 35 give 5.
        mLineCount = mItems.size() / 7;
        int before = HybridRequestParams.getMonthViewStartDiff(year, month, mDelegate.getWeekStart());
        // Counts the days left after the leading days and the month itself. For example, 42 cells
        // with 3 leading days and a 31-day month give 8.
        mNextDiff = mItems.size() - before - HybridRequestParams.getMonthDaysCount(year, month);
        for (Calendar c : mItems) {
            mDelegate.addSchemesFromMap(c);
        }
        // indexOf matches by equals, so the selection is kept only if the delegate's selected day
        // is on this page. Otherwise it is cleared.
        int selected = mItems.indexOf(mDelegate.mSelectedCalendar);
        mSelectedCalendar = selected >= 0 ? mItems.get(selected) : null;
        requestLayout();
        invalidate();
    }

    /** The day under the last touch, or null outside the cells. */
    protected Calendar getIndex() {
        if (mItemWidth == 0 || mItemHeight == 0 || mItems == null) {
            return null;
        }
        if (mX <= mDelegate.getCalendarPaddingLeft() || mX >= getWidth() - mDelegate.getCalendarPaddingRight()) {
            return null;
        }
        // With left padding 10 and cell width 50, x 185 gives column 3. x 380 would give 7, which
        // is clamped to 6.
        int indexX = (int) (mX - mDelegate.getCalendarPaddingLeft()) / mItemWidth;
        if (indexX >= 7) {
            indexX = 6;
        }
        // Right-to-left pages draw column j at 6 - j.
        if (GlobalParams.isArabic()) {
            indexX = 6 - indexX;
        }
        int indexY = (int) mY / mItemHeight;
        int position = indexY * 7 + indexX;
        if (position >= 0 && position < mItems.size()) {
            return mItems.get(position);
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mLineCount * mItemHeight, MeasureSpec.EXACTLY));
        if (mDelegate != null) {
            // Integer division leaves remainder pixels unused: a width of 360 with 10 padding on
            // each side gives 340 / 7 = 48.
            mItemWidth = (getMeasuredWidth() - mDelegate.getCalendarPaddingLeft() - mDelegate.getCalendarPaddingRight()) / 7;
        }
    }
}
