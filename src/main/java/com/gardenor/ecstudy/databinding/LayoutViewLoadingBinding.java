/*
 * Binds the loading overlay layout R.layout.layout_view_loading and gives typed access to a
 * FrameLayout, a Lottie animation view and a text label. inflate builds the tree, and bind looks
 * up each of the three by id. The returned binding either holds all three or is never created.
 */
package com.gardenor.ecstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.ecstudy.R;

public final class LayoutViewLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLoading;

  /**
   * This is a LottieAnimationView from the Lottie library. The view with this id must be of that
   * type, or the assignment in bind fails.
   */
  @NonNull
  public final LottieAnimationView ivLoadingAnim;

  @NonNull
  public final TextView tvLoading;

  private LayoutViewLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLoading, @NonNull LottieAnimationView ivLoadingAnim,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.ivLoadingAnim = ivLoadingAnim;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The caller places getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_view_loading, parent, false);
    // Attaching here, not in the inflater, keeps the returned root as the layout's own view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order: frame, animation, text. A missing frame is reported even if
      // the other two are also absent.
      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_loading_anim;
      LottieAnimationView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The cast requires the loading layout's root to be a ConstraintLayout.
      return new LayoutViewLoadingBinding((ConstraintLayout) rootView, flLoading, ivLoadingAnim,
          tvLoading);
    }
    // If iv_loading_anim is missing, flLoading was already found and id is R.id.iv_loading_anim,
    // so the NullPointerException message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
