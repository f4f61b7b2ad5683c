/*
 * Binds the item_diligent_student_ward layout. It exposes the ItemDiligentStudentAwardView found
 * under id mDiligentStudentAwardView as awardView, and the FrameLayout root as both getRoot() and
 * rootFrame. The inflate overloads build the layout and route its root through bind, which checks
 * the one required child before constructing.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.course.R;
import com.gardenor.course.diligentaward.view.ItemDiligentStudentAwardView;

public final class DiligentStudentAwardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemDiligentStudentAwardView awardView;

  /**
   * Same object as rootView, taken by casting the root in bind rather than by id.
   */
  @NonNull
  public final FrameLayout rootFrame;

  private DiligentStudentAwardBinding(@NonNull FrameLayout rootView,
      @NonNull ItemDiligentStudentAwardView awardView, @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.awardView = awardView;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiligentStudentAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiligentStudentAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is what bind receives; attaching to parent happens
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_diligent_student_ward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiligentStudentAwardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup fails, id keeps R.id.mDiligentStudentAwardView and the exception below
      // names it.
      id = R.id.mDiligentStudentAwardView;
      ItemDiligentStudentAwardView awardView = ViewBindings.findChildViewById(rootView, id);
      if (awardView == null) {
        break missingId;
      }

      // The root itself is not looked up; a rootView that is not a FrameLayout fails here with
      // ClassCastException.
      FrameLayout rootFrame = (FrameLayout) rootView;

      return new DiligentStudentAwardBinding((FrameLayout) rootView, awardView, rootFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
