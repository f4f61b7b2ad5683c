/*
 * Holds typed references to the views of the fragment_bespoke_layout layout: a LinearLayout root
 * containing a check view, an empty view, a pull-to-refresh frame, a course list and a tip text.
 * Callers either inflate the layout, which hands the new root to bind, or call bind on a root they
 * already have. bind resolves each child by id in a fixed order and either returns a fully
 * populated instance or throws. So every public field is non-null once an instance exists.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.view.BespokeCheckView;
import com.gardenor.bespoke.view.BespokeEmptyView;

public final class BespokeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BespokeCheckView checkView;

  @NonNull
  public final BespokeEmptyView emptyView;

  @NonNull
  public final PtrClassicFrameLayout ptrLayout;

  @NonNull
  public final ListViewFinal courseList;

  @NonNull
  public final TextView changeTeacherTip;

  private BespokeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BespokeCheckView checkView, @NonNull BespokeEmptyView emptyView,
      @NonNull PtrClassicFrameLayout ptrLayout, @NonNull ListViewFinal courseList,
      @NonNull TextView changeTeacherTip) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.emptyView = emptyView;
    this.ptrLayout = ptrLayout;
    this.courseList = courseList;
    this.changeTeacherTip = changeTeacherTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BespokeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
    // a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BespokeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching is done by hand below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_bespoke_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BespokeLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the view that was missing. For
    // example, if the check view is found but the empty view is not, id is
    // R.id.bespoke_empty_view.
    int id;
    missingId: {
      id = R.id.bespoke_check_view;
      BespokeCheckView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.bespoke_empty_view;
      BespokeEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ptr_rv_layout;
      PtrClassicFrameLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.rv_course_list;
      ListViewFinal courseList = ViewBindings.findChildViewById(rootView, id);
      if (courseList == null) {
        break missingId;
      }

      id = R.id.tv_change_teacher_list_tip;
      TextView changeTeacherTip = ViewBindings.findChildViewById(rootView, id);
      if (changeTeacherTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new BespokeLayoutBinding((LinearLayout) rootView, checkView, emptyView, ptrLayout,
          courseList, changeTeacherTip);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
