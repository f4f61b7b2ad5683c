/*
 * Binds the view_evaluate_header layout, a LinearLayout root containing a SequentialLayout and a
 * title text, to typed fields. Callers inflate it, optionally attaching it to a parent, or pass an
 * existing root to bind. bind looks up both children by ID and throws naming the first one absent,
 * so a built instance never holds null views.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.bespoke.R;

public final class ViewEvaluateHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SequentialLayout teacherTagsGrade;

  @NonNull
  public final BaseTextView tvBestEvaluteTitle;

  private ViewEvaluateHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SequentialLayout teacherTagsGrade, @NonNull BaseTextView tvBestEvaluteTitle) {
    this.rootView = rootView;
    this.teacherTagsGrade = teacherTagsGrade;
    this.tvBestEvaluteTitle = tvBestEvaluteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEvaluateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEvaluateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the header root, not the parent, reaches bind. Attaching follows
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_evaluate_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEvaluateHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // teacher_tags_grade is checked before tv_best_evalute_title, so if both are absent the
      // exception names teacher_tags_grade.
      id = R.id.teacher_tags_grade;
      SequentialLayout teacherTagsGrade = ViewBindings.findChildViewById(rootView, id);
      if (teacherTagsGrade == null) {
        break missingId;
      }

      id = R.id.tv_best_evalute_title;
      BaseTextView tvBestEvaluteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBestEvaluteTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups. A root of another type
      // fails with ClassCastException rather than the missing-ID error.
      return new ViewEvaluateHeaderBinding((LinearLayout) rootView, teacherTagsGrade,
          tvBestEvaluteTitle);
    }
    // Reached only after a break, with id set to whichever of the two IDs was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
