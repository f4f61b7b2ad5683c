/*
 * Binds the view_course_ct_small_class_respoked layout, rooted in a LinearLayout, to one ImageView
 * and three BaseTextView children. Both inflate methods delegate to bind, which resolves the four
 * children in a fixed order and only then builds the binding, so all its fields are non-null. A
 * child that cannot be found ends the search and raises an exception carrying that child's
 * resource name.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class ViewCourseCtSmallClassRespokedBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCtResPokedIcon;

  @NonNull
  public final BaseTextView tvCtSmallClassDesc;

  @NonNull
  public final BaseTextView tvCtSmallClassModuleName;

  @NonNull
  public final BaseTextView tvCtSmallClassName;

  /**
   * Private, so only bind constructs it, once all four children are found.
   */
  private ViewCourseCtSmallClassRespokedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCtResPokedIcon, @NonNull BaseTextView tvCtSmallClassDesc,
      @NonNull BaseTextView tvCtSmallClassModuleName, @NonNull BaseTextView tvCtSmallClassName) {
    this.rootView = rootView;
    this.imgCtResPokedIcon = imgCtResPokedIcon;
    this.tvCtSmallClassDesc = tvCtSmallClassDesc;
    this.tvCtSmallClassModuleName = tvCtSmallClassModuleName;
    this.tvCtSmallClassName = tvCtSmallClassName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseCtSmallClassRespokedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container layout parameters are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseCtSmallClassRespokedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_course_ct_small_class_respoked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseCtSmallClassRespokedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // The icon is checked first; if it is missing, id keeps R.id.img_ct_res_poked_icon and none
      // of the three text views is searched.
      id = R.id.img_ct_res_poked_icon;
      ImageView imgCtResPokedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCtResPokedIcon == null) {
        break missingId;
      }

      id = R.id.tv_ct_small_class_desc;
      BaseTextView tvCtSmallClassDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCtSmallClassDesc == null) {
        break missingId;
      }

      id = R.id.tv_ct_small_class_module_name;
      BaseTextView tvCtSmallClassModuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCtSmallClassModuleName == null) {
        break missingId;
      }

      id = R.id.tv_ct_small_class_name;
      BaseTextView tvCtSmallClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvCtSmallClassName == null) {
        break missingId;
      }

      // The root cast happens after every lookup, so a non-LinearLayout root fails with
      // ClassCastException only when all children exist.
      return new ViewCourseCtSmallClassRespokedBinding((LinearLayout) rootView, imgCtResPokedIcon,
          tvCtSmallClassDesc, tvCtSmallClassModuleName, tvCtSmallClassName);
    }
    // Maps the id left by the failed lookup to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
