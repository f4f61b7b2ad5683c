/*
 * Binds the course_begin_cover layout, whose RelativeLayout root holds an animation view and a
 * BaseTextView for the cover state. Both inflate overloads build the view tree unattached, add it
 * to a parent only on request, and then call bind. bind looks up each required child by id and
 * throws on the first one it cannot find. The fields are final, so a binding always points at the
 * tree it was built from.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class CourseBeginCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Found by the id animation and typed as a plain View, so callers need a cast for anything more
   * specific.
   */
  @NonNull
  public final View animationView;

  /**
   * Not found by id: bind takes it from rootView itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout classingCoverLayout;

  @NonNull
  public final BaseTextView classingCoverState;

  private CourseBeginCoverBinding(@NonNull RelativeLayout rootView, @NonNull View animationView,
      @NonNull RelativeLayout rlClassingCover, @NonNull BaseTextView tvClassingCoverState) {
    this.root = rootView;
    this.animationView = animationView;
    this.classingCoverLayout = rlClassingCover;
    this.classingCoverState = tvClassingCoverState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseBeginCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseBeginCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a given parent supply layout params without attaching the view;
    // attaching, when requested, is done by the addView call below.
    View root = inflater.inflate(R.layout.course_begin_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseBeginCoverBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.animation;
      View animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The root is reused here instead of searched for, so this view can never be missing; a root
      // that is not a RelativeLayout fails with ClassCastException instead.
      RelativeLayout rlClassingCover = (RelativeLayout) rootView;

      id = R.id.tv_classing_cover_state;
      BaseTextView tvClassingCoverState = ViewBindings.findChildViewById(rootView, id);
      if (tvClassingCoverState == null) {
        break missingId;
      }

      return new CourseBeginCoverBinding((RelativeLayout) rootView, animationView,
          rlClassingCover, tvClassingCoverState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
