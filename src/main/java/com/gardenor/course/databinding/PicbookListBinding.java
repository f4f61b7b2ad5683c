/*
 * Binds the picture book list screen, whose root is a pull-to-refresh frame containing one list
 * view. bind takes the root itself as ptrRvLayout and looks up rv_course_list below it. A missing
 * list view ends in a NullPointerException naming its resource.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.course.R;

public final class PicbookListBinding implements ViewBinding {
  @NonNull
  private final PtrClassicFrameLayout rootView;

  @NonNull
  public final PtrClassicFrameLayout ptrRvLayout;

  @NonNull
  public final ListViewFinal rvCourseList;

  private PicbookListBinding(@NonNull PtrClassicFrameLayout rootView,
      @NonNull PtrClassicFrameLayout ptrRvLayout, @NonNull ListViewFinal rvCourseList) {
    this.rootView = rootView;
    this.ptrRvLayout = ptrRvLayout;
    this.rvCourseList = rvCourseList;
  }

  @Override
  @NonNull
  public PtrClassicFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicbookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_picbook_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicbookListBinding bind(@NonNull View rootView) {
    // findChildViewById only searches children, so the root is taken by cast; ptrRvLayout and
    // rootView end up as the same object.
    PtrClassicFrameLayout ptrRvLayout = (PtrClassicFrameLayout) rootView;

    int id;
    // With one lookup in the block, a break can only mean rv_course_list is missing, and id names
    // it in the error.
    missingId: {
      id = R.id.rv_course_list;
      ListViewFinal rvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      // Both the root and ptrRvLayout arguments receive the same cast view.
      return new PicbookListBinding((PtrClassicFrameLayout) rootView, ptrRvLayout, rvCourseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
