/*
 * Wraps the close-camera tips dialog layout, a ConstraintLayout root with one button view and two
 * text views, in an object that exposes those views as fields. inflate creates the views and
 * delegates to bind. bind finds each required child by ID and either builds the instance through
 * the private constructor or throws a NullPointerException naming the missing resource. A
 * successful bind therefore guarantees that all three fields are non-null.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CloseCameraTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseButtonView bbvKnow;

  @NonNull
  public final BaseTextView btvAlertTitle;

  @NonNull
  public final BaseTextView btvCloseCameraTips;

  private CloseCameraTipsBinding(@NonNull ConstraintLayout rootView, @NonNull BaseButtonView bbvKnow,
      @NonNull BaseTextView btvAlertTitle, @NonNull BaseTextView btvCloseCameraTips) {
    this.rootView = rootView;
    this.bbvKnow = bbvKnow;
    this.btvAlertTitle = btvAlertTitle;
    this.btvCloseCameraTips = btvCloseCameraTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseCameraTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the new root is created without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseCameraTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_close_camera_tips, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseCameraTipsBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, the break jumps straight to the error path with id still holding the ID just
    // searched for. For example, a layout without btv_alert_title fails after bbv_know is found
    // and reports btv_alert_title.
    missingId: {
      id = R.id.bbv_know;
      BaseButtonView bbvKnow = (BaseButtonView) ViewBindings.findChildViewById(rootView, id);
      if (bbvKnow == null) {
        break missingId;
      }

      id = R.id.btv_alert_title;
      BaseTextView btvAlertTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (btvAlertTitle == null) {
        break missingId;
      }

      id = R.id.btv_close_camera_tips;
      BaseTextView btvCloseCameraTips = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (btvCloseCameraTips == null) {
        break missingId;
      }

      return new CloseCameraTipsBinding((ConstraintLayout) rootView, bbvKnow, btvAlertTitle,
          btvCloseCameraTips);
    }
    // Resolves the ID to its resource name so the message is readable; this needs the ID to exist
    // in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
