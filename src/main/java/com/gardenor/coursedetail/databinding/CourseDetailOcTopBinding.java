/*
 * Turns the activity_detail_oc_top layout into one object whose public final fields point at its
 * six BaseTextView children. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks each child up by id in a fixed order and either returns a fully filled binding or
 * throws, naming the first id it could not find. bind can also be called directly on a tree
 * inflated elsewhere, provided its root is a LinearLayout.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class CourseDetailOcTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView tvCourseDesc;

  @NonNull
  public final BaseTextView tvCourseTime;

  @NonNull
  public final BaseTextView tvOcContent;

  @NonNull
  public final BaseTextView tvOcExpand;

  @NonNull
  public final BaseTextView tvSubscribe;

  @NonNull
  public final BaseTextView tvTitle;

  private CourseDetailOcTopBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView tvCourseDesc, @NonNull BaseTextView tvCourseTime,
      @NonNull BaseTextView tvOcContent, @NonNull BaseTextView tvOcExpand,
      @NonNull BaseTextView tvSubscribe, @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseTime = tvCourseTime;
    this.tvOcContent = tvOcContent;
    this.tvOcExpand = tvOcExpand;
    this.tvSubscribe = tvSubscribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailOcTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailOcTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent without adding the view; attachToParent then decides the add itself, and a true value
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_detail_oc_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailOcTopBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried, which skips
    // the return. For example, if tv_course_desc and tv_course_time are found but tv_oc_conntent
    // is not, id ends as R.id.tv_oc_conntent and the message names it.
    missingId: {
      id = R.id.tv_course_desc;
      BaseTextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      BaseTextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_oc_conntent;
      BaseTextView tvOcConntent = ViewBindings.findChildViewById(rootView, id);
      if (tvOcConntent == null) {
        break missingId;
      }

      id = R.id.tv_oc_expand;
      BaseTextView tvOcExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvOcExpand == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      BaseTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed and throws ClassCastException if the root
      // is not a LinearLayout.
      return new CourseDetailOcTopBinding((LinearLayout) rootView, tvCourseDesc, tvCourseTime,
          tvOcConntent, tvOcExpand, tvSubscribe, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name such as one ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
