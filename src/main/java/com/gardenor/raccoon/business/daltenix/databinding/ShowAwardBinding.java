/*
 * Wraps the award display layout and exposes its button, three award icons with matching
 * backgrounds, two Lottie animations and two plain views as fields. inflate creates the tree from
 * activity_show_award_content and hands the root to bind. bind checks the eleven children in
 * declaration order, and the first absent one aborts with an exception naming it. The binding
 * holds references only, and any behaviour attached to these views lives in its callers.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.raccoon.business.daltenix.R;

/**
 * The constructor is private, so inflate and bind are the only ways to obtain an instance, and all
 * twelve fields are non-null once it exists.
 */
public final class ShowAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView even though the id is btn_ok, so a Button, which extends TextView, also
   * satisfies the lookup.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView award1Icon;

  @NonNull
  public final ImageView award2Icon;

  @NonNull
  public final ImageView award3Icon;

  /**
   * Both animations must be LottieAnimationView instances under lottie_blink and lottie_speak,
   * otherwise bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView blinkAnimation;

  @NonNull
  public final LottieAnimationView speakAnimation;

  /**
   * The background and control views are typed as plain View, so whatever class the layout uses
   * for these ids passes the lookup without a cast failure. Only their absence can fail bind.
   */
  @NonNull
  public final View award1Bg;

  @NonNull
  public final View award2Bg;

  @NonNull
  public final View award3Bg;

  @NonNull
  public final View closeView;

  @NonNull
  public final View topRightView;

  private ShowAwardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOk,
      @NonNull ImageView award1Icon, @NonNull ImageView award2Icon, @NonNull ImageView award3Icon,
      @NonNull LottieAnimationView blinkAnimation, @NonNull LottieAnimationView speakAnimation,
      @NonNull View award1Bg, @NonNull View award2Bg, @NonNull View award3Bg,
      @NonNull View closeView, @NonNull View topRightView) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.award1Icon = award1Icon;
    this.award2Icon = award2Icon;
    this.award3Icon = award3Icon;
    this.blinkAnimation = blinkAnimation;
    this.speakAnimation = speakAnimation;
    this.award1Bg = award1Bg;
    this.award2Bg = award2Bg;
    this.award3Bg = award3Bg;
    this.closeView = closeView;
    this.topRightView = topRightView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding whose root has no parent-derived layout params until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params, and attachment happens in the separate
    // addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_award_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowAwardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The eleven lookups run in field order, so when view_award2_bg and view_close are both
    // missing, only view_award2_bg is reported.
    missingId: {
      id = R.id.btn_ok;
      // findChildViewById skips rootView itself and searches its descendants, so each id must sit
      // below the root.
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_award1;
      ImageView award1Icon = ViewBindings.findChildViewById(rootView, id);
      if (award1Icon == null) {
        break missingId;
      }

      id = R.id.iv_award2;
      ImageView award2Icon = ViewBindings.findChildViewById(rootView, id);
      if (award2Icon == null) {
        break missingId;
      }

      id = R.id.iv_award3;
      ImageView award3Icon = ViewBindings.findChildViewById(rootView, id);
      if (award3Icon == null) {
        break missingId;
      }

      id = R.id.lottie_blink;
      LottieAnimationView blinkAnimation = ViewBindings.findChildViewById(rootView, id);
      if (blinkAnimation == null) {
        break missingId;
      }

      id = R.id.lottie_speak;
      LottieAnimationView speakAnimation = ViewBindings.findChildViewById(rootView, id);
      if (speakAnimation == null) {
        break missingId;
      }

      // The three award slots are looked up as icon first and background second, in the order
      // award1, award2, award3, so a missing award1 icon is reported before any background.
      id = R.id.view_award1_bg;
      View award1Bg = ViewBindings.findChildViewById(rootView, id);
      if (award1Bg == null) {
        break missingId;
      }

      id = R.id.view_award2_bg;
      View award2Bg = ViewBindings.findChildViewById(rootView, id);
      if (award2Bg == null) {
        break missingId;
      }

      id = R.id.view_award3_bg;
      View award3Bg = ViewBindings.findChildViewById(rootView, id);
      if (award3Bg == null) {
        break missingId;
      }

      id = R.id.view_close;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.view_top_right;
      View topRightView = ViewBindings.findChildViewById(rootView, id);
      if (topRightView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and a root of another class throws
      // ClassCastException after all the children were found.
      return new ShowAwardBinding((ConstraintLayout) rootView, btnOk, award1Icon, award2Icon,
          award3Icon, blinkAnimation, speakAnimation, award1Bg, award2Bg, award3Bg, closeView,
          topRightView);
    }
    // Converts the first missing id into its resource name so the NullPointerException message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
