/*
 * Binds the common_fullscreen_dialog_progress layout, a ConstraintLayout root, to eight child
 * views: a Lottie animation, a RelativeLayout, an ImageView, a plain View, a ProgressBar, a
 * RoundImageView and two TextViews. Both inflate overloads end in bind, which looks the views up
 * by ID in a fixed order and throws at the first missing one with its resource name, so a binding
 * is only built when every field holds a view.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.raccoon.common.R;
import com.gardenor.raccoon.common.view.RoundImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FullscreenDialogProgressBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView downloadLottieView;

  @NonNull
  public final RelativeLayout downloadRoot;

  @NonNull
  public final ImageView downloadTmpIv;

  /**
   * Typed as View, so bind accepts any view class found under download_tmp_view without a cast.
   */
  @NonNull
  public final View downloadTmpView;

  @NonNull
  public final TextView downloadProgress;

  @NonNull
  public final TextView downloadStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RoundImageView progressIv;

  /**
   * The parameters put progressBar and progressIv before the two text views, an order that differs
   * from the field declarations; bind passes its arguments in exactly this order.
   */
  private FullscreenDialogProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView downloadLottieView, @NonNull RelativeLayout downloadRoot,
      @NonNull ImageView downloadTmpIv, @NonNull View downloadTmpView,
      @NonNull ProgressBar progressBar, @NonNull RoundImageView progressIv,
      @NonNull TextView downloadProgress, @NonNull TextView downloadStatus) {
    this.rootView = rootView;
    this.downloadLottieView = downloadLottieView;
    this.downloadRoot = downloadRoot;
    this.downloadTmpIv = downloadTmpIv;
    this.downloadTmpView = downloadTmpView;
    this.progressBar = progressBar;
    this.progressIv = progressIv;
    this.downloadProgress = downloadProgress;
    this.downloadStatus = downloadStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root that bind casts; a non-null parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.common_fullscreen_dialog_progress, parent, false);
    // The parent must be non-null when this flag is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenDialogProgressBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    // id tracks the latest lookup: if download_lottie_view through progressbar_iv are found but
    // progresslayout_download_progress is not, id still holds that ID after the break, so it is
    // the one reported and progresslayout_download_status is never searched.
    missingId: {
      id = R.id.download_lottie_view;
      LottieAnimationView downloadLottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (downloadLottieView == null) {
        break missingId;
      }

      id = R.id.download_root_rl;
      RelativeLayout downloadRoot = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadRoot == null) {
        break missingId;
      }

      id = R.id.download_tmp_iv;
      ImageView downloadTmpIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadTmpIv == null) {
        break missingId;
      }

      id = R.id.download_tmp_view;
      View downloadTmpView = ViewBindings.findChildViewById(rootView, id);
      if (downloadTmpView == null) {
        break missingId;
      }

      // Field names follow these lines rather than the ID spelling: progressBar comes from
      // progressBar, progressIv from progressbar_iv and downloadRoot from download_root_rl.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressbar_iv;
      // A view under progressbar_iv that is not a RoundImageView fails with a ClassCastException
      // rather than the missing-view message.
      RoundImageView progressIv = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressIv == null) {
        break missingId;
      }

      id = R.id.progresslayout_download_progress;
      TextView downloadProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.progresslayout_download_status;
      TextView downloadStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadStatus == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views; the cast requires the layout's top
      // element to be a ConstraintLayout.
      return new FullscreenDialogProgressBinding((ConstraintLayout) rootView, downloadLottieView,
          downloadRoot, downloadTmpIv, downloadTmpView, progressBar, progressIv, downloadProgress,
          downloadStatus);
    }
    // Converts the numeric ID to its package:type/name form so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
