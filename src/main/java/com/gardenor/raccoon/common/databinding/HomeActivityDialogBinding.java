/*
 * Binds the dialog_home_activity layout's two image views and its RelativeLayout root into final
 * fields. inflate builds the view tree and passes its root to bind. bind looks up iv_activity,
 * then view_close, and either returns a binding holding both or throws, naming the first one it
 * did not find.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

public final class HomeActivityDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityImage;

  @NonNull
  public final ImageView closeImage;

  private HomeActivityDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityImage, @NonNull ImageView closeImage) {
    this.rootView = rootView;
    this.activityImage = activityImage;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build layout params; attaching, if asked for, happens through the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks straight to the throw, so id still holds the id of the view that was
    // missing and the later lookup is skipped.
    missingId: {
      id = R.id.iv_activity;
      ImageView activityImage = ViewBindings.findChildViewById(rootView, id);
      if (activityImage == null) {
        break missingId;
      }

      id = R.id.view_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed, so a root of the wrong type
      // that also lacks a child reports the missing child instead.
      return new HomeActivityDialogBinding((RelativeLayout) rootView, activityImage, closeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
