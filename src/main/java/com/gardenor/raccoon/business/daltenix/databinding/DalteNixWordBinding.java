/*
 * Binds the word-activity layout: inflate creates the tree and hands it to bind, which resolves
 * each required child by id, casts it and passes the set to the private constructor. One child is
 * an included sub-layout, which bind wraps in its own JiuyinVideoBinding, so its inner views are
 * reached through layoutJiuyinVideo rather than as fields here. The root must be a
 * ConstraintLayout. Lookups run in a fixed order and the first id not found ends bind with a
 * NullPointerException that names it, so a returned binding has no null fields.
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
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.daltenix.customview.BookAiView;
import com.gardenor.daltenix.customview.InterceptorViewPager;
import com.gardenor.daltenix.customview.SettingView;
import com.gardenor.raccoon.business.daltenix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds 20 child references plus the root, all taken from the tree passed to a single bind call.
 */
public final class DalteNixWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BookAiView bookAiView;

  @NonNull
  public final ImageView bookRecordIv;

  @NonNull
  public final TextView bookRecordScoreTv;

  /**
   * A nested binding rather than a View; its root is the included view found under
   * layout_jiuyin_video, and that sub-layout's children are fields of this object.
   */
  @NonNull
  public final JiuyinVideoBinding layoutJiuyinVideo;

  @NonNull
  public final TextView pageNumTv;

  @NonNull
  public final InterceptorViewPager pagerContent;

  @NonNull
  public final TextView daltenixAnimScoreTv;

  /**
   * The androidx.legacy Space, not android.widget.Space; the cast in bind fails if the layout
   * declares the other class.
   */
  @NonNull
  public final Space daltenixAnimTopSpace;

  @NonNull
  public final ImageView daltenixBackIv;

  /**
   * bind only resolves and stores this and the other LottieAnimationView fields; it starts no
   * animation.
   */
  @NonNull
  public final LottieAnimationView daltenixBgLottie;

  @NonNull
  public final LottieAnimationView daltenixCutToLottie;

  @NonNull
  public final LottieAnimationView daltenixFireworksLottie;

  @NonNull
  public final LottieAnimationView daltenixHandSlideLottie;

  @NonNull
  public final ImageView daltenixLeftIv;

  @NonNull
  public final ImageView daltenixRightIv;

  @NonNull
  public final LottieAnimationView daltenixSahauLottie;

  @NonNull
  public final ImageView daltenixSettingIv;

  /**
   * Typed as plain View, so bind does no cast and accepts any view class under
   * daltenix_star_anim_bg.
   */
  @NonNull
  public final View daltenixStarAnimBg;

  @NonNull
  public final LottieAnimationView daltenixStarLottie;

  @NonNull
  public final SettingView settingView;

  /**
   * Stores references only; every argument has already been checked for null by bind before this
   * runs.
   */
  private DalteNixWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookAiView bookAiView, @NonNull ImageView bookRecordIv,
      @NonNull TextView bookRecordScoreTv, @NonNull JiuyinVideoBinding layoutJiuyinVideo,
      @NonNull TextView pageNumTv, @NonNull InterceptorViewPager pagerContent,
      @NonNull TextView daltenixAnimScoreTv, @NonNull Space daltenixAnimTopSpace,
      @NonNull ImageView daltenixBackIv, @NonNull LottieAnimationView daltenixBgLottie,
      @NonNull LottieAnimationView daltenixCutToLottie,
      @NonNull LottieAnimationView daltenixFireworksLottie,
      @NonNull LottieAnimationView daltenixHandSlideLottie,
      @NonNull ImageView daltenixLeftIv, @NonNull ImageView daltenixRightIv,
      @NonNull LottieAnimationView daltenixSahauLottie, @NonNull ImageView daltenixSettingIv,
      @NonNull View daltenixStarAnimBg, @NonNull LottieAnimationView daltenixStarLottie,
      @NonNull SettingView settingView) {
    this.rootView = rootView;
    this.bookAiView = bookAiView;
    this.bookRecordIv = bookRecordIv;
    this.bookRecordScoreTv = bookRecordScoreTv;
    this.layoutJiuyinVideo = layoutJiuyinVideo;
    this.pageNumTv = pageNumTv;
    this.pagerContent = pagerContent;
    this.daltenixAnimScoreTv = daltenixAnimScoreTv;
    this.daltenixAnimTopSpace = daltenixAnimTopSpace;
    this.daltenixBackIv = daltenixBackIv;
    this.daltenixBgLottie = daltenixBgLottie;
    this.daltenixCutToLottie = daltenixCutToLottie;
    this.daltenixFireworksLottie = daltenixFireworksLottie;
    this.daltenixHandSlideLottie = daltenixHandSlideLottie;
    this.daltenixLeftIv = daltenixLeftIv;
    this.daltenixRightIv = daltenixRightIv;
    this.daltenixSahauLottie = daltenixSahauLottie;
    this.daltenixSettingIv = daltenixSettingIv;
    this.daltenixStarAnimBg = daltenixStarAnimBg;
    this.daltenixStarLottie = daltenixStarLottie;
    this.settingView = settingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DalteNixWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DalteNixWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the check below, while parent is still passed so the root's
    // layout_ attributes can produce LayoutParams.
    View root = inflater.inflate(R.layout.daltenix_activity_word_layout, parent, false);
    if (attachToParent) {
      // Runs only when asked, and parent must be non-null at that point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DalteNixWordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // An early exit leaves id at the missing resource. For example, if pager_content is absent,
    // the lookups before it pass, id becomes R.id.pager_content, and the break skips the return so
    // the message names that id.
    missingId: {
      id = R.id.book_ai_view;
      BookAiView bookAiView = (BookAiView) ViewBindings.findChildViewById(rootView, id);
      if (bookAiView == null) {
        break missingId;
      }

      id = R.id.book_record_iv;
      ImageView bookRecordIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookRecordIv == null) {
        break missingId;
      }

      id = R.id.book_record_score_tv;
      TextView bookRecordScoreTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookRecordScoreTv == null) {
        break missingId;
      }

      id = R.id.layout_jiuyin_video;
      // Found as a plain View because the included layout's binding takes the view itself; this
      // null check is what reports layout_jiuyin_video as missing.
      View layoutJiuyinVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutJiuyinVideo == null) {
        break missingId;
      }
      // Built only after the include is known to exist; whatever this call needs from the included
      // tree is handled inside JiuyinVideoBinding, not by the missingId block here.
      JiuyinVideoBinding binding_layoutJiuyinVideo = JiuyinVideoBinding.bind(layoutJiuyinVideo);

      id = R.id.page_num_tv;
      TextView pageNumTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageNumTv == null) {
        break missingId;
      }

      id = R.id.pager_content;
      InterceptorViewPager pagerContent = (InterceptorViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pagerContent == null) {
        break missingId;
      }

      id = R.id.daltenix_anim_score_tv;
      TextView daltenixAnimScoreTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (daltenixAnimScoreTv == null) {
        break missingId;
      }

      id = R.id.daltenix_anim_top_space;
      Space daltenixAnimTopSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (daltenixAnimTopSpace == null) {
        break missingId;
      }

      id = R.id.daltenix_back_iv;
      ImageView daltenixBackIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (daltenixBackIv == null) {
        break missingId;
      }

      id = R.id.daltenix_bg_lottie;
      LottieAnimationView daltenixBgLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (daltenixBgLottie == null) {
        break missingId;
      }

      id = R.id.daltenix_cut_to_lottie;
      LottieAnimationView daltenixCutToLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (daltenixCutToLottie == null) {
        break missingId;
      }

      id = R.id.daltenix_fireworks_lottie;
      LottieAnimationView daltenixFireworksLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (daltenixFireworksLottie == null) {
        break missingId;
      }

      id = R.id.daltenix_hand_slide_lottie;
      LottieAnimationView daltenixHandSlideLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (daltenixHandSlideLottie == null) {
        break missingId;
      }

      id = R.id.daltenix_left_iv;
      ImageView daltenixLeftIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (daltenixLeftIv == null) {
        break missingId;
      }

      id = R.id.daltenix_right_iv;
      ImageView daltenixRightIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (daltenixRightIv == null) {
        break missingId;
      }

      id = R.id.daltenix_sahau_lottie;
      LottieAnimationView daltenixSahauLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (daltenixSahauLottie == null) {
        break missingId;
      }

      id = R.id.daltenix_setting_iv;
      ImageView daltenixSettingIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (daltenixSettingIv == null) {
        break missingId;
      }

      id = R.id.daltenix_star_anim_bg;
      View daltenixStarAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (daltenixStarAnimBg == null) {
        break missingId;
      }

      id = R.id.daltenix_star_lottie;
      LottieAnimationView daltenixStarLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (daltenixStarLottie == null) {
        break missingId;
      }

      id = R.id.settingView;
      SettingView settingView = (SettingView) ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded, so a
      // root of another ViewGroup type passes all child checks and then throws ClassCastException.
      return new DalteNixWordBinding((ConstraintLayout) rootView, bookAiView, bookRecordIv,
          bookRecordScoreTv, binding_layoutJiuyinVideo, pageNumTv, pagerContent,
          daltenixAnimScoreTv, daltenixAnimTopSpace, daltenixBackIv, daltenixBgLottie,
          daltenixCutToLottie, daltenixFireworksLottie, daltenixHandSlideLottie,
          daltenixLeftIv, daltenixRightIv, daltenixSahauLottie, daltenixSettingIv,
          daltenixStarAnimBg, daltenixStarLottie, settingView);
    }
    // id names the first failed lookup, and getResourceName turns it into the package:id/entry
    // string added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
