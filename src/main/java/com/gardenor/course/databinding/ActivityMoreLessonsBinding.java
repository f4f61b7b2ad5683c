/*
 * Binds the more-lessons activity layout, a ConstraintLayout root holding a pull-to-refresh frame
 * and a list, to typed fields. inflate builds the view tree and passes its root to bind. bind
 * looks up both required children by ID and either returns a binding or throws an exception naming
 * the ID it could not find.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.course.R;

public final class ActivityMoreLessonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListViewFinal courseList;

  @NonNull
  public final PtrClassicFrameLayout refreshLayout;

  /**
   * refreshLayout receives the view with ID ptr_rv_layout, and courseList the view with ID
   * rv_course_list; the field names differ from the IDs, so search by ID when tracing layout
   * changes.
   */
  private ActivityMoreLessonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PtrClassicFrameLayout ptrRvLayout, @NonNull ListViewFinal rvCourseList) {
    this.rootView = rootView;
    this.refreshLayout = ptrRvLayout;
    this.courseList = rvCourseList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreLessonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the call returns the inflated root rather than
    // the parent, while parent still supplies layout params. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_more_lessons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreLessonsBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the missing view. ptr_rv_layout
    // is checked first, so if both views are absent only ptr_rv_layout is reported.
    int id;
    missingId: {
      id = R.id.ptr_rv_layout;
      PtrClassicFrameLayout ptrRvLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrRvLayout == null) {
        break missingId;
      }

      id = R.id.rv_course_list;
      ListViewFinal rvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      return new ActivityMoreLessonsBinding((ConstraintLayout) rootView, ptrRvLayout,
          rvCourseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
