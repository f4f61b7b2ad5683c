/*
 * Gives typed access to the views of the calendar fragment layout. A caller either inflates
 * R.layout.fragment_colander through one of the inflate overloads or passes an already inflated
 * tree to bind. bind looks up every required view by id under the root. It stops at the first view
 * it cannot find, and only when all are present does it build the binding through the private
 * constructor. The resulting object stores the root and each looked-up view in final fields, so
 * every reference stays fixed for the life of the binding and is never looked up again.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.appstub.bespoke.MyVerticalScrollView;
import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.loadingviewfinal.DefaultLoadMoreView;
import com.gardenor.course.R;
import com.gardenor.course.schedule.calendarview.CalendarLayout;
import com.gardenor.course.schedule.calendarview.CalendarView;
import com.gardenor.course.schedule.calendarview.DatePickerView;
import com.gardenor.course.schedule.calendarview.ListViewForScrollView;
import com.gardenor.course.schedule.calendarview.TimePickerView;
import com.gardenor.course.schedule.calendarview.WeekBar;

/**
 * One instance wraps exactly one inflated view tree, and each public field points into that tree.
 * Create a new binding for every new inflation; a binding kept past its tree holds views that are
 * no longer on screen.
 */
public final class CalendarFragmentBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. bind casts the passed root view to
   * ConstraintLayout before storing it, so a different root type fails inside bind rather than
   * here.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Filled from R.id.MyHScrollView_date. This field and the next two come from the three
   * MyHScrollView ids, all of type MyHorizontalScrollView. Because they share a type, mixing up
   * their constructor arguments would still compile.
   */
  @NonNull
  public final MyHorizontalScrollView dateHScroll;

  @NonNull
  public final MyHorizontalScrollView headHScroll;

  @NonNull
  public final MyHorizontalScrollView timeHScroll;

  @NonNull
  public final LinearLayout appointArea;

  @NonNull
  public final BaseTextView appointHint;

  @NonNull
  public final BaseButtonView btnDoFollow;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Filled from R.id.calendarWeekBar; the field name drops the calendar prefix of the id.
   */
  @NonNull
  public final WeekBar weekBar;

  @NonNull
  public final ConstraintLayout chineseCard;

  /**
   * Filled from R.id.chineseDilivery and typed as plain View, so no subclass methods are available
   * without a cast.
   */
  @NonNull
  public final View chineseDelivery;

  @NonNull
  public final ConstraintLayout chineseFinishClass;

  @NonNull
  public final BaseTextView chineseFinishedTitle;

  @NonNull
  public final BaseTextView chineseTimesCardTitle;

  @NonNull
  public final BaseTextView chineseTitle;

  @NonNull
  public final NestedScrollView dateScroll;

  @NonNull
  public final ConstraintLayout englishCard;

  /**
   * Filled from R.id.englishDiliver, a plain View like chineseDelivery; the field spelling differs
   * from both the id and the Chinese counterpart.
   */
  @NonNull
  public final View englishDeliver;

  @NonNull
  public final ConstraintLayout englishFinishedClass;

  @NonNull
  public final BaseTextView englishFinishedTitle;

  @NonNull
  public final BaseTextView englishTimesCardTitle;

  @NonNull
  public final BaseTextView englishTitle;

  @NonNull
  public final ImageView finishedIcon;

  @NonNull
  public final ImageView finishedIcon1;

  @NonNull
  public final ImageView finishedIcon2;

  @NonNull
  public final BaseTextView finishedTitle;

  @NonNull
  public final ImageView leftMonth;

  /**
   * Filled from R.id.mDateView; the field name drops the m prefix.
   */
  @NonNull
  public final DatePickerView dateView;

  /**
   * Filled from R.id.mTimeView_time, while timeTitleView below comes from
   * R.id.mTimeView_timeTitle. Both are TimePickerView, so only argument position keeps them apart
   * in the constructor.
   */
  @NonNull
  public final TimePickerView timeView;

  @NonNull
  public final TimePickerView timeTitleView;

  /**
   * Filled from R.id.monthLoading. weekLoading is the same DefaultLoadMoreView type, taken from
   * R.id.weekLoading.
   */
  @NonNull
  public final DefaultLoadMoreView monthLoading;

  @NonNull
  public final BaseTextView monthOneToOne;

  @NonNull
  public final BaseTextView monthOpenClass;

  @NonNull
  public final ConstraintLayout monthView;

  @NonNull
  public final ImageView rightMonth;

  /**
   * Filled from R.id.rl_tool; the constructor receives it as rlTool.
   */
  @NonNull
  public final RelativeLayout toolLayout;

  @NonNull
  public final MyVerticalScrollView rootScroll;

  /**
   * Filled from R.id.rv_course_list, but the view is a ListViewForScrollView, so list-specific
   * code must use that type's API.
   */
  @NonNull
  public final ListViewForScrollView courseList;

  @NonNull
  public final ConstraintLayout scrollChild;

  @NonNull
  public final LinearLayout singleCard;

  @NonNull
  public final ImageView timesCardIcon;

  @NonNull
  public final ImageView timesCardIcon1;

  @NonNull
  public final ImageView timesCardIcon2;

  @NonNull
  public final BaseTextView timesCardTitle;

  @NonNull
  public final BaseTextView toMonthMode;

  @NonNull
  public final BaseTextView toWeekMode;

  @NonNull
  public final LinearLayout topArea;

  /**
   * Filled from R.id.tv_current_day; monthDay below likewise comes from R.id.tv_month_day. Both
   * are BaseTextView, so their order in the constructor call matters.
   */
  @NonNull
  public final BaseTextView currentDay;

  @NonNull
  public final BaseTextView monthDay;

  @NonNull
  public final HorizontalScrollView twoCard;

  @NonNull
  public final LinearLayout twoCardScroll;

  /**
   * This field and the five text fields after it come from ids starting with txt (txtChineseFinish
   * through txtTimesCard). The prefix is dropped and Text is appended.
   */
  @NonNull
  public final BaseTextView chineseFinishText;

  @NonNull
  public final BaseTextView chineseTimesCardText;

  @NonNull
  public final BaseTextView englishFinishText;

  @NonNull
  public final BaseTextView englishTimesCardText;

  @NonNull
  public final BaseTextView finishText;

  @NonNull
  public final BaseTextView timesCardText;

  @NonNull
  public final FrameLayout weekCourseList;

  @NonNull
  public final DefaultLoadMoreView weekLoading;

  @NonNull
  public final BaseTextView weekOneToOne;

  @NonNull
  public final BaseTextView weekOpenClass;

  @NonNull
  public final BaseTextView weekTitle;

  @NonNull
  public final View weekTitleDelivery;

  @NonNull
  public final RelativeLayout weekTopArea;

  /**
   * The last field filled, from R.id.week_view. It is also the last id checked in bind, so it is
   * only reported missing when every earlier view was found.
   */
  @NonNull
  public final ConstraintLayout weekView;

  /**
   * Private, so bind is the only way to create an instance. All parameters are taken by position
   * and many share a type (BaseTextView, ImageView, ConstraintLayout). The call in bind must list
   * its arguments in exactly this order, or views end up in the wrong fields without any compile
   * error.
   */
  private CalendarFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyHorizontalScrollView MyHScrollViewDate,
      @NonNull MyHorizontalScrollView MyHScrollViewHead,
      @NonNull MyHorizontalScrollView MyHScrollViewTime, @NonNull LinearLayout appointArea,
      @NonNull BaseTextView appointHint, @NonNull BaseButtonView btnDoFollow,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull WeekBar calendarWeekBar, @NonNull ConstraintLayout chineseCard,
      @NonNull View chineseDilivery, @NonNull ConstraintLayout chineseFinishClass,
      @NonNull BaseTextView chineseFinishedTitle, @NonNull BaseTextView chineseTimesCardTitle,
      @NonNull BaseTextView chineseTitle, @NonNull NestedScrollView dateScroll,
      @NonNull ConstraintLayout englishCard, @NonNull View englishDiliver,
      @NonNull ConstraintLayout englishFinishedClass, @NonNull BaseTextView englishFinishedTitle,
      @NonNull BaseTextView englishTimesCardTitle, @NonNull BaseTextView englishTitle,
      @NonNull ImageView finishedIcon, @NonNull ImageView finishedIcon1,
      @NonNull ImageView finishedIcon2, @NonNull BaseTextView finishedTitle,
      @NonNull ImageView leftMonth, @NonNull DatePickerView mDateView,
      @NonNull TimePickerView mTimeViewTime, @NonNull TimePickerView mTimeViewTimeTitle,
      @NonNull DefaultLoadMoreView monthLoading, @NonNull BaseTextView monthOneToOne,
      @NonNull BaseTextView monthOpenClass, @NonNull ConstraintLayout monthView,
      @NonNull ImageView rightMonth, @NonNull RelativeLayout rlTool,
      @NonNull MyVerticalScrollView rootScroll, @NonNull ListViewForScrollView rvCourseList,
      @NonNull ConstraintLayout scrollChild, @NonNull LinearLayout singleCard,
      @NonNull ImageView timesCardIcon, @NonNull ImageView timesCardIcon1,
      @NonNull ImageView timesCardIcon2, @NonNull BaseTextView timesCardTitle,
      @NonNull BaseTextView toMonthMode, @NonNull BaseTextView toWeekMode,
      @NonNull LinearLayout topArea, @NonNull BaseTextView tvCurrentDay,
      @NonNull BaseTextView tvMonthDay, @NonNull HorizontalScrollView twoCard,
      @NonNull LinearLayout twoCardScroll, @NonNull BaseTextView txtChineseFinish,
      @NonNull BaseTextView txtChineseTimesCard, @NonNull BaseTextView txtEnglishFinish,
      @NonNull BaseTextView txtEnglishTimesCard, @NonNull BaseTextView txtFinish,
      @NonNull BaseTextView txtTimesCard, @NonNull FrameLayout weekCourseList,
      @NonNull DefaultLoadMoreView weekLoading, @NonNull BaseTextView weekOneToOne,
      @NonNull BaseTextView weekOpenClass, @NonNull BaseTextView weekTitle,
      @NonNull View weekTitleDilivery, @NonNull RelativeLayout weekTopArea,
      @NonNull ConstraintLayout weekView) {
    // Plain assignments with no checks. The @NonNull guarantee on each field rests entirely on
    // bind having rejected every null lookup before calling the constructor.
    this.root = rootView;
    this.dateHScroll = MyHScrollViewDate;
    this.headHScroll = MyHScrollViewHead;
    this.timeHScroll = MyHScrollViewTime;
    this.appointArea = appointArea;
    this.appointHint = appointHint;
    this.btnDoFollow = btnDoFollow;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.weekBar = calendarWeekBar;
    this.chineseCard = chineseCard;
    this.chineseDelivery = chineseDilivery;
    this.chineseFinishClass = chineseFinishClass;
    this.chineseFinishedTitle = chineseFinishedTitle;
    this.chineseTimesCardTitle = chineseTimesCardTitle;
    this.chineseTitle = chineseTitle;
    this.dateScroll = dateScroll;
    this.englishCard = englishCard;
    this.englishDeliver = englishDiliver;
    this.englishFinishedClass = englishFinishedClass;
    this.englishFinishedTitle = englishFinishedTitle;
    this.englishTimesCardTitle = englishTimesCardTitle;
    this.englishTitle = englishTitle;
    this.finishedIcon = finishedIcon;
    this.finishedIcon1 = finishedIcon1;
    this.finishedIcon2 = finishedIcon2;
    this.finishedTitle = finishedTitle;
    this.leftMonth = leftMonth;
    this.dateView = mDateView;
    // Maps the argument for R.id.mTimeView_time to timeView; the next line maps the timeTitle one.
    // Swapping these two lines would still compile.
    this.timeView = mTimeViewTime;
    this.timeTitleView = mTimeViewTimeTitle;
    this.monthLoading = monthLoading;
    this.monthOneToOne = monthOneToOne;
    this.monthOpenClass = monthOpenClass;
    this.monthView = monthView;
    this.rightMonth = rightMonth;
    this.toolLayout = rlTool;
    this.rootScroll = rootScroll;
    this.courseList = rvCourseList;
    this.scrollChild = scrollChild;
    this.singleCard = singleCard;
    this.timesCardIcon = timesCardIcon;
    this.timesCardIcon1 = timesCardIcon1;
    this.timesCardIcon2 = timesCardIcon2;
    this.timesCardTitle = timesCardTitle;
    this.toMonthMode = toMonthMode;
    this.toWeekMode = toWeekMode;
    this.topArea = topArea;
    this.currentDay = tvCurrentDay;
    this.monthDay = tvMonthDay;
    this.twoCard = twoCard;
    this.twoCardScroll = twoCardScroll;
    this.chineseFinishText = txtChineseFinish;
    this.chineseTimesCardText = txtChineseTimesCard;
    this.englishFinishText = txtEnglishFinish;
    this.englishTimesCardText = txtEnglishTimesCard;
    this.finishText = txtFinish;
    this.timesCardText = txtTimesCard;
    this.weekCourseList = weekCourseList;
    this.weekLoading = weekLoading;
    this.weekOneToOne = weekOneToOne;
    this.weekOpenClass = weekOpenClass;
    this.weekTitle = weekTitle;
    this.weekTitleDelivery = weekTitleDilivery;
    this.weekTopArea = weekTopArea;
    this.weekView = weekView;
  }

  /**
   * Returns the same root instance that was passed to bind, typed as ConstraintLayout, as required
   * by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and no attach. The layout's root therefore gets no parent to resolve its
   * layout_* attributes against, and the caller must add it to a container if it should be shown.
   */
  @NonNull
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent needs a non-null parent. If it is true, parent.addView is called directly, so a
   * null parent throws NullPointerException before any lookup happens.
   */
  @NonNull
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching. The parent still supplies layout
    // params, but the inflater returns the layout's own root instead of the parent, so bind
    // receives the ConstraintLayout it expects.
    View root = inflater.inflate(R.layout.fragment_colander, parent, false);
    if (attachToParent) {
      // Attaches only after inflation, so the view is added to parent exactly once. The lookups in
      // bind run on the already attached tree.
      parent.addView(root);
    }
    // Binding happens whether or not the view was attached; a missing view throws from bind even
    // though the root may already sit in parent.
    return bind(root);
  }

  /**
   * Checks every required id in a fixed order and returns a binding only when all are present. For
   * example, if R.id.appointHint is absent, the first four lookups succeed and the fifth breaks
   * out with id holding R.id.appointHint. The later ids are then never looked up, and the thrown
   * message names appointHint.
   */
  @NonNull
  public static CalendarFragmentBinding bind(@NonNull View rootView) {
    // On the first view that is not found, leave the block with its id for the error message.
    int id;
    // A labelled block rather than a loop or nested ifs. Each failed lookup jumps straight past
    // the return to the error code. Reaching the end of the block normally is impossible because
    // it ends in a return, so any code after the block runs only on failure.
    missingId: {
      // id is overwritten before each lookup. It must be assigned first, so that after a break it
      // still holds the id that was not found.
      id = R.id.MyHScrollView_date;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. The
      // target type is inferred from the local variable, so a view with this id but a different
      // class fails with ClassCastException here instead of returning null.
      MyHorizontalScrollView dateHScroll = ViewBindings.findChildViewById(rootView, id);
      if (dateHScroll == null) {
        break missingId;
      }

      id = R.id.MyHScrollView_head;
      MyHorizontalScrollView headHScroll = ViewBindings.findChildViewById(rootView, id);
      if (headHScroll == null) {
        break missingId;
      }

      id = R.id.MyHScrollView_time;
      MyHorizontalScrollView timeHScroll = ViewBindings.findChildViewById(rootView, id);
      if (timeHScroll == null) {
        break missingId;
      }

      id = R.id.appoint_area;
      LinearLayout appointArea = ViewBindings.findChildViewById(rootView, id);
      if (appointArea == null) {
        break missingId;
      }

      id = R.id.appointHint;
      BaseTextView appointHint = ViewBindings.findChildViewById(rootView, id);
      if (appointHint == null) {
        break missingId;
      }

      id = R.id.btn_do_follow;
      BaseButtonView btnDoFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnDoFollow == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.calendarWeekBar;
      WeekBar calendarWeekBar = ViewBindings.findChildViewById(rootView, id);
      if (calendarWeekBar == null) {
        break missingId;
      }

      id = R.id.chineseCard;
      ConstraintLayout chineseCard = ViewBindings.findChildViewById(rootView, id);
      if (chineseCard == null) {
        break missingId;
      }

      // Declared as View, so any view class with this id is accepted; only presence is checked.
      id = R.id.chineseDilivery;
      View chineseDilivery = ViewBindings.findChildViewById(rootView, id);
      if (chineseDilivery == null) {
        break missingId;
      }

      id = R.id.chineseFinishClass;
      ConstraintLayout chineseFinishClass = ViewBindings.findChildViewById(rootView, id);
      if (chineseFinishClass == null) {
        break missingId;
      }

      id = R.id.chineseFinishedTitle;
      BaseTextView chineseFinishedTitle = ViewBindings.findChildViewById(rootView, id);
      if (chineseFinishedTitle == null) {
        break missingId;
      }

      id = R.id.chineseTimesCardTitle;
      BaseTextView chineseTimesCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (chineseTimesCardTitle == null) {
        break missingId;
      }

      id = R.id.chineseTitle;
      BaseTextView chineseTitle = ViewBindings.findChildViewById(rootView, id);
      if (chineseTitle == null) {
        break missingId;
      }

      // dateScroll must be a NestedScrollView. A plain ScrollView with this id would pass the
      // lookup's null check but fail the cast on assignment.
      id = R.id.dateScroll;
      NestedScrollView dateScroll = ViewBindings.findChildViewById(rootView, id);
      if (dateScroll == null) {
        break missingId;
      }

      id = R.id.englishCard;
      ConstraintLayout englishCard = ViewBindings.findChildViewById(rootView, id);
      if (englishCard == null) {
        break missingId;
      }

      id = R.id.englishDiliver;
      View englishDiliver = ViewBindings.findChildViewById(rootView, id);
      if (englishDiliver == null) {
        break missingId;
      }

      id = R.id.englishFinishedClass;
      ConstraintLayout englishFinishedClass = ViewBindings.findChildViewById(rootView, id);
      if (englishFinishedClass == null) {
        break missingId;
      }

      id = R.id.englishFinishedTitle;
      BaseTextView englishFinishedTitle = ViewBindings.findChildViewById(rootView, id);
      if (englishFinishedTitle == null) {
        break missingId;
      }

      id = R.id.englishTimesCardTitle;
      BaseTextView englishTimesCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (englishTimesCardTitle == null) {
        break missingId;
      }

      id = R.id.englishTitle;
      BaseTextView englishTitle = ViewBindings.findChildViewById(rootView, id);
      if (englishTitle == null) {
        break missingId;
      }

      id = R.id.finishedIcon;
      ImageView finishedIcon = ViewBindings.findChildViewById(rootView, id);
      if (finishedIcon == null) {
        break missingId;
      }

      id = R.id.finishedIcon1;
      ImageView finishedIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (finishedIcon1 == null) {
        break missingId;
      }

      id = R.id.finishedIcon2;
      ImageView finishedIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (finishedIcon2 == null) {
        break missingId;
      }

      id = R.id.finishedTitle;
      BaseTextView finishedTitle = ViewBindings.findChildViewById(rootView, id);
      if (finishedTitle == null) {
        break missingId;
      }

      id = R.id.leftMonth;
      ImageView leftMonth = ViewBindings.findChildViewById(rootView, id);
      if (leftMonth == null) {
        break missingId;
      }

      // The id keeps its m prefix here; the constructor stores this view as dateView.
      id = R.id.mDateView;
      DatePickerView mDateView = ViewBindings.findChildViewById(rootView, id);
      if (mDateView == null) {
        break missingId;
      }

      id = R.id.mTimeView_time;
      TimePickerView mTimeViewTime = ViewBindings.findChildViewById(rootView, id);
      if (mTimeViewTime == null) {
        break missingId;
      }

      id = R.id.mTimeView_timeTitle;
      TimePickerView mTimeViewTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTimeViewTimeTitle == null) {
        break missingId;
      }

      id = R.id.monthLoading;
      DefaultLoadMoreView monthLoading = ViewBindings.findChildViewById(rootView, id);
      if (monthLoading == null) {
        break missingId;
      }

      id = R.id.monthOneToOne;
      BaseTextView monthOneToOne = ViewBindings.findChildViewById(rootView, id);
      if (monthOneToOne == null) {
        break missingId;
      }

      id = R.id.monthOpenClass;
      BaseTextView monthOpenClass = ViewBindings.findChildViewById(rootView, id);
      if (monthOpenClass == null) {
        break missingId;
      }

      // Ids in this method mix underscore and camel case (month_view, rl_tool, week_view). Each
      // lookup must use the R.id name exactly as declared in the layout.
      id = R.id.month_view;
      ConstraintLayout monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }

      id = R.id.rightMonth;
      ImageView rightMonth = ViewBindings.findChildViewById(rootView, id);
      if (rightMonth == null) {
        break missingId;
      }

      id = R.id.rl_tool;
      RelativeLayout rlTool = ViewBindings.findChildViewById(rootView, id);
      if (rlTool == null) {
        break missingId;
      }

      id = R.id.rootScroll;
      MyVerticalScrollView rootScroll = ViewBindings.findChildViewById(rootView, id);
      if (rootScroll == null) {
        break missingId;
      }

      // The local keeps the rv prefix of the id, and the constructor stores it as courseList.
      id = R.id.rv_course_list;
      ListViewForScrollView rvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      id = R.id.scrollChild;
      ConstraintLayout scrollChild = ViewBindings.findChildViewById(rootView, id);
      if (scrollChild == null) {
        break missingId;
      }

      id = R.id.singleCard;
      LinearLayout singleCard = ViewBindings.findChildViewById(rootView, id);
      if (singleCard == null) {
        break missingId;
      }

      id = R.id.timesCardIcon;
      ImageView timesCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (timesCardIcon == null) {
        break missingId;
      }

      id = R.id.timesCardIcon1;
      ImageView timesCardIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (timesCardIcon1 == null) {
        break missingId;
      }

      id = R.id.timesCardIcon2;
      ImageView timesCardIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (timesCardIcon2 == null) {
        break missingId;
      }

      id = R.id.timesCardTitle;
      BaseTextView timesCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (timesCardTitle == null) {
        break missingId;
      }

      id = R.id.toMonthMode;
      BaseTextView toMonthMode = ViewBindings.findChildViewById(rootView, id);
      if (toMonthMode == null) {
        break missingId;
      }

      id = R.id.toWeekMode;
      BaseTextView toWeekMode = ViewBindings.findChildViewById(rootView, id);
      if (toWeekMode == null) {
        break missingId;
      }

      id = R.id.topArea;
      LinearLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      id = R.id.tv_current_day;
      BaseTextView tvCurrentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDay == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      BaseTextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.twoCard;
      HorizontalScrollView twoCard = ViewBindings.findChildViewById(rootView, id);
      if (twoCard == null) {
        break missingId;
      }

      id = R.id.twoCardScroll;
      LinearLayout twoCardScroll = ViewBindings.findChildViewById(rootView, id);
      if (twoCardScroll == null) {
        break missingId;
      }

      id = R.id.txtChineseFinish;
      BaseTextView txtChineseFinish = ViewBindings.findChildViewById(rootView, id);
      if (txtChineseFinish == null) {
        break missingId;
      }

      id = R.id.txtChineseTimesCard;
      BaseTextView txtChineseTimesCard = ViewBindings.findChildViewById(rootView, id);
      if (txtChineseTimesCard == null) {
        break missingId;
      }

      id = R.id.txtEnglishFinish;
      BaseTextView txtEnglishFinish = ViewBindings.findChildViewById(rootView, id);
      if (txtEnglishFinish == null) {
        break missingId;
      }

      id = R.id.txtEnglishTimesCard;
      BaseTextView txtEnglishTimesCard = ViewBindings.findChildViewById(rootView, id);
      if (txtEnglishTimesCard == null) {
        break missingId;
      }

      id = R.id.txtFinish;
      BaseTextView txtFinish = ViewBindings.findChildViewById(rootView, id);
      if (txtFinish == null) {
        break missingId;
      }

      id = R.id.txtTimesCard;
      BaseTextView txtTimesCard = ViewBindings.findChildViewById(rootView, id);
      if (txtTimesCard == null) {
        break missingId;
      }

      id = R.id.week_course_list;
      FrameLayout weekCourseList = ViewBindings.findChildViewById(rootView, id);
      if (weekCourseList == null) {
        break missingId;
      }

      // Same DefaultLoadMoreView type as monthLoading. Only the id distinguishes them, so copying
      // a lookup block without changing the id would bind the same view twice.
      id = R.id.weekLoading;
      DefaultLoadMoreView weekLoading = ViewBindings.findChildViewById(rootView, id);
      if (weekLoading == null) {
        break missingId;
      }

      id = R.id.weekOneToOne;
      BaseTextView weekOneToOne = ViewBindings.findChildViewById(rootView, id);
      if (weekOneToOne == null) {
        break missingId;
      }

      id = R.id.weekOpenClass;
      BaseTextView weekOpenClass = ViewBindings.findChildViewById(rootView, id);
      if (weekOpenClass == null) {
        break missingId;
      }

      id = R.id.weekTitle;
      BaseTextView weekTitle = ViewBindings.findChildViewById(rootView, id);
      if (weekTitle == null) {
        break missingId;
      }

      id = R.id.weekTitleDilivery;
      View weekTitleDilivery = ViewBindings.findChildViewById(rootView, id);
      if (weekTitleDilivery == null) {
        break missingId;
      }

      id = R.id.week_top_area;
      RelativeLayout weekTopArea = ViewBindings.findChildViewById(rootView, id);
      if (weekTopArea == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every local in the constructor call below is known to be
      // non-null.
      id = R.id.week_view;
      ConstraintLayout weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups succeed. A root of
      // another type therefore surfaces as ClassCastException, not as a missing-view error. The
      // argument order mirrors the constructor's parameter list one for one.
      return new CalendarFragmentBinding((ConstraintLayout) rootView, dateHScroll, headHScroll,
          timeHScroll, appointArea, appointHint, btnDoFollow, calendarLayout, calendarView,
          calendarWeekBar, chineseCard, chineseDilivery, chineseFinishClass, chineseFinishedTitle,
          chineseTimesCardTitle, chineseTitle, dateScroll, englishCard, englishDiliver,
          englishFinishedClass, englishFinishedTitle, englishTimesCardTitle, englishTitle,
          finishedIcon, finishedIcon1, finishedIcon2, finishedTitle, leftMonth, mDateView,
          mTimeViewTime, mTimeViewTimeTitle, monthLoading, monthOneToOne, monthOpenClass, monthView,
          rightMonth, rlTool, rootScroll, rvCourseList, scrollChild, singleCard, timesCardIcon,
          timesCardIcon1, timesCardIcon2, timesCardTitle, toMonthMode, toWeekMode, topArea,
          tvCurrentDay, tvMonthDay, twoCard, twoCardScroll, txtChineseFinish, txtChineseTimesCard,
          txtEnglishFinish, txtEnglishTimesCard, txtFinish, txtTimesCard, weekCourseList,
          weekLoading, weekOneToOne, weekOpenClass, weekTitle, weekTitleDilivery, weekTopArea,
          weekView);
    }
    // Reached only through a break, with id holding the first id that was not found.
    // getResourceName turns it into the resource's full name, and it throws
    // Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException carrying the resource name. A caller sees the first missing
    // view only; any later missing ids stay hidden until this one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
