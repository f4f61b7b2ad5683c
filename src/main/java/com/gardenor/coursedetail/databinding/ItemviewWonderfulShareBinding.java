/*
 * Binds the itemview_wonderful_share layout: a ConstraintLayout root with an ActiveVideoView, a
 * SurfaceView, a LottieAnimationView for loading and three text views for title, status and share.
 * inflate builds the tree and forwards its root to bind. bind resolves the six children in a fixed
 * order and returns the holder or throws, naming the first missing id. All fields are final, so
 * the holder keeps the views of the tree it was built from.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.ActiveVideoView;

public final class ItemviewWonderfulShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up through the id active_view; the field name and the id differ.
   */
  @NonNull
  public final ActiveVideoView activeVideoView;

  @NonNull
  public final LottieAnimationView ivLoadingAnim;

  @NonNull
  public final BaseTextView tvShare;

  @NonNull
  public final BaseTextView tvStatus;

  @NonNull
  public final BaseTextView tvWonderfulTitle;

  /**
   * Found like any other child; binding only stores the reference and does nothing with its
   * surface.
   */
  @NonNull
  public final SurfaceView videoview;

  private ItemviewWonderfulShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActiveVideoView activeVideoView, @NonNull LottieAnimationView ivLoadingAnim,
      @NonNull BaseTextView tvShare, @NonNull BaseTextView tvStatus,
      @NonNull BaseTextView tvWonderfulTitle, @NonNull SurfaceView videoview) {
    this.rootView = rootView;
    this.activeVideoView = activeVideoView;
    this.ivLoadingAnim = ivLoadingAnim;
    this.tvShare = tvShare;
    this.tvStatus = tvStatus;
    this.tvWonderfulTitle = tvWonderfulTitle;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewWonderfulShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewWonderfulShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params at inflation; the root is attached in the next
    // step.
    View root = inflater.inflate(R.layout.itemview_wonderful_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewWonderfulShareBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    // The lookup order matches the constructor's parameter order. id is reassigned before each
    // lookup, so if tv_status is absent while the earlier three are present, the exception names
    // tv_status.
    missingId: {
      id = R.id.active_view;
      ActiveVideoView activeVideoView = ViewBindings.findChildViewById(rootView, id);
      if (activeVideoView == null) {
        break missingId;
      }

      id = R.id.iv_loading_anim;
      LottieAnimationView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      id = R.id.tv_share;
      BaseTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_status;
      BaseTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_wonderful_title;
      BaseTextView tvWonderfulTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWonderfulTitle == null) {
        break missingId;
      }

      id = R.id.videoview;
      SurfaceView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens last, so a wrong root type shows up as
      // ClassCastException only after all six children were found.
      return new ItemviewWonderfulShareBinding((ConstraintLayout) rootView, activeVideoView,
          ivLoadingAnim, tvShare, tvStatus, tvWonderfulTitle, videoview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
