/*
 * Gives typed, final references to the children of the activity_portrait_video layout: a
 * SurfaceView, a SeekBar, a LottieAnimationView, four ImageViews, two LinearLayout rows and three
 * BaseTextView labels. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child by id in a fixed order, and only then does the private constructor
 * store them. The first missing child stops bind with an exception, so a caller never receives a
 * partly filled binding.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class ActivityPortraitVideoBinding implements ViewBinding {
  /**
   * This is the same object as this_, because bind passes the root for both; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final LottieAnimationView ivLoadingAnim;

  @NonNull
  public final ImageView ivPlaceHolder;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideoLeftBack;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llVideoLeft;

  @NonNull
  public final SeekBar progressBar;

  /**
   * This field is filled by casting the root itself rather than by an id lookup, so it can never
   * trigger the missing-view error.
   */
  @NonNull
  public final ConstraintLayout this_;

  @NonNull
  public final BaseTextView tvMaxTime;

  @NonNull
  public final BaseTextView tvProgressTime;

  @NonNull
  public final BaseTextView tvVideoLeftBack;

  @NonNull
  public final SurfaceView videoSurfaceView;

  private ActivityPortraitVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFullScreen, @NonNull LottieAnimationView ivLoadingAnim,
      @NonNull ImageView ivPlaceHolder, @NonNull ImageView ivPlay,
      @NonNull ImageView ivVideoLeftBack, @NonNull LinearLayout llBottomView,
      @NonNull LinearLayout llVideoLeft, @NonNull SeekBar progressBar,
      @NonNull ConstraintLayout this_, @NonNull BaseTextView tvMaxTime,
      @NonNull BaseTextView tvProgressTime, @NonNull BaseTextView tvVideoLeftBack,
      @NonNull SurfaceView videoSurfaceView) {
    this.rootView = rootView;
    this.ivFullScreen = ivFullScreen;
    this.ivLoadingAnim = ivLoadingAnim;
    this.ivPlaceHolder = ivPlaceHolder;
    this.ivPlay = ivPlay;
    this.ivVideoLeftBack = ivVideoLeftBack;
    this.llBottomView = llBottomView;
    this.llVideoLeft = llVideoLeft;
    this.progressBar = progressBar;
    this.this_ = this_;
    this.tvMaxTime = tvMaxTime;
    this.tvProgressTime = tvProgressTime;
    this.tvVideoLeftBack = tvVideoLeftBack;
    this.videoSurfaceView = videoSurfaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortraitVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortraitVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies layout params for the root, and
    // attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_portrait_video, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout. Any other root type passes the
   * child lookups and then fails the casts with ClassCastException.
   */
  @NonNull
  public static ActivityPortraitVideoBinding bind(@NonNull View rootView) {
    // This is set before each lookup, so after an early break it still holds the id that was not
    // found.
    int id;
    // The labeled block is an early exit: a break skips the constructor and falls through to the
    // error path. Lookups run in this order, so if iv_play and tv_max_time are both missing, only
    // iv_play is reported.
    missingId: {
      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_loading_anim;
      LottieAnimationView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      id = R.id.iv_place_holder;
      ImageView ivPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_left_back;
      ImageView ivVideoLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLeftBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_video_left;
      LinearLayout llVideoLeft = ViewBindings.findChildViewById(rootView, id);
      if (llVideoLeft == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      ConstraintLayout this_ = (ConstraintLayout) rootView;

      id = R.id.tv_max_time;
      BaseTextView tvMaxTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTime == null) {
        break missingId;
      }

      id = R.id.tv_progress_time;
      BaseTextView tvProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTime == null) {
        break missingId;
      }

      id = R.id.tv_video_left_back;
      BaseTextView tvVideoLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLeftBack == null) {
        break missingId;
      }

      id = R.id.video_surfaceview;
      SurfaceView videoSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceView == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups returned a view.
      return new ActivityPortraitVideoBinding((ConstraintLayout) rootView, ivFullScreen,
          ivLoadingAnim, ivPlaceHolder, ivPlay, ivVideoLeftBack, llBottomView, llVideoLeft,
          progressBar, this_, tvMaxTime, tvProgressTime, tvVideoLeftBack, videoSurfaceView);
    }
    // This converts the numeric id to its full resource name, in package:id/name form, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
