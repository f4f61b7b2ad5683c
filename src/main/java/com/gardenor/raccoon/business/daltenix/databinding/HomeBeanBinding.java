/*
 * Wraps the home bean layout, whose root is a RelativeLayout, and exposes its seven required child
 * views as typed fields. inflate builds the tree from layout_home_bean and hands the root to bind.
 * bind checks the children in the order their fields are declared and throws at the first one that
 * is absent. Only a complete set of children yields an instance, so callers never see a partly
 * filled binding.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.raccoon.business.daltenix.R;

/**
 * The constructor is private, so instances come only from inflate or bind, and every field is
 * non-null once the binding exists.
 */
public final class HomeBeanBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, this root is a RelativeLayout, so getRoot returns that type
   * and callers can use RelativeLayout methods without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView beanLightIcon;

  @NonNull
  public final ImageView beanXIcon;

  @NonNull
  public final ConstraintLayout beanAnimationLayout;

  /**
   * Typed as LottieAnimationView from the Lottie library, so the layout must declare that class
   * under mLottieBeanLight or bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView beanLightAnimation;

  @NonNull
  public final RelativeLayout beanLightLayout;

  @NonNull
  public final TextView beanAnimationText;

  private HomeBeanBinding(@NonNull RelativeLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView beanLightIcon, @NonNull ImageView beanXIcon,
      @NonNull ConstraintLayout beanAnimationLayout,
      @NonNull LottieAnimationView beanLightAnimation, @NonNull RelativeLayout beanLightLayout,
      @NonNull TextView beanAnimationText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.beanLightIcon = beanLightIcon;
    this.beanXIcon = beanXIcon;
    this.beanAnimationLayout = beanAnimationLayout;
    this.beanLightAnimation = beanLightAnimation;
    this.beanLightLayout = beanLightLayout;
    this.beanAnimationText = beanAnimationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBeanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is returned detached. Its own layout_*
    // attributes have no parent from which to take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_bean, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBeanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The seven lookups run in field order, so if mGlHalf and mTvBeanAnimation are both missing,
      // the exception names mGlHalf only.
      id = R.id.mGlHalf;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.mIvBeanLight;
      ImageView beanLightIcon = ViewBindings.findChildViewById(rootView, id);
      if (beanLightIcon == null) {
        break missingId;
      }

      id = R.id.mIvBeanX;
      ImageView beanXIcon = ViewBindings.findChildViewById(rootView, id);
      if (beanXIcon == null) {
        break missingId;
      }

      id = R.id.mLlBeanAnimation;
      // A ConstraintLayout nested inside the RelativeLayout root. It is a separate view from the
      // root and is found by id like the others.
      ConstraintLayout beanAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (beanAnimationLayout == null) {
        break missingId;
      }

      id = R.id.mLottieBeanLight;
      LottieAnimationView beanLightAnimation = ViewBindings.findChildViewById(rootView, id);
      if (beanLightAnimation == null) {
        break missingId;
      }

      id = R.id.mRlBeanLight;
      RelativeLayout beanLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (beanLightLayout == null) {
        break missingId;
      }

      id = R.id.mTvBeanAnimation;
      TextView beanAnimationText = ViewBindings.findChildViewById(rootView, id);
      if (beanAnimationText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, and a ConstraintLayout root
      // would throw ClassCastException here even though every child was found.
      return new HomeBeanBinding((RelativeLayout) rootView, guideline, beanLightIcon, beanXIcon,
          beanAnimationLayout, beanLightAnimation, beanLightLayout, beanAnimationText);
    }
    // The resource name is only looked up after a failed lookup, so a successful bind never
    // touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
