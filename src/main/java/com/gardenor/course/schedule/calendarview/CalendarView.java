package com.gardenor.course.schedule.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.gardenor.course.R;

import java.util.Map;

/**
 * Month calendar: one month page at a time (the grid class named by app:month_view), turned with
 * scrollToPreviousMonth / scrollToNextMonth. Days carry the marks of setSchemeDate. Turning the
 * month selects today in today's month and the 1st in any other, and reports it with
 * isClick = false, as a tap reports its day with isClick = true.
 */
public class CalendarView extends FrameLayout {

    private final CalendarViewDelegate mDelegate;
    private final BaseMonthView mMonthView;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelegate = new CalendarViewDelegate();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        String monthClass = a.getString(R.styleable.CalendarView_month_view);
        a.recycle();
        try {
            mMonthView = (BaseMonthView) Class.forName(monthClass).getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalStateException("app:month_view must name a MonthView class: " + monthClass, e);
        }
        mMonthView.setup(mDelegate);
        addView(mMonthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDelegate.mInnerListener = new OnInnerDateSelectedListener() {
            @Override
            public void onMonthDateSelected(Calendar calendar, boolean isClick) {
                mDelegate.mSelectedCalendar = calendar;
                // A tap on a day of the month before or after turns the page to that month.
                if (!calendar.isCurrentMonth()) {
                    showMonth(calendar.getYear(), calendar.getMonth());
                }
                selectOnPage(calendar);
            }
        };
        Calendar today = mDelegate.getCurrentDay();
        mMonthView.initMonthWithDate(today.getYear(), today.getMonth());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (ViewParent p = getParent(); p != null; p = p.getParent()) {
            if (p instanceof CalendarLayout) {
                mMonthView.mParentLayout = (CalendarLayout) p;
                break;
            }
        }
    }

    public int getCurYear() {
        return mDelegate.getCurrentDay().getYear();
    }

    public int getCurMonth() {
        return mDelegate.getCurrentDay().getMonth();
    }

    public int getCurDay() {
        return mDelegate.getCurrentDay().getDay();
    }

    /** A day of the month on show. */
    public Calendar getIndexCalendar() {
        return mDelegate.mIndexCalendar;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mDelegate.mCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mDelegate.mMonthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mDelegate.mYearChangeListener = listener;
    }

    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener) {
        mDelegate.mCalendarLongClickListener = listener;
    }

    /** Back to today's month with today selected. */
    public void backToToday() {
        mDelegate.updateCurrentDay();
        Calendar today = mDelegate.createCurrentDate();
        Calendar index = mDelegate.mIndexCalendar;
        mDelegate.mSelectedCalendar = today;
        if (index.getYear() != today.getYear() || index.getMonth() != today.getMonth()) {
            showMonth(today.getYear(), today.getMonth());
        } else {
            mDelegate.mIndexCalendar = today;
        }
        reportSelected(today);
    }

    public void scrollToPreviousMonth() {
        Calendar index = mDelegate.mIndexCalendar;
        int month = index.getMonth() == 1 ? 12 : index.getMonth() - 1;
        int year = index.getMonth() == 1 ? index.getYear() - 1 : index.getYear();
        turnTo(year, month);
    }

    public void scrollToNextMonth() {
        Calendar index = mDelegate.mIndexCalendar;
        int month = index.getMonth() == 12 ? 1 : index.getMonth() + 1;
        int year = index.getMonth() == 12 ? index.getYear() + 1 : index.getYear();
        turnTo(year, month);
    }

    /** Marks the days whose yyyyMMdd key the map holds. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mDelegate.mSchemeDatesMap = schemeDates;
        if (mDelegate.mSelectedCalendar != null) {
            mDelegate.addSchemesFromMap(mDelegate.mSelectedCalendar);
        }
        mMonthView.update();
    }

    public void clearSchemeDate() {
        setSchemeDate(null);
    }

    private void turnTo(int year, int month) {
        Calendar first = new Calendar();
        first.setYear(year);
        first.setMonth(month);
        first.setDay(1);
        Calendar today = mDelegate.getCurrentDay();
        Calendar selected = today.getYear() == year && today.getMonth() == month ? mDelegate.createCurrentDate() : first;
        if (!mDelegate.isInRange(selected)) {
            return;
        }
        mDelegate.mSelectedCalendar = selected;
        showMonth(year, month);
        reportSelected(selected);
    }

    /** Shows the month's page and tells the listeners the month (and year) changed. */
    private void showMonth(int year, int month) {
        Calendar old = mDelegate.mIndexCalendar;
        Calendar index = new Calendar();
        index.setYear(year);
        index.setMonth(month);
        index.setDay(1);
        index.setCurrentMonth(true);
        mDelegate.mIndexCalendar = index;
        mMonthView.initMonthWithDate(year, month);
        if (old.getYear() != year && mDelegate.mYearChangeListener != null) {
            mDelegate.mYearChangeListener.onYearChange(year);
        }
        if (mDelegate.mMonthChangeListener != null) {
            mDelegate.mMonthChangeListener.onMonthChange(year, month);
        }
    }

    /** Selects the day on the page shown and tells the select listener (not a tap). */
    private void reportSelected(Calendar selected) {
        Calendar day = selectOnPage(selected);
        mDelegate.mSelectedCalendar = day;
        if (mDelegate.mCalendarSelectListener != null) {
            mDelegate.mCalendarSelectListener.onCalendarSelect(day, false);
        }
    }

    /** The page's own cell for the day (so marks set later reach it), now drawn selected. */
    private Calendar selectOnPage(Calendar calendar) {
        Calendar cell = calendar;
        if (mMonthView.mItems != null) {
            int i = mMonthView.mItems.indexOf(calendar);
            if (i >= 0) {
                cell = mMonthView.mItems.get(i);
            }
        }
        mMonthView.mSelectedCalendar = cell;
        mMonthView.invalidate();
        return cell;
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarLongClickListener {
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }

    /** The page's long press on a day; the page listens to it as OnCalendarLongClickListener. */
    public interface OnTimeSelectListener extends OnCalendarLongClickListener {
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    interface OnInnerDateSelectedListener {
        void onMonthDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
