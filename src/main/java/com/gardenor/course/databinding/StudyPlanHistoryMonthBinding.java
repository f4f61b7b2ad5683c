/*
 * Binds an item layout rooted in a LinearLayout that holds two plan task views and a date text
 * view. The inflate methods create a detached root, add it to a parent only on request, and hand
 * it to bind. bind looks up the two task views, reuses the root as rlClassingCover, then looks up
 * the date view, and throws with the name of the first missing id.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;
import com.gardenor.course.planning.view.StudyPlanTaskMonthView;
import com.gardenor.course.planning.view.StudyPlanTaskViewOld;

/**
 * Java view binding for file: item_study_plan_history_month.xml
 */
public final class StudyPlanHistoryMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StudyPlanTaskMonthView planTaskMonth;

  @NonNull
  public final StudyPlanTaskViewOld planTaskMonthOld;

  /**
   * Refers to the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout rlClassingCover;

  @NonNull
  public final BaseTextView tvDate;

  private StudyPlanHistoryMonthBinding(@NonNull LinearLayout rootView,
      @NonNull StudyPlanTaskMonthView planTaskMonth,
      @NonNull StudyPlanTaskViewOld planTaskMonthOld, @NonNull LinearLayout rlClassingCover,
      @NonNull BaseTextView tvDate) {
    this.rootView = rootView;
    this.planTaskMonth = planTaskMonth;
    this.planTaskMonthOld = planTaskMonthOld;
    this.rlClassingCover = rlClassingCover;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanHistoryMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static StudyPlanHistoryMonthBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params and the returned view
    // is the item root.
    View view = inflater.inflate(R.layout.item_study_plan_history_month, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static StudyPlanHistoryMonthBinding bind(@NonNull View rootView) {
    // A missing view breaks out of this block to the error below.
    int id;
    missingId: {
      id = R.id.plan_task_month;
      StudyPlanTaskMonthView planTaskMonth = ViewBindings.findChildViewById(rootView, id);
      if (planTaskMonth == null) {
        break missingId;
      }

      id = R.id.plan_task_month_old;
      StudyPlanTaskViewOld planTaskMonthOld = ViewBindings.findChildViewById(rootView, id);
      if (planTaskMonthOld == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it can never trigger the missing-view
      // path; a root that is not a LinearLayout throws ClassCastException here, after both task
      // views were found.
      LinearLayout rlClassingCover = (LinearLayout) rootView;

      // id still holds plan_task_month_old's value across the cast above, but it is overwritten
      // here before the last lookup that can fail, so the message stays accurate.
      id = R.id.tv_date;
      BaseTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new StudyPlanHistoryMonthBinding((LinearLayout) rootView, planTaskMonth,
          planTaskMonthOld, rlClassingCover, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
