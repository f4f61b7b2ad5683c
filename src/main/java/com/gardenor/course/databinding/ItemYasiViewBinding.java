/*
 * Binds the item_yasi_view layout, rooted in a ConstraintLayout, to an ImageView, three
 * BaseTextView children and rlWhole, which is the root itself. Both inflate methods hand the
 * inflated root to bind, which resolves the four children in order. It throws with the name of the
 * first missing one, so a returned binding has every field set.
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

public final class ItemYasiViewBinding implements ViewBinding {
  /**
   * Same object as rlWhole; both come from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ConstraintLayout rlWhole;

  @NonNull
  public final BaseTextView tvGrade;

  @NonNull
  public final BaseTextView tvLookReport;

  @NonNull
  public final BaseTextView tvTitle;

  private ItemYasiViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBottom,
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
  public static ItemYasiViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYasiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_yasi_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYasiViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      // rlWhole is the root cast in place between lookups; the cast runs only after iv_bottom was
      // found, so a missing iv_bottom is reported before a wrong root type is detected.
      ConstraintLayout rlWhole = (ConstraintLayout) rootView;

      // If tv_grade is absent, id holds R.id.tv_grade and neither tv_look_report nor tv_title is
      // searched.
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

      return new ItemYasiViewBinding((ConstraintLayout) rootView, ivBottom, rlWhole, tvGrade,
          tvLookReport, tvTitle);
    }
    // Converts the id of the failed lookup to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
