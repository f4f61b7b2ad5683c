/*
 * Holds typed references to a calendar layout's content frame, divider line, month pager and week
 * pager. inflate adds the layout's views straight into the given parent and then passes that
 * parent to bind, so the parent becomes the root that getRoot returns. bind looks up the four ids
 * under the root in a fixed order and throws on the first one it cannot find, so any binding that
 * gets built holds all four views.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.course.R;
import com.gardenor.course.schedule.calendarview.MonthViewPager;
import com.gardenor.course.schedule.calendarview.WeekViewPager;

/**
 * Java view binding for file: cv_layout_calendar_view.xml
 */
public final class CalendarLayoutBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or whatever view bind was given; it is not one of the
   * looked-up children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final View line;

  @NonNull
  public final MonthViewPager monthPager;

  @NonNull
  public final WeekViewPager weekPager;

  private CalendarLayoutBinding(@NonNull View rootView, @NonNull FrameLayout frameContent,
      @NonNull View line, @NonNull MonthViewPager monthPager, @NonNull WeekViewPager weekPager) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.line = line;
    this.monthPager = monthPager;
    this.weekPager = weekPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    int id;
    // id is reassigned before each lookup so the error can name the resource that was just missed;
    // for example, if vp_month is absent, the message ends with the full resource name of
    // R.id.vp_month.
    id = R.id.frameContent;
    FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
    if (frameContent == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.line;
    View line = ViewBindings.findChildViewById(rootView, id);
    if (line == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.vp_month;
    MonthViewPager monthPager = ViewBindings.findChildViewById(rootView, id);
    if (monthPager == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    id = R.id.vp_week;
    WeekViewPager weekPager = ViewBindings.findChildViewById(rootView, id);
    if (weekPager == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CalendarLayoutBinding(rootView, frameContent, line, monthPager, weekPager);
  }

  @NonNull
  public static CalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating because the inflated views are attached to it and
    // it is then used as the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cv_layout_calendar_view, parent);
    return bind(parent);
  }
}
