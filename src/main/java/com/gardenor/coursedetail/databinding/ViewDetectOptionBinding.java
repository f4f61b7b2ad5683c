/*
 * Binds the view_detect_option layout, a ConstraintLayout root with two required ImageViews, to
 * typed fields. Inflation goes through bind, which checks iv_divider and then iv_option. It
 * returns the binding only when both are found; otherwise it throws a NullPointerException naming
 * the first missing id.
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

import com.gardenor.coursedetail.R;

public final class ViewDetectOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both image fields come from lookups among the root's descendants, so neither can be the root
   * view itself.
   */
  @NonNull
  public final ImageView divider;

  @NonNull
  public final ImageView option;

  private ViewDetectOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView divider,
      @NonNull ImageView option) {
    this.rootView = rootView;
    this.divider = divider;
    this.option = option;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root itself is returned. attachToParent true with
    // a null parent fails at addView, so a parent is required whenever attaching is requested.
    View root = inflater.inflate(R.layout.view_detect_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetectOptionBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ImageView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout,
      // for example a root from another layout that happens to contain both ids.
      return new ViewDetectOptionBinding((ConstraintLayout) rootView, divider, option);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
