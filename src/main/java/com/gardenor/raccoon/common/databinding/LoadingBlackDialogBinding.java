/*
 * Binds the common_loading_blackdialog_round layout, pairing a FrameLayout root with a Lottie
 * animation view and a BaseTextView. inflate creates the tree and calls bind; bind finds both
 * children by id, in that order, and builds the binding only when both exist, otherwise throwing
 * with the missing id's resource name.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.raccoon.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingBlackDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAnimView;

  @NonNull
  public final BaseTextView loadingTv;

  private LoadingBlackDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView loadingAnimView, @NonNull BaseTextView loadingTv) {
    this.rootView = rootView;
    this.loadingAnimView = loadingAnimView;
    this.loadingTv = loadingTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBlackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBlackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is left to the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_loading_blackdialog_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBlackDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_loading_anim;
      // A view with this id that is not a LottieAnimationView makes this cast throw
      // ClassCastException rather than count as missing.
      LottieAnimationView loadingAnimView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimView == null) {
        break missingId;
      }

      id = R.id.tv_loding;
      BaseTextView loadingTv = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root itself must be a FrameLayout.
      return new LoadingBlackDialogBinding((FrameLayout) rootView, loadingAnimView, loadingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
