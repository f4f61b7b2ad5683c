/*
 * Binds activity_course_history, whose root is a PtrClassicFrameLayout holding one
 * RecyclerViewFinal list. inflate builds the tree and passes it to bind. bind finds the list by id
 * and treats the root itself as ptrRvLayout, or throws a NullPointerException naming the list id
 * when the list is absent.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.course.R;

public final class CourseHistoryBinding implements ViewBinding {
  @NonNull
  private final PtrClassicFrameLayout rootView;

  @NonNull
  public final RecyclerViewFinal lvCourseHistory;

  /**
   * The same object that getRoot returns, because bind fills it from the root view.
   */
  @NonNull
  public final PtrClassicFrameLayout ptrRvLayout;

  private CourseHistoryBinding(@NonNull PtrClassicFrameLayout rootView,
      @NonNull RecyclerViewFinal lvCourseHistory, @NonNull PtrClassicFrameLayout ptrRvLayout) {
    this.rootView = rootView;
    this.lvCourseHistory = lvCourseHistory;
    this.ptrRvLayout = ptrRvLayout;
  }

  @Override
  @NonNull
  public PtrClassicFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and addView does the attaching. A null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_course_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHistoryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Only one lookup can break out of this block, so when the throw runs, id always holds
    // R.id.lv_course_history.
    missingId: {
      id = R.id.lv_course_history;
      RecyclerViewFinal lvCourseHistory = ViewBindings.findChildViewById(rootView, id);
      if (lvCourseHistory == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is taken by cast
      // instead. A root of another type throws a ClassCastException here, after the list lookup
      // has succeeded.
      PtrClassicFrameLayout ptrRvLayout = (PtrClassicFrameLayout) rootView;

      return new CourseHistoryBinding((PtrClassicFrameLayout) rootView, lvCourseHistory,
          ptrRvLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
