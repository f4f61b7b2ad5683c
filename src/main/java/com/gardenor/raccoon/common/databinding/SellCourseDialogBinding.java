/*
 * Binds the common_dialog_lib_sell_course_layout layout, a ConstraintLayout root with a close
 * image, an open button and a background image, into final fields. Callers get a binding from
 * inflate, which inflates and then binds, or from bind on an existing root. bind checks the three
 * children in the order the fields are declared. It either returns a binding holding all of them
 * or throws, naming the first one missing.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

public final class SellCourseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final Button goToOpenButton;

  @NonNull
  public final ImageView backgroundImage;

  private SellCourseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull Button goToOpenButton,
      @NonNull ImageView backgroundImage) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.goToOpenButton = goToOpenButton;
    this.backgroundImage = backgroundImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellCourseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellCourseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, so bind always receives the inflated layout root;
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.common_dialog_lib_sell_course_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellCourseDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every lookup failure exits this block; reaching the return means all three views were found.
    missingId: {
      id = R.id.lib_sell_dialog_close_iv;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.lib_sell_dialog_go_to_open_btn;
      Button goToOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (goToOpenButton == null) {
        break missingId;
      }

      id = R.id.sell_dialog_bg_iv;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new SellCourseDialogBinding((ConstraintLayout) rootView, closeImage, goToOpenButton,
          backgroundImage);
    }
    // The message carries the resource name, not the raw integer id, so the missing view can be
    // read straight from the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
