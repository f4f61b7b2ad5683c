/*
 * Gives typed access to a Lottie animation view and an image view inside the
 * daltenix_layout_jiuyin_lottie layout. inflate builds the view tree and passes its root to bind,
 * which finds both children and either returns a binding or throws, naming the missing id. bind
 * can also be called directly on a root inflated elsewhere.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.raccoon.business.daltenix.R;

/**
 * Binding for daltenix_layout_jiuyin_lottie, with a Lottie animation view and an image view as
 * required children.
 */
public final class DalteNixJiuyinLottieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animCircle;

  @NonNull
  public final ImageView ivHand;

  /**
   * Private and reached only from bind, once both lookups are non-null.
   */
  private DalteNixJiuyinLottieBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animCircle, @NonNull ImageView ivHand) {
    this.rootView = rootView;
    this.animCircle = animCircle;
    this.ivHand = ivHand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DalteNixJiuyinLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DalteNixJiuyinLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than parent;
    // attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.daltenix_layout_jiuyin_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DalteNixJiuyinLottieBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below.
    int id;
    // Order decides the message: if both anim_circle and iv_hand are absent, id still holds
    // anim_circle when the break happens, so only that name is reported.
    missingId: {
      id = R.id.anim_circle;
      LottieAnimationView animCircle = ViewBindings.findChildViewById(rootView, id);
      if (animCircle == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DalteNixJiuyinLottieBinding((ConstraintLayout) rootView, animCircle, ivHand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
