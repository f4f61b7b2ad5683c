/*
 * Wraps the item_month_task_progress layout: a ConstraintLayout root holding three image views
 * that bind locates by id, with flRoot standing for the root itself. bind throws naming the first
 * absent id, so a returned binding has every field set.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MonthTaskProgressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAwardBg;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivDoneStatus;

  /**
   * Refers to the same view as rootView; it is never looked up and cannot be reported missing.
   */
  @NonNull
  public final ConstraintLayout flRoot;

  private MonthTaskProgressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAwardBg, @NonNull ImageView ivCircle, @NonNull ImageView ivDoneStatus,
      @NonNull ConstraintLayout flRoot) {
    this.rootView = rootView;
    this.ivAwardBg = ivAwardBg;
    this.ivCircle = ivCircle;
    this.ivDoneStatus = ivDoneStatus;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthTaskProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout params; the explicit addView attaches the root when
   * requested, which requires parent to be non-null.
   */
  @NonNull
  public static MonthTaskProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_month_task_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is iv_award_bg, iv_circle, iv_done_status; the id variable holds the one being
   * checked, which is what the error message reports after a break.
   */
  @NonNull
  public static MonthTaskProgressItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_award_bg;
      ImageView ivAwardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardBg == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_done_status;
      ImageView ivDoneStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDoneStatus == null) {
        break missingId;
      }

      // Assigned after the three lookups, with no check because it is the root itself.
      ConstraintLayout flRoot = (ConstraintLayout) rootView;

      return new MonthTaskProgressItemBinding((ConstraintLayout) rootView, ivAwardBg, ivCircle,
          ivDoneStatus, flRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
