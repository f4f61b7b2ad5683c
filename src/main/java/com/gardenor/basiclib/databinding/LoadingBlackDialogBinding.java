/*
 * Binds the loading_blackdialog_round layout: a FrameLayout root holding a Lottie animation view
 * and a text view. inflate creates the view tree, and bind checks by id that both children exist,
 * animation first and then text, before building the binding. If either is absent it throws a
 * NullPointerException naming that id.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class LoadingBlackDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView ivLoadingAnim;

  @NonNull
  public final BaseTextView tvLoding;

  private LoadingBlackDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView ivLoadingAnim, @NonNull BaseTextView tvLoding) {
    this.rootView = rootView;
    this.ivLoadingAnim = ivLoadingAnim;
    this.tvLoding = tvLoding;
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
    // A given parent only provides layout parameters here. Attaching happens in the next step, so
    // bind always receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.loading_blackdialog_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBlackDialogBinding bind(@NonNull View rootView) {
    int id;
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

      // The cast assumes the layout's top element is a FrameLayout; any other type throws
      // ClassCastException here.
      return new LoadingBlackDialogBinding((FrameLayout) rootView, ivLoadingAnim, tvLoding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
