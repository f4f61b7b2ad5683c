/*
 * Binds learning_plan_task_award, a LinearLayout holding one image. inflate produces the tree and
 * hands it to bind. bind finds that image by id and wraps it with the root, or throws a
 * NullPointerException naming the id.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.course.R;

public final class LearningPlanTaskAwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeeklyTaskAward;

  private LearningPlanTaskAwardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWeeklyTaskAward) {
    this.rootView = rootView;
    this.ivWeeklyTaskAward = ivWeeklyTaskAward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearningPlanTaskAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearningPlanTaskAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and addView attaches the root. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.learning_plan_task_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearningPlanTaskAwardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, a thrown message always names iv_weekly_task_award.
    missingId: {
      id = R.id.iv_weekly_task_award;
      ImageView ivWeeklyTaskAward = ViewBindings.findChildViewById(rootView, id);
      if (ivWeeklyTaskAward == null) {
        break missingId;
      }

      // The root cast runs only after the image is found. A root of another type throws a
      // ClassCastException.
      return new LearningPlanTaskAwardBinding((LinearLayout) rootView, ivWeeklyTaskAward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
