/*
 * Binds the course_review_text layout, a RelativeLayout holding an option label, its content text
 * and an ImageView named isAnswerRight. Both inflate overloads end in bind. bind finds the three
 * children in turn and either returns the holder or throws with the name of the first missing id.
 * rootLayout is the root itself, so rootLayout and getRoot() are one object.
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

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class CourseReviewTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView isAnswerRight;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BaseTextView tvOption;

  @NonNull
  public final BaseTextView tvOptionContent;

  private CourseReviewTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView isAnswerRight, @NonNull RelativeLayout rootLayout,
      @NonNull BaseTextView tvOption, @NonNull BaseTextView tvOptionContent) {
    this.rootView = rootView;
    this.isAnswerRight = isAnswerRight;
    this.rootLayout = rootLayout;
    this.tvOption = tvOption;
    this.tvOptionContent = tvOptionContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseReviewTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseReviewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached below when attachToParent
    // is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.course_review_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseReviewTextBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.is_answer_right;
      ImageView isAnswerRight = ViewBindings.findChildViewById(rootView, id);
      if (isAnswerRight == null) {
        break missingId;
      }

      // No lookup is done for rootLayout; the root is cast directly, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_option;
      BaseTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_option_content;
      BaseTextView tvOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionContent == null) {
        break missingId;
      }

      return new CourseReviewTextBinding((RelativeLayout) rootView, isAnswerRight, rootLayout,
          tvOption, tvOptionContent);
    }
    // Reached only through a break, when id names the child just found missing. For example, if
    // tv_option_content is absent, getResourceName turns its id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
