/*
 * Binds the find teacher layout: a FrameLayout root holding an included history section and a
 * ListViewFinal list. bind finds the included section's top view by id and hands it to
 * FindTeacherHistoryBinding.bind, so the nested binding is built first and the list is looked up
 * after it. Any failure stops the whole bind and no binding is returned.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.bespoke.R;

/**
 * A view binding class for the layout {@code R.layout.fragment_find_teacher}.
 */
public final class FindTeacherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view; the included section's views are reached through its own
   * fields.
   */
  @NonNull
  public final FindTeacherHistoryBinding teacherHistory;

  @NonNull
  public final ListViewFinal courseList;

  private FindTeacherBinding(@NonNull FrameLayout rootView,
      @NonNull FindTeacherHistoryBinding teacherHistory, @NonNull ListViewFinal courseList) {
    this.rootView = rootView;
    this.teacherHistory = teacherHistory;
    this.courseList = courseList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_find_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindTeacherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.layout_find_teacher_history;
      View teacherHistory = ViewBindings.findChildViewById(rootView, id);
      if (teacherHistory == null) {
        break missingId;
      }
      // The included layout is bound before the list lookup; an exception thrown by the nested
      // bind propagates out of this method unchanged, bypassing this method's error path.
      FindTeacherHistoryBinding binding_teacherHistory = FindTeacherHistoryBinding.bind(teacherHistory);

      id = R.id.rv_course_list;
      ListViewFinal courseList = ViewBindings.findChildViewById(rootView, id);
      if (courseList == null) {
        break missingId;
      }

      // Casts rootView to FrameLayout, so the layout's top element must be of that type.
      return new FindTeacherBinding((FrameLayout) rootView, binding_teacherHistory, courseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
