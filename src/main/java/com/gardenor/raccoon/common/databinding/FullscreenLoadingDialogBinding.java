/*
 * Binds the full-screen loading dialog layout to a LinearLayout root, a message TextView and a
 * ProgressBar. Inflation and binding of an existing view both go through bind, which builds the
 * object only once both children are found.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

public final class FullscreenLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mMessage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so bind with its null checks is the only way to create an instance.
   */
  private FullscreenLoadingDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView mMessage,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.mMessage = mMessage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, which keeps the returned view the layout's own
    // root.
    View root = inflater.inflate(R.layout.common_dialog_fullscreen_loading_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenLoadingDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The message is checked first, so when both children are absent the exception names this
      // id.
      id = R.id.module_base_loading_dialog_msg;
      TextView mMessage = ViewBindings.findChildViewById(rootView, id);
      if (mMessage == null) {
        break missingId;
      }

      id = R.id.module_base_loading_dialog_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root passed to bind has to be a LinearLayout, or the cast throws ClassCastException.
      return new FullscreenLoadingDialogBinding((LinearLayout) rootView, mMessage, progressBar);
    }
    // The failing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
