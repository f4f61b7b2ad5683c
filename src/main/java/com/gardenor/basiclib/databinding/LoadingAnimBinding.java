/*
 * Binds the views of the layout_loading layout: a Lottie animation view and a text view under a
 * RelativeLayout root. inflate builds the layout and passes it to bind, which checks both views
 * and throws a NullPointerException naming the first one missing.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class LoadingAnimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView ivLoadingAnim;

  @NonNull
  public final BaseTextView tvLoding;

  private LoadingAnimBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView ivLoadingAnim, @NonNull BaseTextView tvLoding) {
    this.rootView = rootView;
    this.ivLoadingAnim = ivLoadingAnim;
    this.tvLoding = tvLoding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the parent only supplies layout parameters. It is
    // added by hand afterward, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAnimBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. Breaking out leaves id holding the view that was
    // not found.
    missingId: {
      id = R.id.iv_loading_anim;
      LottieAnimationView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      id = R.id.tv_loding;
      BaseTextView tvLoding = ViewBindings.findChildViewById(rootView, id);
      if (tvLoding == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LoadingAnimBinding((RelativeLayout) rootView, ivLoadingAnim, tvLoding);
    }
    // The id kept by the failed lookup is turned into its resource name, so the exception message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
