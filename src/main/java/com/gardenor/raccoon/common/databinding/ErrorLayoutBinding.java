/*
 * Binds the common_layout_error layout to five typed fields under a ConstraintLayout root: three
 * TextViews (close, refresh, hint) and two ImageViews. inflate creates the tree from the layout
 * and passes it to bind, which requires all five children by id and fails with the name of the
 * first one absent. The private constructor is reached only from bind, so a returned binding
 * always holds every view.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView refreshText;

  @NonNull
  public final TextView errorHintText;

  @NonNull
  public final ImageView errorHintImage;

  @NonNull
  public final ImageView settingsImage;

  private ErrorLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closeText,
      @NonNull TextView refreshText, @NonNull TextView errorHintText,
      @NonNull ImageView errorHintImage, @NonNull ImageView settingsImage) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.refreshText = refreshText;
    this.errorHintText = errorHintText;
    this.errorHintImage = errorHintImage;
    this.settingsImage = settingsImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; passing false leaves attachment to the addView
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order close, refresh, hint text, hint image, settings image, and the
    // first null stops the rest; for example, a layout lacking both error_hint and iv_set is
    // reported as missing error_hint.
    missingId: {
      id = R.id.btn_close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      TextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      id = R.id.error_hint;
      TextView errorHintText = ViewBindings.findChildViewById(rootView, id);
      if (errorHintText == null) {
        break missingId;
      }

      id = R.id.error_hint_img;
      ImageView errorHintImage = ViewBindings.findChildViewById(rootView, id);
      if (errorHintImage == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView settingsImage = ViewBindings.findChildViewById(rootView, id);
      if (settingsImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // children were found.
      return new ErrorLayoutBinding((ConstraintLayout) rootView, closeText, refreshText, errorHintText, errorHintImage, settingsImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
