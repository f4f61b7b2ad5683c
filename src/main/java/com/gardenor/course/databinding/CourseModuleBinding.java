/*
 * Wraps the inflated v_course_module layout, whose root is a LinearLayout, and holds typed
 * references to its seven required child views so callers can skip repeated findViewById calls.
 * Both inflate overloads end in bind. bind looks each child up by id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. The constructor is private,
 * so every instance has passed those checks and its fields never change afterwards.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;
import com.gardenor.course.view.AutoHeightViewPager;
import com.gardenor.course.view.ViewPagerIndicator;

public final class CourseModuleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the concrete
   * LinearLayout type rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView timeZoneText;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final BaseTextView tvModuleMore;

  @NonNull
  public final BaseTextView tvModuleName;

  @NonNull
  public final BaseTextView tvScheduleNum;

  @NonNull
  public final AutoHeightViewPager viewPager;

  @NonNull
  public final ViewPagerIndicator pagerIndicator;

  private CourseModuleBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView timeZoneText, @NonNull RelativeLayout rlLayout,
      @NonNull BaseTextView tvModuleMore, @NonNull BaseTextView tvModuleName,
      @NonNull BaseTextView tvScheduleNum, @NonNull AutoHeightViewPager viewPager,
      @NonNull ViewPagerIndicator pagerIndicator) {
    this.rootView = rootView;
    this.timeZoneText = timeZoneText;
    this.rlLayout = rlLayout;
    this.tvModuleMore = tvModuleMore;
    this.tvModuleName = tvModuleName;
    this.tvScheduleNum = tvScheduleNum;
    this.viewPager = viewPager;
    this.pagerIndicator = pagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent to build LayoutParams from, and the caller
    // must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; passing parent only lets it build LayoutParams from it.
    // Attaching by hand below means bind always receives the layout's own root, whereas attaching
    // here would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.v_course_module, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseModuleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure message can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw with id still set. For example, if tv_module_more is absent, the first two lookups
    // succeed and id is left at R.id.tv_module_more for the message.
    missingId: {
      id = R.id.mTvTimeZone;
      BaseTextView timeZoneText = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneText == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.tv_module_more;
      BaseTextView tvModuleMore = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleMore == null) {
        break missingId;
      }

      id = R.id.tv_module_name;
      BaseTextView tvModuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleName == null) {
        break missingId;
      }

      id = R.id.tv_schedule_num;
      BaseTextView tvScheduleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleNum == null) {
        break missingId;
      }

      id = R.id.view_pager;
      AutoHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewpager_indicator;
      ViewPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all seven lookups have passed.
      return new CourseModuleBinding((LinearLayout) rootView, timeZoneText, rlLayout, tvModuleMore,
          tvModuleName, tvScheduleNum, viewPager, pagerIndicator);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name string, so the exception text names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
