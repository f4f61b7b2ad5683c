/*
 * Wraps the view tree of R.layout.activity_share_content, either by inflating it or by taking an
 * existing tree, and exposes each required child as a typed final field. Both inflate overloads
 * end in bind, which resolves the children by id in a fixed order. bind fails on the first child
 * that is absent, so a returned instance always holds every view. The course content area is
 * stored as a nested GrowthContentBinding built from the found view, not as the raw view.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;

public final class ActivityShareContentBinding implements ViewBinding {
  /**
   * The inflated or supplied root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMather;

  @NonNull
  public final ImageView ivShareTop;

  @NonNull
  public final WebImageView ivStudentAvatar;

  /**
   * Holds a binding for the included sub-layout rather than its root view, so that sub-layout's
   * children are reached through this object.
   */
  @NonNull
  public final GrowthContentBinding rlCourseContent;

  @NonNull
  public final View viewStatusBarPlaceHolder;

  private ActivityShareContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBottom, @NonNull ImageView ivClose, @NonNull ImageView ivMather,
      @NonNull ImageView ivShareTop, @NonNull WebImageView ivStudentAvatar,
      @NonNull GrowthContentBinding rlCourseContent, @NonNull View viewStatusBarPlaceHolder) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivClose = ivClose;
    this.ivMather = ivMather;
    this.ivShareTop = ivShareTop;
    this.ivStudentAvatar = ivStudentAvatar;
    this.rlCourseContent = rlCourseContent;
    this.viewStatusBarPlaceHolder = viewStatusBarPlaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the parent only supplies LayoutParams and attaching is done
    // below by hand. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_share_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareContentBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_mather;
      ImageView ivMather = ViewBindings.findChildViewById(rootView, id);
      if (ivMather == null) {
        break missingId;
      }

      id = R.id.iv_share_top;
      ImageView ivShareTop = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTop == null) {
        break missingId;
      }

      id = R.id.iv_student_avatar;
      WebImageView ivStudentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentAvatar == null) {
        break missingId;
      }

      id = R.id.rl_course_content;
      View rlCourseContent = ViewBindings.findChildViewById(rootView, id);
      if (rlCourseContent == null) {
        break missingId;
      }
      // The nested bind runs only after rl_course_content is found, and it binds its own children
      // from that view.
      GrowthContentBinding binding_rlCourseContent = GrowthContentBinding.bind(rlCourseContent);

      id = R.id.view_status_bar_place_holder;
      View viewStatusBarPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBarPlaceHolder == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityShareContentBinding((ConstraintLayout) rootView, ivBottom, ivClose, ivMather,
          ivShareTop, ivStudentAvatar, binding_rlCourseContent, viewStatusBarPlaceHolder);
    }
    // id still holds the first lookup that failed. For example, if iv_bottom and iv_close are
    // found but iv_mather is not, the message names iv_mather; getResourceName gives the full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
