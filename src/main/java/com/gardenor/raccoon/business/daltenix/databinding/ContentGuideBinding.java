/*
 * Binds the views of the content guide layout to typed final fields. The inflate overloads build
 * the tree and delegate to bind, which resolves eleven required children by id in a fixed order.
 * Each lookup either yields a view of the declared class or stops the process: a missing id leads
 * to a NullPointerException naming that id. The constructor is reached only when all lookups
 * succeed. Lottie and ExoPlayer views are held like any platform view; this class only stores the
 * references and does not configure them.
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
import com.google.android.exoplayer2.ui.PlayerView;
import com.gardenor.daltenix.customview.FlipPageLayout;
import com.gardenor.daltenix.customview.SettingView;
import com.gardenor.raccoon.business.daltenix.R;

/**
 * This class holds a reference to the {@link ConstraintLayout} root view hierarchy
 * It is {@link ViewBinding} and provides a direct reference to each view (direct children)
 * which are defined in the root and specific parent views which have an ID defined in the layout file.
 * This prevents repeated casts of views found by findViewById()
 */
public final class ContentGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found under the id mClTeacher. The leading m is dropped in this field name, as it is for
   * ivIntroduceJump and ivTeacherBg.
   */
  @NonNull
  public final ConstraintLayout clTeacher;

  @NonNull
  public final ImageView ivIntroduceJump;

  @NonNull
  public final ImageView ivTeacherBg;

  @NonNull
  public final ImageView daltenixBackIv;

  @NonNull
  public final LottieAnimationView daltenixCutToLottie;

  @NonNull
  public final FlipPageLayout daltenixFlipPageLayout;

  @NonNull
  public final LottieAnimationView daltenixHandSlideLottie;

  @NonNull
  public final ImageView daltenixSettingIv;

  /**
   * Typed as plain View, so a view of any class under daltenix_star_anim_bg is accepted and this
   * lookup can fail only when the id is missing.
   */
  @NonNull
  public final View daltenixStarAnimBg;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final SettingView settingView;

  /**
   * Private; bind is the only caller, and it passes a non-null value for every parameter.
   */
  private ContentGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTeacher, @NonNull ImageView ivIntroduceJump,
      @NonNull ImageView ivTeacherBg, @NonNull ImageView daltenixBackIv,
      @NonNull LottieAnimationView daltenixCutToLottie,
      @NonNull FlipPageLayout daltenixFlipPageLayout,
      @NonNull LottieAnimationView daltenixHandSlideLottie, @NonNull ImageView daltenixSettingIv,
      @NonNull View daltenixStarAnimBg, @NonNull PlayerView playerView,
      @NonNull SettingView settingView) {
    this.root = rootView;
    this.clTeacher = clTeacher;
    this.ivIntroduceJump = ivIntroduceJump;
    this.ivTeacherBg = ivTeacherBg;
    this.daltenixBackIv = daltenixBackIv;
    this.daltenixCutToLottie = daltenixCutToLottie;
    this.daltenixFlipPageLayout = daltenixFlipPageLayout;
    this.daltenixHandSlideLottie = daltenixHandSlideLottie;
    this.daltenixSettingIv = daltenixSettingIv;
    this.daltenixStarAnimBg = daltenixStarAnimBg;
    this.playerView = playerView;
    this.settingView = settingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, then adding explicitly, keeps the returned root equal to the
    // inflated layout root. With true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.daltenix_activity_content_guide_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGuideBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported in the exception.
    int id;
    // The order of the blocks below sets which id is reported. For example, a layout missing both
    // mIvTeacherBg and player_view reports only mIvTeacherBg.
    missingId: {
      id = R.id.mClTeacher;
      ConstraintLayout clTeacher = ViewBindings.findChildViewById(rootView, id);
      if (clTeacher == null) {
        break missingId;
      }

      id = R.id.mIvIntroduceJump;
      ImageView ivIntroduceJump = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroduceJump == null) {
        break missingId;
      }

      id = R.id.mIvTeacherBg;
      ImageView ivTeacherBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherBg == null) {
        break missingId;
      }

      id = R.id.daltenix_back_iv;
      ImageView daltenixBackIv = ViewBindings.findChildViewById(rootView, id);
      if (daltenixBackIv == null) {
        break missingId;
      }

      id = R.id.daltenix_cut_to_lottie;
      // The assignment casts the found view to LottieAnimationView, so a plain ImageView with this
      // id throws ClassCastException rather than being treated as missing.
      LottieAnimationView daltenixCutToLottie = ViewBindings.findChildViewById(rootView, id);
      if (daltenixCutToLottie == null) {
        break missingId;
      }

      id = R.id.daltenix_flipPageLayout;
      FlipPageLayout daltenixFlipPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (daltenixFlipPageLayout == null) {
        break missingId;
      }

      id = R.id.daltenix_hand_slide_lottie;
      LottieAnimationView daltenixHandSlideLottie = ViewBindings.findChildViewById(rootView, id);
      if (daltenixHandSlideLottie == null) {
        break missingId;
      }

      id = R.id.daltenix_setting_iv;
      ImageView daltenixSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (daltenixSettingIv == null) {
        break missingId;
      }

      id = R.id.daltenix_star_anim_bg;
      View daltenixStarAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (daltenixStarAnimBg == null) {
        break missingId;
      }

      id = R.id.player_view;
      // Like the other typed lookups, this accepts a subclass of PlayerView but rejects any
      // unrelated view class at assignment.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.settingView;
      SettingView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      // The root is cast only here, after all the lookups. A root that is not a ConstraintLayout
      // passes every check and then throws ClassCastException.
      return new ContentGuideBinding((ConstraintLayout) rootView, clTeacher, ivIntroduceJump,
          ivTeacherBg, daltenixBackIv, daltenixCutToLottie, daltenixFlipPageLayout,
          daltenixHandSlideLottie, daltenixSettingIv, daltenixStarAnimBg, playerView,
          settingView);
    }
    // Reached only through a break, so id holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
