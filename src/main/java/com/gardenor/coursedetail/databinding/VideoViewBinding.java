/*
 * Binds a layout whose RelativeLayout root holds a bottom SeekBar with current and total time
 * labels, a fullscreen image, a Lottie loading animation, play and back images, two LinearLayouts
 * and a SurfaceView. inflate produces the tree, and bind resolves the children in one pass. bind
 * returns a holder only when every child was found; otherwise it throws a NullPointerException
 * naming the first missing id. iv_loading_anim, iv_play, iv_video_left_back, ll_video_left and
 * video_surfaceview are the same R.id constants that VideoActivityBinding looks up, so renaming
 * one affects both bindings.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

/**
 * This class contains references to the views in this layout.
 */
public final class VideoViewBinding implements ViewBinding {
  /**
   * Also published as rootLayout; both fields hold the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar bottomSeekBar;

  @NonNull
  public final com.gardenor.basiclib.view.BaseTextView currentTimeText;

  @NonNull
  public final ImageView fullscreenButton;

  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView leftBackImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout videoLeftLayout;

  /**
   * Filled from the root cast in bind rather than by an id lookup, so it cannot be missing, only
   * of the wrong type.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final com.gardenor.basiclib.view.BaseTextView totalTimeText;

  @NonNull
  public final SurfaceView videoSurface;

  private VideoViewBinding(@NonNull RelativeLayout rootView, @NonNull SeekBar bottomSeekBar,
      @NonNull com.gardenor.basiclib.view.BaseTextView currentTimeText,
      @NonNull ImageView fullscreenButton, @NonNull LottieAnimationView loadingAnim,
      @NonNull ImageView playImage, @NonNull ImageView leftBackImage,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout videoLeftLayout,
      @NonNull RelativeLayout rootLayout,
      @NonNull com.gardenor.basiclib.view.BaseTextView totalTimeText,
      @NonNull SurfaceView videoSurface) {
    this.rootView = rootView;
    this.bottomSeekBar = bottomSeekBar;
    this.currentTimeText = currentTimeText;
    this.fullscreenButton = fullscreenButton;
    this.loadingAnim = loadingAnim;
    this.playImage = playImage;
    this.leftBackImage = leftBackImage;
    this.bottomLayout = bottomLayout;
    this.videoLeftLayout = videoLeftLayout;
    this.rootLayout = rootLayout;
    this.totalTimeText = totalTimeText;
    this.videoSurface = videoSurface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, so the root comes back detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does that, so root is the layout's own root and
    // not parent, which bind depends on.
    View root = inflater.inflate(R.layout.videoview_talk51, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups start from the bottom SeekBar. If current and fullscreen are both missing, bind
      // stops at current and reports only that id.
      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekBar == null) {
        break missingId;
      }

      id = R.id.current;
      BaseTextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.iv_loading_anim;
      LottieAnimationView loadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.iv_video_left_back;
      ImageView leftBackImage = ViewBindings.findChildViewById(rootView, id);
      if (leftBackImage == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_video_left;
      LinearLayout videoLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLeftLayout == null) {
        break missingId;
      }

      // No id is assigned here, so id still holds ll_video_left, which was already found. It
      // cannot reach the message, because no break follows before the next assignment.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.total;
      BaseTextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeText == null) {
        break missingId;
      }

      id = R.id.video_surfaceview;
      SurfaceView videoSurface = ViewBindings.findChildViewById(rootView, id);
      if (videoSurface == null) {
        break missingId;
      }

      // rootView is passed twice: cast once for the private root and once as rootLayout.
      return new VideoViewBinding((RelativeLayout) rootView, bottomSeekBar, currentTimeText,
          fullscreenButton, loadingAnim, playImage, leftBackImage, bottomLayout, videoLeftLayout,
          rootLayout, totalTimeText, videoSurface);
    }
    // id holds the last id tried, which is the missing one, since each break comes right after its
    // own assignment and lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
