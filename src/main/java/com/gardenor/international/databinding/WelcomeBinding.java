/*
 * Gives typed access to the views of the activity_welcome layout under a ConstraintLayout root.
 * inflate builds the tree and delegates to bind, which looks up seven children in order and throws
 * a NullPointerException naming the first id it does not find. A binding succeeds only when each
 * child matches its declared class and the root is a ConstraintLayout, which is checked in the
 * constructor call. The binding only holds references; it starts no animation or video playback.
 */
package com.gardenor.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.international.R;
import com.gardenor.international.view.FullScreenVideoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found among the root's descendants, so it is a different object from
   * the root even though the two share a type.
   */
  @NonNull
  public final ConstraintLayout clTokiAnim;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final LottieAnimationView tokiAnimation;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final BaseTextView skipText;

  /**
   * Cast to FullScreenVideoView, so a view with this id of any other class fails with
   * ClassCastException.
   */
  @NonNull
  public final FullScreenVideoView videoView;

  private WelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTokiAnim, @NonNull ImageView image,
      @NonNull ImageView bottomImage, @NonNull LottieAnimationView tokiAnimation,
      @NonNull RelativeLayout bottomLayout, @NonNull BaseTextView skipText,
      @NonNull FullScreenVideoView videoView) {
    this.rootView = rootView;
    this.clTokiAnim = clTokiAnim;
    this.image = image;
    this.bottomImage = bottomImage;
    this.tokiAnimation = tokiAnimation;
    this.bottomLayout = bottomLayout;
    this.skipText = skipText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no container layout params; the caller decides where getRoot
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is left to the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.cl_toki_anim;
      ConstraintLayout clTokiAnim = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTokiAnim == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView bottomImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.lottie_toki;
      // A null result passes the cast, so the null test still catches an absent animation view; a
      // view of another class throws ClassCastException instead.
      LottieAnimationView tokiAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (tokiAnimation == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout bottomLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.skip;
      BaseTextView skipText = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.video_view;
      FullScreenVideoView videoView = (FullScreenVideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Example: for a ConstraintLayout root holding all seven ids, this returns a binding whose
      // getRoot is that same tree; any other root type throws ClassCastException here.
      return new WelcomeBinding((ConstraintLayout) rootView, clTokiAnim, image, bottomImage,
          tokiAnimation, bottomLayout, skipText, videoView);
    }
    // If the video view is the only child missing, the six earlier lookups succeed and the message
    // names video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
