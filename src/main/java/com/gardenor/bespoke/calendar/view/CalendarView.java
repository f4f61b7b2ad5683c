/*
 * Builds a calendar from an inflated layout holding a month pager and a week pager, plus month and
 * week grid views created by reflection. It keeps the month shown (curYear, curMonth), the
 * selected day and a map of lesson marks. Taps on a grid and flings both end in selectDay or
 * showPage, which update that state and fire the year, month and select listeners. Every change
 * then goes through render, which rebuilds the day lists of both grids from that state.
 */
package com.gardenor.bespoke.calendar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.gardenor.bespoke.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The timetable's calendar: a month grid (expanded) or the week of the selected day (collapsed),
 * with the days that have lessons marked. The grids are the classes named by the month_view and
 * week_view attributes. A tap selects a day; a horizontal fling turns the month (or week).
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarLongClickListener {
        void onCalendarLongClick(Calendar calendar);

        void onCalendarLongClickOutOfRange(Calendar calendar);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final CalendarViewDelegate config = new CalendarViewDelegate();
    /**
     * Keyed by the "yyyyMMdd" form of Calendar.toString(), the same key that the grids and
     * selectDay look marks up by.
     */
    private final Map<String, Calendar> schemes = new HashMap<>();
    private MonthViewPager monthViewPager;
    private WeekViewPager weekViewPager;
    private MonthView monthView;
    private WeekView weekView;
    private Calendar selectedCalendar;
    /**
     * curYear and curMonth are the month shown, which after a month fling can differ from the
     * selected day's month.
     */
    private int curYear;
    private int curMonth;
    private boolean monthShown = true;

    private OnCalendarSelectListener selectListener;
    private OnViewChangeListener viewChangeListener;
    private OnYearChangeListener yearChangeListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthClass = null;
        String weekClass = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
            monthClass = a.getString(R.styleable.CalendarView_month_view);
            weekClass = a.getString(R.styleable.CalendarView_week_view);
            a.recycle();
        }
        LayoutInflater.from(context).inflate(R.layout.cv_layout_bespoke_calendar_view, this, true);
        monthViewPager = findViewById(R.id.vp_month);
        weekViewPager = findViewById(R.id.vp_week);
        // A blank attribute leaves that grid null, and every later use checks for it. A class that
        // cannot be built through a public Context constructor makes construction fail with
        // IllegalArgumentException.
        monthView = create(context, monthClass, MonthView.class);
        weekView = create(context, weekClass, WeekView.class);
        BaseView.OnDayClickListener click = this::onDayClick;
        if (monthView != null) {
            monthView.dayClickListener = click;
        }
        if (weekView != null) {
            weekView.dayClickListener = click;
        }
        monthViewPager.setMonthView(monthView);
        weekViewPager.setWeekView(weekView);
        GestureDetector flings = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only mostly horizontal flings turn pages; e1 can be null when the detector did
                // not see the down event.
                if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // A negative velocity is a swipe to the left, taken as the next page;
                // right-to-left layouts swap the direction.
                boolean forward = velocityX < 0;
                if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                    forward = !forward;
                }
                turnPage(forward ? 1 : -1);
                return true;
            }
        });
        // When the detector takes the event as a fling, the view's own handler is skipped, so that
        // release does not also count as a tap. Other events still reach the grid's tap handling.
        View.OnTouchListener flingListener = (v, event) -> flings.onTouchEvent(event) || v.onTouchEvent(event);
        if (monthView != null) {
            monthView.setOnTouchListener(flingListener);
        }
        if (weekView != null) {
            weekView.setOnTouchListener(flingListener);
        }
        // The first page shows today's month with today selected, and no listener is told.
        Calendar today = config.getDefaultCalendar();
        curYear = today.getYear();
        curMonth = today.getMonth();
        selectedCalendar = today;
        showMonth(true);
        render();
    }

    private static <T> T create(Context context, String className, Class<T> type) {
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        try {
            return type.cast(Class.forName(className).getConstructor(Context.class).newInstance(context));
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + className, e);
        }
    }

    public CalendarViewDelegate getConfig() {
        return config;
    }

    public MonthViewPager getMonthViewPager() {
        return monthViewPager;
    }

    public WeekViewPager getWeekViewPager() {
        return weekViewPager;
    }

    public Calendar getTodayCalendar() {
        return config.getDefaultCalendar();
    }

    public Calendar getSelectedCalendar() {
        return selectedCalendar;
    }

    /** Year of the month shown. */
    public int getCurYear() {
        return curYear;
    }

    /** The month shown, 1-12. */
    public int getCurMonth() {
        return curMonth;
    }

    /** Day of the selected date. */
    public int getCurDay() {
        return selectedCalendar == null ? getTodayCalendar().getDay() : selectedCalendar.getDay();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener) {
        // Days are selected by a tap; a long press is not told apart.
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /**
     * Shows the month of the given day and selects it.
     *
     * @param smoothScroll   kept for callers; the change is immediate
     * @param invokeListener whether the select listener is told
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        Calendar target = new Calendar();
        target.setYear(year);
        target.setMonth(month);
        target.setDay(day);
        // selectDay normalises month and day leniently, so month 13, day 1 of a year lands on
        // January 1 of the next year, and day 0 lands on the last day of the previous month.
        selectDay(target, invokeListener, false);
    }

    public void scrollToCurrent() {
        Calendar today = getTodayCalendar();
        selectDay(today, true, false);
    }

    public void clearSchemeDate() {
        schemes.clear();
        render();
    }

    /** The days with lessons, keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> map) {
        if (map != null) {
            // Entries are added to those already held, replacing only matching keys; call
            // clearSchemeDate first to drop days that no longer have lessons.
            schemes.putAll(map);
        }
        render();
    }

    public void refreshSelected() {
        render();
    }

    public void refreshScheme() {
        render();
    }

    /** Month grid (true) or the week row (false); does not call the view change listener. */
    void showMonth(boolean month) {
        // render keeps both grids built, so changing visibility is enough to switch between them.
        monthShown = month;
        monthViewPager.setVisibility(month ? VISIBLE : GONE);
        weekViewPager.setVisibility(month ? GONE : VISIBLE);
    }

    /** Switches between the month grid and the week row and tells the view change listener. */
    public void setMonthViewShown(boolean month) {
        if (month == monthShown) {
            return;
        }
        showMonth(month);
        render();
        if (viewChangeListener != null) {
            viewChangeListener.onViewChange(month);
        }
    }

    private void onDayClick(Calendar day) {
        selectDay(day, true, true);
    }

    private void selectDay(Calendar day, boolean invokeListener, boolean isClick) {
        Calendar today = getTodayCalendar();
        // Adding zero days makes a fresh copy normalised by java.util.Calendar, so the caller's
        // object is never stored and its flags are computed anew against today.
        Calendar selected = CalendarUtils.addDays(day, 0);
        int cmp = selected.compareTo(today);
        selected.setCurrentDay(cmp == 0);
        selected.setOldDay(cmp < 0);
        // Marks come from the map, so a day passed in without marks still shows them.
        selected.mergeScheme(schemes.get(selected.toString()));
        selectedCalendar = selected;
        // Order matters: the month shown follows the selected day and fires any year or month
        // listener, render then draws the selection, and only then is the select listener told, so
        // it sees the grids already updated.
        showPage(selected.getYear(), selected.getMonth());
        render();
        if (invokeListener && selectListener != null) {
            selectListener.onCalendarSelect(selected, isClick);
        }
    }

    private void turnPage(int direction) {
        Calendar base = selectedCalendar == null ? getTodayCalendar() : selectedCalendar;
        // In the month grid a fling only changes the page and keeps the selection, wrapping the
        // year: month 12 plus one becomes month 1 of the next year.
        if (monthShown) {
            int month = curMonth + direction;
            int year = curYear;
            if (month < 1) {
                month = 12;
                year--;
            } else if (month > 12) {
                month = 1;
                year++;
            }
            showPage(year, month);
            render();
        } else {
            // In the week row a fling moves the selection one week from the selected day and tells
            // the select listener with isClick false.
            selectDay(CalendarUtils.addDays(base, 7 * direction), true, false);
        }
    }

    private void showPage(int year, int month) {
        boolean yearChanged = year != curYear;
        // A change of year always counts as a change of month, so moving from month 12 to month 1
        // of the next year fires both listeners, year first.
        boolean monthChanged = yearChanged || month != curMonth;
        curYear = year;
        curMonth = month;
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private void render() {
        Calendar today = getTodayCalendar();
        if (monthView != null) {
            // Only whole weeks are built (sixWeeks is false), so the month grid has four to six
            // rows depending on the month.
            List<Calendar> days = CalendarUtils.getCalendarList(curYear, curMonth, today, config.getWeekStart(), false);
            monthView.setup(days, selectedCalendar, schemes);
        }
        if (weekView != null) {
            Calendar base = selectedCalendar == null ? today : selectedCalendar;
            // Both grids are rebuilt whichever one is visible; the week row shows the week of the
            // selected day, or of today when nothing is selected.
            weekView.setup(CalendarUtils.getWeekCalendars(base, today, config.getWeekStart()), selectedCalendar, schemes);
        }
    }
}
