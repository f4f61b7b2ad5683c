/*
 * Holds typed references to the four child views of the bespoke calendar layout, each resolved
 * once by ID. inflate inflates the layout straight into the given parent and hands that same
 * parent to bind, so the parent itself becomes the binding's root. bind checks frameContent, line,
 * vp_month and vp_week in that order. It builds the binding only when all four are found;
 * otherwise it throws, naming the first missing ID.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.bespoke.R;
import com.gardenor.bespoke.calendar.view.MonthViewPager;
import com.gardenor.bespoke.calendar.view.WeekViewPager;

public final class CalendarViewBinding implements ViewBinding {
  /**
   * The view the IDs were looked up under; after inflate it is the parent that was passed in, not
   * a newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final View line;

  @NonNull
  public final MonthViewPager vpMonth;

  @NonNull
  public final WeekViewPager vpWeek;

  private CalendarViewBinding(@NonNull View rootView, @NonNull FrameLayout frameContent,
      @NonNull View line, @NonNull MonthViewPager vpMonth, @NonNull WeekViewPager vpWeek) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.line = line;
    this.vpMonth = vpMonth;
    this.vpWeek = vpWeek;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be optional here, because the two-argument inflate attaches the layout to it
    // and the binding's root is that parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this call adds the inflated views to parent, so the lookups in bind
    // search beneath parent.
    inflater.inflate(R.layout.cv_layout_bespoke_calendar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CalendarViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.frameContent;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.vp_month;
      MonthViewPager vpMonth = ViewBindings.findChildViewById(rootView, id);
      if (vpMonth == null) {
        break missingId;
      }

      id = R.id.vp_week;
      WeekViewPager vpWeek = ViewBindings.findChildViewById(rootView, id);
      if (vpWeek == null) {
        break missingId;
      }

      return new CalendarViewBinding(rootView, frameContent, line, vpMonth, vpWeek);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns it into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
