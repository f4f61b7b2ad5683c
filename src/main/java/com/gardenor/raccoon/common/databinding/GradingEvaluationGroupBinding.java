/*
 * Holds typed references to the views of the layout_grading_evaluation_group layout: a
 * RelativeLayout root with a RecyclerView, a title TextView and a plain View. Callers can inflate
 * the layout through either inflate method, both of which end in bind, or pass a root they already
 * inflated straight to bind. bind finds all three children before the private constructor runs, so
 * a built instance never carries a null field.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

public final class GradingEvaluationGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvPreschool;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private GradingEvaluationGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvPreschool, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rvPreschool = rvPreschool;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradingEvaluationGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradingEvaluationGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build the root's layout params and is told not to
    // attach it. The next lines attach it, so the root is added at most once. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_grading_evaluation_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradingEvaluationGroupBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_preschool;
      RecyclerView rvPreschool = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById searches rootView's descendants, not rootView itself, so this only
      // succeeds for a child with ID rv_preschool.
      if (rvPreschool == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new GradingEvaluationGroupBinding((RelativeLayout) rootView, rvPreschool, tvTitle,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
