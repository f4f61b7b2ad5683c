/*
 * Attaches views from a CalendarFragment's layout to the fragment's fields and detaches them
 * again. The constructor looks up each id in the given root view and assigns the result straight
 * into the fragment, and unbind later sets those same fields back to null. A view missing from the
 * layout leaves its field null rather than failing, so the fragment must tolerate null for every
 * field bound here. Construct once per inflated view and call unbind once; a second unbind throws.
 */
package com.gardenor.course.schedule.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.appstub.bespoke.MyVerticalScrollView;
import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.loadingviewfinal.DefaultLoadMoreView;
import com.gardenor.course.schedule.calendarview.CalendarLayout;
import com.gardenor.course.schedule.calendarview.CalendarView;
import com.gardenor.course.schedule.calendarview.DatePickerView;
import com.gardenor.course.schedule.calendarview.ListViewForScrollView;
import com.gardenor.course.schedule.calendarview.TimePickerView;
import com.gardenor.course.schedule.calendarview.WeekBar;

import resources.AppResources.ViewIds;

public final class CalendarFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; non-null between construction and unbind, and setting it to null is what
     * marks the bindings as cleared.
     */
    private CalendarFragment fragment;

    /**
     * The annotation marks this for calling on the main thread, where the fragment's views live.
     */
    @UiThread
    public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
        // Kept so unbind can reach the same fragment without the caller passing it again.
        this.fragment = target;

        // findOptionalViewAsType returns null when source has no view with the id, and throws
        // IllegalStateException naming the quoted field when the view found is not of the given
        // class, so a change of view type in the layout fails here rather than at first use.
        target.myHScrollView_head = Utils.findOptionalViewAsType(source, ViewIds.MyHScrollView_head, "field 'myHScrollView_head'", MyHorizontalScrollView.class
        );
        // The field txtFinished is filled from the id txtFinish; field and id names differ, so
        // search by id when tracing this view in the layout.
        target.txtFinished = Utils.findOptionalViewAsType(source, ViewIds.txtFinish, "field 'txtFinished'", BaseTextView.class
        );
        target.txtTimesCard = Utils.findOptionalViewAsType(source, ViewIds.txtTimesCard, "field 'txtTimesCard'", BaseTextView.class
        );
        target.txtChineseFinish = Utils.findOptionalViewAsType(source, ViewIds.txtChineseFinish, "field 'txtChineseFinish'", BaseTextView.class
        );
        target.txtChineseTimesCard = Utils.findOptionalViewAsType(source, ViewIds.txtChineseTimesCard, "field 'txtChineseTimesCard'", BaseTextView.class
        );
        target.txtEnglishFinish = Utils.findOptionalViewAsType(source, ViewIds.txtEnglishFinish, "field 'txtEnglishFinish'", BaseTextView.class
        );
        target.txtEnglishTimesCard = Utils.findOptionalViewAsType(source, ViewIds.txtEnglishTimesCard, "field 'txtEnglishTimesCard'", BaseTextView.class
        );
        // Each id comes from ViewIds; the quoted string only labels errors and does not affect
        // which view is found.
        target.mRelativeTool = Utils.findOptionalViewAsType(source, ViewIds.rl_tool, "field 'mRelativeTool'", RelativeLayout.class
        );
        target.mTextMonthDay = Utils.findOptionalViewAsType(source, ViewIds.tv_month_day, "field 'mTextMonthDay'", BaseTextView.class
        );
        target.mTextCurrentDay = Utils.findOptionalViewAsType(source, ViewIds.tv_current_day, "field 'mTextCurrentDay'", BaseTextView.class
        );
        // This binding attaches no listeners to any view, including mToWeekMode and mToMonthMode;
        // it only assigns fields.
        target.mToWeekMode = Utils.findOptionalViewAsType(source, ViewIds.toWeekMode, "field 'mToWeekMode'", BaseTextView.class
        );
        target.finishedTitle = Utils.findOptionalViewAsType(source, ViewIds.finishedTitle, "field 'finishedTitle'", BaseTextView.class
        );
        target.chineseTitle = Utils.findOptionalViewAsType(source, ViewIds.chineseTitle, "field 'chineseTitle'", BaseTextView.class
        );
        target.chineseTimesCardTitle = Utils.findOptionalViewAsType(source, ViewIds.chineseTimesCardTitle, "field 'chineseTimesCardTitle'", BaseTextView.class
        );
        target.chineseFinishedTitle = Utils.findOptionalViewAsType(source, ViewIds.chineseFinishedTitle, "field 'chineseFinishedTitle'", BaseTextView.class
        );
        target.englishTitle = Utils.findOptionalViewAsType(source, ViewIds.englishTitle, "field 'englishTitle'", BaseTextView.class
        );
        target.englishFinishedTitle = Utils.findOptionalViewAsType(source, ViewIds.englishFinishedTitle, "field 'englishFinishedTitle'", BaseTextView.class
        );
        target.englishTimesCardTitle = Utils.findOptionalViewAsType(source, ViewIds.englishTimesCardTitle, "field 'englishTimesCardTitle'", BaseTextView.class
        );
        target.txtWeekOneToOne = Utils.findOptionalViewAsType(source, ViewIds.weekOneToOne, "field 'txtWeekOneToOne'", BaseTextView.class
        );
        target.txtWeekOpenClass = Utils.findOptionalViewAsType(source, ViewIds.weekOpenClass, "field 'txtWeekOpenClass'", BaseTextView.class
        );
        target.txtMonthOneToOne = Utils.findOptionalViewAsType(source, ViewIds.monthOneToOne, "field 'txtMonthOneToOne'", BaseTextView.class
        );
        target.txtMonthOpenClass = Utils.findOptionalViewAsType(source, ViewIds.monthOpenClass, "field 'txtMonthOpenClass'", BaseTextView.class
        );
        target.txtAppointHint = Utils.findOptionalViewAsType(source, ViewIds.appointHint, "field 'txtAppointHint'", BaseTextView.class
        );
        target.timesCardTitle = Utils.findOptionalViewAsType(source, ViewIds.timesCardTitle, "field 'timesCardTitle'", BaseTextView.class
        );
        target.mToMonthMode = Utils.findOptionalViewAsType(source, ViewIds.toMonthMode, "field 'mToMonthMode'", BaseTextView.class
        );
        // mCalendarView and mCalendarLayout are looked up separately; if only one exists in a
        // layout the other field is null, so code using both must check each.
        target.mCalendarView = Utils.findOptionalViewAsType(source, ViewIds.calendarView, "field 'mCalendarView'", CalendarView.class
        );
        target.mCalendarLayout = Utils.findOptionalViewAsType(source, ViewIds.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class
        );
        target.mLeftMonth = Utils.findOptionalViewAsType(source, ViewIds.leftMonth, "field 'mLeftMonth'", ImageView.class
        );
        target.mRightMonth = Utils.findOptionalViewAsType(source, ViewIds.rightMonth, "field 'mRightMonth'", ImageView.class
        );
        // The field buttonView is filled from the id btn_do_follow.
        target.buttonView = Utils.findOptionalViewAsType(source, ViewIds.btn_do_follow, "field 'buttonView'", BaseButtonView.class
        );
        target.mAppointArea = Utils.findOptionalViewAsType(source, ViewIds.appoint_area, "field 'mAppointArea'", LinearLayout.class
        );
        // The requested classes, not the field names, decide the cast: mRecycler must be a
        // ListViewForScrollView in the layout (id rv_course_list) and mWeekRecycler a FrameLayout,
        // or the lookup throws.
        target.mRecycler = Utils.findOptionalViewAsType(source, ViewIds.rv_course_list, "field 'mRecycler'", ListViewForScrollView.class
        );
        target.mWeekRecycler = Utils.findOptionalViewAsType(source, ViewIds.week_course_list, "field 'mWeekRecycler'", FrameLayout.class
        );
        target.mMonthView = Utils.findOptionalViewAsType(source, ViewIds.month_view, "field 'mMonthView'", ConstraintLayout.class
        );
        target.mWeekView = Utils.findOptionalViewAsType(source, ViewIds.week_view, "field 'mWeekView'", ConstraintLayout.class
        );
        target.mWeekTitle = Utils.findOptionalViewAsType(source, ViewIds.weekTitle, "field 'mWeekTitle'", BaseTextView.class
        );
        target.mDateView = Utils.findOptionalViewAsType(source, ViewIds.mDateView, "field 'mDateView'", DatePickerView.class
        );
        // Three similarly named fields differ: mTimeView is a TimePickerView from id
        // mTimeView_time, mTimeView_timeTitle is a TimePickerView from its own id, and the field
        // mTimeView_time is a MyHorizontalScrollView from id MyHScrollView_time.
        target.mTimeView = Utils.findOptionalViewAsType(source, ViewIds.mTimeView_time, "field 'mTimeView'", TimePickerView.class
        );
        target.mTimeView_timeTitle = Utils.findOptionalViewAsType(source, ViewIds.mTimeView_timeTitle, "field 'mTimeView_timeTitle'", TimePickerView.class
        );
        // mRootScroll is a MyVerticalScrollView, while the head, time and date scrollers are
        // MyHorizontalScrollView; the two custom types come from different packages, as the
        // imports show.
        target.mRootScroll = Utils.findOptionalViewAsType(source, ViewIds.rootScroll, "field 'mRootScroll'", MyVerticalScrollView.class
        );
        target.mTimeView_time = Utils.findOptionalViewAsType(source, ViewIds.MyHScrollView_time, "field 'mTimeView_time'", MyHorizontalScrollView.class
        );
        target.mHScrollView_date = Utils.findOptionalViewAsType(source, ViewIds.MyHScrollView_date, "field 'mHScrollView_date'", MyHorizontalScrollView.class
        );
        // singleCard is a LinearLayout, twoCard a platform HorizontalScrollView and twoCardScroll
        // a LinearLayout; changing any of these types in the layout makes its lookup throw.
        target.singleCard = Utils.findOptionalViewAsType(source, ViewIds.singleCard, "field 'singleCard'", LinearLayout.class
        );
        target.twoCard = Utils.findOptionalViewAsType(source, ViewIds.twoCard, "field 'twoCard'", HorizontalScrollView.class
        );
        target.twoCardScroll = Utils.findOptionalViewAsType(source, ViewIds.twoCardScroll, "field 'twoCardScroll'", LinearLayout.class
        );
        // weekLoading and monthLoading are separate DefaultLoadMoreView instances, each with its
        // own id.
        target.weekLoading = Utils.findOptionalViewAsType(source, ViewIds.weekLoading, "field 'weekLoading'", DefaultLoadMoreView.class
        );
        target.monthLoading = Utils.findOptionalViewAsType(source, ViewIds.monthLoading, "field 'monthLoading'", DefaultLoadMoreView.class
        );
        target.topArea = Utils.findOptionalViewAsType(source, ViewIds.topArea, "field 'topArea'", LinearLayout.class
        );
        // dateScroll is an androidx NestedScrollView, unlike the custom scrollers above.
        target.dateScroll = Utils.findOptionalViewAsType(source, ViewIds.dateScroll, "field 'dateScroll'", NestedScrollView.class
        );
        target.englishCard = Utils.findOptionalViewAsType(source, ViewIds.englishCard, "field 'englishCard'", ConstraintLayout.class
        );
        target.chineseCard = Utils.findOptionalViewAsType(source, ViewIds.chineseCard, "field 'chineseCard'", ConstraintLayout.class
        );
        target.scrollChild = Utils.findOptionalViewAsType(source, ViewIds.scrollChild, "field 'scrollChild'", ConstraintLayout.class
        );
        // Last binding; a new field needs a lookup here and a matching null assignment in unbind.
        target.calendarWeekBar = Utils.findOptionalViewAsType(source, ViewIds.calendarWeekBar, "field 'calendarWeekBar'", WeekBar.class
        );
    }

    /**
     * Releases the fragment's view references so they are not held after its view is torn down;
     * callable once per binding.
     */
    @Override
    public void unbind() {
        CalendarFragment target = this.fragment;
        // A second call finds the fragment already null and throws, which catches double
        // unbinding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first is what makes a repeat call hit the check above.
        this.fragment = null;

        // Fields are nulled in the same order they were bound; each must match a field assigned in
        // the constructor.
        target.myHScrollView_head = null;
        target.txtFinished = null;
        target.txtTimesCard = null;
        target.txtChineseFinish = null;
        target.txtChineseTimesCard = null;
        target.txtEnglishFinish = null;
        target.txtEnglishTimesCard = null;
        target.mRelativeTool = null;
        target.mTextMonthDay = null;
        target.mTextCurrentDay = null;
        target.mToWeekMode = null;
        target.finishedTitle = null;
        target.chineseTitle = null;
        target.chineseTimesCardTitle = null;
        target.chineseFinishedTitle = null;
        target.englishTitle = null;
        target.englishFinishedTitle = null;
        target.englishTimesCardTitle = null;
        target.txtWeekOneToOne = null;
        target.txtWeekOpenClass = null;
        target.txtMonthOneToOne = null;
        target.txtMonthOpenClass = null;
        target.txtAppointHint = null;
        target.timesCardTitle = null;
        target.mToMonthMode = null;
        // mCalendarView and mCalendarLayout become null here, so fragment code that runs after
        // unbind, such as late callbacks, must not use them without a null check.
        target.mCalendarView = null;
        target.mCalendarLayout = null;
        target.mLeftMonth = null;
        target.mRightMonth = null;
        target.buttonView = null;
        target.mAppointArea = null;
        target.mRecycler = null;
        target.mWeekRecycler = null;
        target.mMonthView = null;
        target.mWeekView = null;
        target.mWeekTitle = null;
        target.mDateView = null;
        // The three time-related fields, mTimeView, mTimeView_timeTitle and mTimeView_time, are
        // cleared separately despite their similar names.
        target.mTimeView = null;
        target.mTimeView_timeTitle = null;
        target.mRootScroll = null;
        target.mTimeView_time = null;
        target.mHScrollView_date = null;
        target.singleCard = null;
        target.twoCard = null;
        target.twoCardScroll = null;
        target.weekLoading = null;
        target.monthLoading = null;
        target.topArea = null;
        target.dateScroll = null;
        target.englishCard = null;
        target.chineseCard = null;
        target.scrollChild = null;
        // After this line the fragment holds no reference to any view bound above.
        target.calendarWeekBar = null;
    }
}
