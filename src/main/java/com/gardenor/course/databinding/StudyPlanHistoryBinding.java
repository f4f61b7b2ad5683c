/*
 * Binds the study plan history fragment layout, a LinearLayout holding a BaseTextView for the
 * empty state and a ListView. inflate builds fragment_study_plan_history, and bind looks up
 * iv_empty, then list_view. If either lookup finds nothing, bind throws a NullPointerException
 * naming the missing resource.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class StudyPlanHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as BaseTextView; a view of another class under iv_empty fails the lookup with
   * ClassCastException.
   */
  @NonNull
  public final BaseTextView ivEmpty;

  @NonNull
  public final ListView listView;

  private StudyPlanHistoryBinding(@NonNull LinearLayout rootView, @NonNull BaseTextView ivEmpty,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPlanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the new view; parent still sets layout params and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_study_plan_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPlanHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_empty;
      BaseTextView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // Reached only once iv_empty has been found; if list_view is absent, id holds it and the
      // error names it.
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new StudyPlanHistoryBinding((LinearLayout) rootView, ivEmpty, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
