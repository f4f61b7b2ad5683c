/*
 * Binds the introduce-page layout: seven required children under a ConstraintLayout root. inflate
 * builds the tree and defers to bind, which resolves each id in order, stops at the first one
 * missing and throws a NullPointerException that names it; otherwise it hands all views to the
 * private constructor.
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

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.VideoPlayer.player.VideoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IntroducePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookBackIv;

  @NonNull
  public final RelativeLayout bookBackTitleRl;

  /**
   * This VideoView is the app's common player class, not android.widget.VideoView, and the cast in
   * bind works only if the layout uses that class.
   */
  @NonNull
  public final VideoView guideVideo;

  @NonNull
  public final ImageView introduceJumpIv;

  @NonNull
  public final ConstraintLayout introducePageContinueCl;

  /**
   * Bound from daltenix_cut_to_lottie, the same id the word layout's binding uses; each binding
   * resolves it only within its own root, so the two lookups stay separate.
   */
  @NonNull
  public final LottieAnimationView daltenixCutToLottie;

  @NonNull
  public final TextView videoJumpIntroduceTv;

  private IntroducePageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bookBackIv,
      @NonNull RelativeLayout bookBackTitleRl, @NonNull VideoView guideVideo,
      @NonNull ImageView introduceJumpIv, @NonNull ConstraintLayout introducePageContinueCl,
      @NonNull LottieAnimationView daltenixCutToLottie, @NonNull TextView videoJumpIntroduceTv) {
    this.rootView = rootView;
    this.bookBackIv = bookBackIv;
    this.bookBackTitleRl = bookBackTitleRl;
    this.guideVideo = guideVideo;
    this.introduceJumpIv = introduceJumpIv;
    this.introducePageContinueCl = introducePageContinueCl;
    this.daltenixCutToLottie = daltenixCutToLottie;
    this.videoJumpIntroduceTv = videoJumpIntroduceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroducePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroducePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that attachment happens only through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_introduce_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw even though the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static IntroducePageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id holds the last lookup attempted when the block is left early; for example, a layout
    // without guide_video passes book_back_iv and book_back_title_rl, then breaks with id at
    // R.id.guide_video.
    missingId: {
      id = R.id.book_back_iv;
      ImageView bookBackIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookBackIv == null) {
        break missingId;
      }

      id = R.id.book_back_title_rl;
      RelativeLayout bookBackTitleRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookBackTitleRl == null) {
        break missingId;
      }

      id = R.id.guide_video;
      VideoView guideVideo = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (guideVideo == null) {
        break missingId;
      }

      id = R.id.introduce_jump_iv;
      ImageView introduceJumpIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (introduceJumpIv == null) {
        break missingId;
      }

      id = R.id.introduce_page_continue_cl;
      ConstraintLayout introducePageContinueCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (introducePageContinueCl == null) {
        break missingId;
      }

      id = R.id.daltenix_cut_to_lottie;
      LottieAnimationView daltenixCutToLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (daltenixCutToLottie == null) {
        break missingId;
      }

      id = R.id.video_jump_introduce_tv;
      TextView videoJumpIntroduceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoJumpIntroduceTv == null) {
        break missingId;
      }

      // The root is cast only once all seven children have been found, so a root of the wrong type
      // fails here rather than in a lookup.
      return new IntroducePageBinding((ConstraintLayout) rootView, bookBackIv, bookBackTitleRl,
          guideVideo, introduceJumpIv, introducePageContinueCl, daltenixCutToLottie,
          videoJumpIntroduceTv);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
