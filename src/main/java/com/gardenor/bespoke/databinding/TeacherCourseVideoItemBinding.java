/*
 * Binds the teacher_course_video_item_layout layout to an ImageView and a WebImageView found by
 * ID. contentLayout is not looked up: it is the root itself, so getRoot and contentLayout return
 * the same object.
 */
package com.gardenor.bespoke.databinding;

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
import com.gardenor.bespoke.R;

public final class TeacherCourseVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView starTagIcon;

  @NonNull
  public final WebImageView videoCover;

  private TeacherCourseVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView starTagIcon,
      @NonNull WebImageView videoCover) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.starTagIcon = starTagIcon;
    this.videoCover = videoCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherCourseVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherCourseVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.teacher_course_video_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherCourseVideoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Taking the root as contentLayout needs no lookup and cannot fail with a missing ID. A root
      // that is not a ConstraintLayout throws ClassCastException here, before any lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_star_tag_tmp;
      ImageView starTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (starTagIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      WebImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already passed as contentLayout.
      return new TeacherCourseVideoItemBinding((ConstraintLayout) rootView, contentLayout,
          starTagIcon, videoCover);
    }
    // Example: if iv_video_cover is absent, id was just set to R.id.iv_video_cover, so the message
    // names it, since iv_star_tag_tmp was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
