/*
 * Binds the item_grade_view layout, rooted at a ConstraintLayout, to four child views plus the
 * root. bind looks up iv_bottom, tv_grade, tv_look_report and tv_title in that order and throws
 * with the name of the first one missing. It reuses the root itself as rlWhole. The inflate
 * overloads only create the tree and call bind.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class ItemGradeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  /**
   * The same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout rlWhole;

  @NonNull
  public final BaseTextView tvGrade;

  @NonNull
  public final BaseTextView tvLookReport;

  @NonNull
  public final BaseTextView tvTitle;

  private ItemGradeViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBottom,
      @NonNull ConstraintLayout rlWhole, @NonNull BaseTextView tvGrade,
      @NonNull BaseTextView tvLookReport, @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.rlWhole = rlWhole;
    this.tvGrade = tvGrade;
    this.tvLookReport = tvLookReport;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so bind gets this layout's root; a non-null parent
    // only shapes the layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.item_grade_view, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      // Because this cast comes after the iv_bottom lookup, a root of another class throws
      // ClassCastException here, before tv_grade and the later lookups run.
      ConstraintLayout rlWhole = (ConstraintLayout) rootView;

      id = R.id.tv_grade;
      BaseTextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_look_report;
      BaseTextView tvLookReport = ViewBindings.findChildViewById(rootView, id);
      if (tvLookReport == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemGradeViewBinding((ConstraintLayout) rootView, ivBottom, rlWhole, tvGrade,
          tvLookReport, tvTitle);
    }
    // Reached only through a break, with id naming the first of the four lookups that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
