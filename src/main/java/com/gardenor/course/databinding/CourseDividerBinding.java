/*
 * Wraps a layout whose root view is itself the day text, so one BaseTextView fills both the root
 * and dividerDayText. Callers either inflate the layout through inflate, which ends in bind, or
 * pass an already inflated view to bind.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class CourseDividerBinding implements ViewBinding {
  @NonNull
  private final BaseTextView rootView;

  @NonNull
  public final BaseTextView dividerDayText;

  private CourseDividerBinding(@NonNull BaseTextView rootView,
      @NonNull BaseTextView dividerDayText) {
    this.rootView = rootView;
    this.dividerDayText = dividerDayText;
  }

  @Override
  @NonNull
  public BaseTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params; attaching by hand keeps root as the inflated view, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.itemview_course_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BaseTextView fails here with ClassCastException.
    return new CourseDividerBinding((BaseTextView) rootView, (BaseTextView) rootView);
  }
}
