/*
 * Binds the activity_base_course layout, whose root is a FrameLayout that also serves as the
 * course list container, so bind needs no child lookups.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.course.R;

public final class BaseCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout courseList;

  private BaseCourseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout courseListRoot) {
    this.root = rootView;
    this.courseList = courseListRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BaseCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCourseBinding bind(@NonNull View rootView) {
    // A null root is rejected here, with the parameter name as the message, before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // courseList is the root view itself, so root and courseList are the same object. A root that
    // is not a FrameLayout fails here with a ClassCastException.
    FrameLayout courseList = (FrameLayout) rootView;

    return new BaseCourseBinding((FrameLayout) rootView, courseList);
  }
}
