/*
 * Gives typed access to the two text views of layout item_plan_task_top, a progress label and a
 * title, under a LinearLayout root. bind checks tv_task_progress and then tv_task_title. If the
 * first is missing, the second is never looked up and the exception names only the first. The
 * inflate overloads only produce a root view and pass it to bind.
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

/**
 * A view binding class for the layout {@code item_plan_task_top}.
 */
public final class ItemPlanTaskTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView tvTaskProgress;

  @NonNull
  public final BaseTextView tvTaskTitle;

  private ItemPlanTaskTopBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView tvTaskProgress, @NonNull BaseTextView tvTaskTitle) {
    this.rootView = rootView;
    this.tvTaskProgress = tvTaskProgress;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanTaskTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanTaskTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plan_task_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanTaskTopBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.tv_task_progress;
      BaseTextView tvTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgress == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      BaseTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after both children are found. A wrong root type
      // therefore shows up as ClassCastException, not as a missing-view error.
      return new ItemPlanTaskTopBinding((LinearLayout) rootView, tvTaskProgress, tvTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
