/*
 * Binds the videoplayer_layout_standard_controller layout, a FrameLayout root, to a progress bar
 * and one image, keeping both as final public fields. The static methods chain from inflate to
 * inflateAndAttach to bind, and bind fails on the first of loading and lock that it cannot find.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

public final class VideoPlayerStandardControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageView lockIcon;

  private VideoPlayerStandardControllerBinding(@NonNull FrameLayout root,
      @NonNull ProgressBar loadingBar, @NonNull ImageView lockIcon) {
    this.root = root;
    this.loadingBar = loadingBar;
    this.lockIcon = lockIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoPlayerStandardControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is detached and has no parent-derived layout
    // params.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerStandardControllerBinding inflateAndAttach(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.videoplayer_layout_standard_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerStandardControllerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The loading ID is also used by the prepare-view binding; each bind searches only below its
      // own rootView, so the shared ID does not mix the two.
      id = R.id.loading;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      // Needs a FrameLayout root, or the cast throws ClassCastException.
      return new VideoPlayerStandardControllerBinding((FrameLayout) rootView, loadingBar,
          lockIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
