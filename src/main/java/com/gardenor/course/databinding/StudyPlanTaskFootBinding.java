/*
 * Binds the study plan task footer: a FrameLayout root holding one text view. inflate creates the
 * layout and passes it to bind. bind reads the root as rlClassingCover, finds tv_foot, and either
 * builds the binding or throws with that id's name.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class StudyPlanTaskFootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout rlClassingCover;

  @NonNull
  public final BaseTextView tvFoot;

  private StudyPlanTaskFootBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rlClassingCover, @NonNull BaseTextView tvFoot) {
    this.root = rootView;
    this.rlClassingCover = rlClassingCover;
    this.tvFoot = tvFoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static StudyPlanTaskFootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and with no container, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPlanTaskFootBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; addView below attaches the view when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_study_plan_task_footview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPlanTaskFootBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root is cast to a FrameLayout before any lookup, so a root of another type fails with
      // ClassCastException before tv_foot is searched for.
      FrameLayout rlClassingCover = (FrameLayout) rootView;

      id = R.id.tv_foot;
      // tv_foot is the only child looked up, so it is the only name the error below can give.
      BaseTextView tvFoot = ViewBindings.findChildViewById(rootView, id);
      if (tvFoot == null) {
        break missingId;
      }

      // root and rlClassingCover are the same object, so changes through either field affect the
      // same view.
      return new StudyPlanTaskFootBinding((FrameLayout) rootView, rlClassingCover, tvFoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
