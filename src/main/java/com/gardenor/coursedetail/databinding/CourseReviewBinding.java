/*
 * Binds the views of the activity_course_review layout to typed fields. Both inflate overloads
 * build the view tree and hand it to bind, which looks up each required child and wraps the
 * article view in its own CourseReviewStemBinding. Only then does bind call the private
 * constructor. A missing child aborts bind with a NullPointerException naming that view's
 * resource, so an instance never holds a null field.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.coursedetail.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CourseReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CourseReviewStemBinding article;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ProgressBar reviewSpeed;

  @NonNull
  public final View margin;

  private CourseReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull CourseReviewStemBinding article, @NonNull RelativeLayout container,
      @NonNull ProgressBar reviewSpeed, @NonNull View margin) {
    this.rootView = rootView;
    this.article = article;
    this.container = container;
    this.reviewSpeed = reviewSpeed;
    this.margin = margin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the parent only supplies layout params and bind
    // receives the layout's own root. When attachToParent is true the parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_course_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseReviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any missing-view check runs.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.pb_review_speed;
      ProgressBar reviewSpeed = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (reviewSpeed == null) {
        break missingId;
      }

      id = R.id.sc_review_article;
      View article = ViewBindings.findChildViewById(rootView, id);
      if (article == null) {
        break missingId;
      }
      // Any exception thrown while binding the article's inner views propagates out before margin
      // is looked up.
      CourseReviewStemBinding binding_article = CourseReviewStemBinding.bind(article);

      id = R.id.view_margin;
      View margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      return new CourseReviewBinding((RelativeLayout) rootView, binding_article, root, reviewSpeed,
          margin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
