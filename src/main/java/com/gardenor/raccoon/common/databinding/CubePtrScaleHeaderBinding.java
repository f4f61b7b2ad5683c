/*
 * Wraps the common_cube_ptr_scale_header layout in a binding rooted at a LinearLayout, exposing a
 * LottieAnimationView and a plain View. inflate produces the tree and defers to bind. bind checks
 * the Lottie view first and the top view second, and throws with the first missing id before any
 * binding object exists.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.raccoon.common.R;

public final class CubePtrScaleHeaderBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieHead;

  /**
   * Typed only as View, so callers get View methods without a cast.
   */
  @NonNull
  public final View topView;

  private CubePtrScaleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieHead, @NonNull View topView) {
    this.rootView = rootView;
    this.lottieHead = lottieHead;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CubePtrScaleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CubePtrScaleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when the flag is true, the code adds the root
    // after inflation, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.common_cube_ptr_scale_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CubePtrScaleHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.lottie_pull_refresh_head;
      LottieAnimationView lottieHead = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lottieHead == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new CubePtrScaleHeaderBinding((LinearLayout) rootView, lottieHead, topView);
    }
    // For example, if lottie_pull_refresh_head exists but top_view does not, id holds
    // R.id.top_view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
