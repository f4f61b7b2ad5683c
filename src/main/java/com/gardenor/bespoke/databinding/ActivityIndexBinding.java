/*
 * Holds typed references to the views of the activity_index layout, so callers reach them without
 * repeated id lookups. Callers get an instance from one of the inflate methods, which inflate the
 * layout and pass its root to bind, or they call bind directly on a view that is already inflated.
 * bind looks up each of the eighteen child views by id in a fixed order and builds the object only
 * when every one is found. Otherwise it throws, naming the first id that is missing. All fields
 * are final and are set once in the private constructor, so a built instance holds no null view.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.calendar.view.CalendarLayout;
import com.gardenor.bespoke.calendar.view.CalendarView;

/**
 * @noinspection ClassInitializerMayBeStatic, JavadocBlankLines, DefaultAnnotationParam, UnnecessaryJavaDocLink, unused
 */
@SuppressWarnings("all")
public final class ActivityIndexBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the view it is given to FrameLayout,
   * so the layout's top element must be a FrameLayout or bind throws ClassCastException.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * Each public view field is filled from one id lookup in bind, for example calendarLayout from
   * R.id.calendarLayout and ivBackToToday from R.id.iv_back_to_today. Renaming an id in the layout
   * means changing the matching lookup there.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout courseCostContainer;

  @NonNull
  public final LinearLayout courseTypeLegend;

  @NonNull
  public final ImageView ivBackToToday;

  @NonNull
  public final LinearLayout mainContentWrapper;

  @NonNull
  public final TextView monthOneToOne;

  @NonNull
  public final TextView monthOpenClass;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView openIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTool;

  @NonNull
  public final TextView scheduleClassGuide;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Declared as plain View, so a caller that needs a subtype's methods must cast it.
   */
  @NonNull
  public final View touchView;

  @NonNull
  public final TextView tvBespoke;

  @NonNull
  public final TextView tvMonthDay;

  /**
   * Typed as BaseTextView rather than TextView. The assignment in bind casts the looked-up view to
   * this type, so the layout element for tv_type_course_other must be that class or a subclass.
   */
  @NonNull
  public final BaseTextView tvTypeCourseOther;

  /**
   * Private, so the only caller is bind, and only after every lookup has returned a non-null view.
   * The arguments follow the field order.
   */
  private ActivityIndexBinding(@NonNull final FrameLayout root,
      @NonNull final CalendarLayout calendarLayout, @NonNull final CalendarView calendarView,
      @NonNull final LinearLayout courseCostContainer,
      @NonNull final LinearLayout courseTypeLegend, @NonNull final ImageView ivBackToToday,
      @NonNull final LinearLayout mainContentWrapper, @NonNull final TextView monthOneToOne,
      @NonNull final TextView monthOpenClass, @NonNull final NestedScrollView nestedScrollView,
      @NonNull final ImageView openIcon, @NonNull final RecyclerView recyclerView,
      @NonNull final RelativeLayout rlTool, @NonNull final TextView scheduleClassGuide,
      @NonNull final SwipeRefreshLayout swipeRefreshLayout, @NonNull final View touchView,
      @NonNull final TextView tvBespoke, @NonNull final TextView tvMonthDay,
      @NonNull final BaseTextView tvTypeCourseOther) {
    this.root = root;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.courseCostContainer = courseCostContainer;
    this.courseTypeLegend = courseTypeLegend;
    this.ivBackToToday = ivBackToToday;
    this.mainContentWrapper = mainContentWrapper;
    this.monthOneToOne = monthOneToOne;
    this.monthOpenClass = monthOpenClass;
    this.nestedScrollView = nestedScrollView;
    this.openIcon = openIcon;
    this.recyclerView = recyclerView;
    this.rlTool = rlTool;
    this.scheduleClassGuide = scheduleClassGuide;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.touchView = touchView;
    this.tvBespoke = tvBespoke;
    this.tvMonthDay = tvMonthDay;
    this.tvTypeCourseOther = tvTypeCourseOther;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout and returns the same object that
   * was passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, the inflater does not apply the
   * root element's layout_ attributes, so the caller supplies layout params when it later adds the
   * view somewhere.
   */
  @NonNull
  public static ActivityIndexBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's layout params from it. attachToRoot is
   * always false here, and attaching is done by addView instead. When attachToParent is true,
   * parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static ActivityIndexBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child view throws only after the root has already
    // been added to parent.
    return ActivityIndexBinding.bind(root);
  }

  /**
   * id is set before each lookup, so when a lookup returns null and the break leaves the block, id
   * still names the view that failed. For example, if calendarLayout and calendarView are found
   * but course_cost_container is missing, the break happens with id equal to
   * R.id.course_cost_container, that id is reported, and the later ids are never checked.
   */
  @NonNull
  public static ActivityIndexBinding bind(@NonNull final View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.calendarLayout;
      final CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }
      id = R.id.calendarView;
      final CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }
      id = R.id.course_cost_container;
      final LinearLayout courseCostContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseCostContainer == null) {
        break missingId;
      }
      id = R.id.course_type_legend;
      final LinearLayout courseTypeLegend = ViewBindings.findChildViewById(rootView, id);
      if (courseTypeLegend == null) {
        break missingId;
      }
      id = R.id.iv_back_to_today;
      final ImageView ivBackToToday = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToToday == null) {
        break missingId;
      }
      id = R.id.main_content_wrapper;
      final LinearLayout mainContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mainContentWrapper == null) {
        break missingId;
      }
      id = R.id.monthOneToOne;
      final TextView monthOneToOne = ViewBindings.findChildViewById(rootView, id);
      if (monthOneToOne == null) {
        break missingId;
      }
      id = R.id.monthOpenClass;
      final TextView monthOpenClass = ViewBindings.findChildViewById(rootView, id);
      if (monthOpenClass == null) {
        break missingId;
      }
      id = R.id.nested_scroll_view;
      final NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }
      id = R.id.openIcon;
      final ImageView openIcon = ViewBindings.findChildViewById(rootView, id);
      if (openIcon == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.rl_tool;
      final RelativeLayout rlTool = ViewBindings.findChildViewById(rootView, id);
      if (rlTool == null) {
        break missingId;
      }
      id = R.id.schedule_class_guide;
      final TextView scheduleClassGuide = ViewBindings.findChildViewById(rootView, id);
      if (scheduleClassGuide == null) {
        break missingId;
      }
      id = R.id.swipe_refresh_layout;
      final SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.touch_view;
      final View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }
      id = R.id.tv_bespoke;
      final TextView tvBespoke = ViewBindings.findChildViewById(rootView, id);
      if (tvBespoke == null) {
        break missingId;
      }
      id = R.id.tv_month_day;
      final TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }
      id = R.id.tv_type_course_other;
      final BaseTextView tvTypeCourseOther = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCourseOther == null) {
        break missingId;
      }
      // Reached only when all eighteen lookups succeeded. The cast of rootView comes last, so a
      // wrong root type shows up as ClassCastException only after the children were found.
      return new ActivityIndexBinding((FrameLayout) rootView, calendarLayout, calendarView,
          courseCostContainer, courseTypeLegend, ivBackToToday, mainContentWrapper, monthOneToOne,
          monthOpenClass, nestedScrollView, openIcon, recyclerView, rlTool, scheduleClassGuide,
          swipeRefreshLayout, touchView, tvBespoke, tvMonthDay, tvTypeCourseOther);
    }
    // getResourceName turns the int id into its package:type/entry name, for example one ending in
    // id/tv_month_day, so the message shows a readable id instead of a number.
    final String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked exception, so callers of bind and both inflate methods are not
    // forced to catch it, and it passes out through each of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
