/*
 * Wraps the inflated course detail layout, whose root must be a RelativeLayout, and exposes its
 * one required FrameLayout child. Both inflate overloads lead into bind. bind looks up the child
 * and throws a NullPointerException naming the id if it is absent; otherwise it builds the holder
 * through the private constructor.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;

/**
 * This class contains references to the views in this layout.
 */
public final class CourseDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout courseDetailContainer;

  private CourseDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout courseDetailContainer) {
    this.rootView = rootView;
    this.courseDetailContainer = courseDetailContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater applies no layout params from the XML root, and
    // whoever adds the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // is what bind needs. parent must be non-null whenever attachToParent is true, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_course_26_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailFragmentBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.fl_course_detail_container;
      FrameLayout courseDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new CourseDetailFragmentBinding((RelativeLayout) rootView, courseDetailContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
