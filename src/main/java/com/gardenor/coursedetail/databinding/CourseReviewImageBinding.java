/*
 * Binds the course_review_image layout, whose root is a RelativeLayout, to typed fields. inflate
 * builds the tree and passes the root to bind. bind looks up the image views by id and throws a
 * NullPointerException naming the first one that is absent. The root is exposed twice, through
 * getRoot() and the rootLayout field.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;

public final class CourseReviewImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView isAnswerRight;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivOption;

  /**
   * This is the same object as rootView. bind takes it from the root by a cast, not by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private CourseReviewImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView isAnswerRight, @NonNull ImageView ivImage, @NonNull ImageView ivOption,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.isAnswerRight = isAnswerRight;
    this.ivImage = ivImage;
    this.ivOption = ivOption;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseReviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseReviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here and done by addView below, so the returned view is always the
    // layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.course_review_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseReviewImageBinding bind(@NonNull View rootView) {
    // id always holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.is_answer_right;
      ImageView isAnswerRight = ViewBindings.findChildViewById(rootView, id);
      if (isAnswerRight == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      // Because no lookup is made for this field, it can never be the id reported as missing. A
      // root that is not a RelativeLayout makes this cast throw ClassCastException before the
      // constructor runs.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new CourseReviewImageBinding((RelativeLayout) rootView, isAnswerRight, ivImage,
          ivOption, rootLayout);
    }
    // The id left from the failing step is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
