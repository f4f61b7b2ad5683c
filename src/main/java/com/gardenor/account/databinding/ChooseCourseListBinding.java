/*
 * Gives typed access to the activity_choose_course_list layout. Its root is itself a
 * PtrClassicFrameLayout, with a RecyclerViewFinal below it found by ID. bind looks up only that
 * list and takes the refresh layout straight from the root. As a result, getRoot and refreshLayout
 * return the same object.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;

public final class ChooseCourseListBinding implements ViewBinding {
  /**
   * Typed as PtrClassicFrameLayout because the layout's root is the refresh container.
   */
  @NonNull
  private final PtrClassicFrameLayout rootView;

  @NonNull
  public final RecyclerViewFinal courseHistoryList;

  /**
   * Same instance as rootView; it is exposed publicly as a named field, while rootView is reached
   * only through getRoot.
   */
  @NonNull
  public final PtrClassicFrameLayout refreshLayout;

  private ChooseCourseListBinding(@NonNull PtrClassicFrameLayout rootView,
      @NonNull RecyclerViewFinal courseHistoryList, @NonNull PtrClassicFrameLayout refreshLayout) {
    this.rootView = rootView;
    this.courseHistoryList = courseHistoryList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public PtrClassicFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is this layout's root and not parent;
    // attaching with addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_choose_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCourseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup in bind; if it fails, the error names lv_course_history.
      id = R.id.lv_course_history;
      RecyclerViewFinal courseHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (courseHistoryList == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      PtrClassicFrameLayout refreshLayout = (PtrClassicFrameLayout) rootView;

      // The refresh layout comes from a cast rather than a lookup, so it can never cause the
      // missing-ID error, only a ClassCastException if the root has another type.
      return new ChooseCourseListBinding((PtrClassicFrameLayout) rootView, courseHistoryList,
          refreshLayout);
    }
    // Reached only through the single break above, so id is always R.id.lv_course_history here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
