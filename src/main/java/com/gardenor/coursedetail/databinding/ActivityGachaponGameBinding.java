/*
 * Holds typed references to the views of the activity_gachapon_game layout so callers need no id
 * lookups. Either inflate overload loads the layout and hands its root to bind. bind finds each
 * required child by id in a fixed order, wraps the included award section in its own binding, and
 * only then calls the private constructor, so every field of a returned instance is non-null. The
 * instance keeps no state besides these final references, and getRoot returns the same root view
 * that bind received.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.NumberAnimTextView;
import com.gardenor.coursedetail.R;

/**
 * Immutable holder: every field is final and set once in the private constructor, which only bind
 * can reach.
 */
public final class ActivityGachaponGameBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to RelativeLayout, so a layout
   * whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ConstraintLayout clStarTotalNum;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLuckyEggExit;

  @NonNull
  public final ImageView ivStar;

  /**
   * Holds a nested binding rather than a View: bind finds the included container by id and passes
   * it to GachaponAwardBinding.bind, so the award section's children are reached through this
   * object.
   */
  @NonNull
  public final GachaponAwardBinding layoutGachaponAward;

  /**
   * 动画部分
   */
  @NonNull
  public final LottieAnimationView lottieNiudan;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final NumberAnimTextView tvStarTotalNum;

  /**
   * The baseline fields below are plain Views, yet bind still requires each one, so removing any
   * of them from the layout makes bind throw.
   */
  @NonNull
  public final View viewBtnBaselineBottom;

  @NonNull
  public final View viewBtnBaselineTop;

  @NonNull
  public final View viewEggBaselineBottom;

  @NonNull
  public final View viewEggBaselineTop;

  @NonNull
  public final View viewEggBgBaselineBottom;

  @NonNull
  public final View viewLottieBaselineBottom;

  @NonNull
  public final View viewLottieBaselineEnd;

  @NonNull
  public final View viewLottieBaselineStart;

  @NonNull
  public final View viewLottieBaselineTop;

  @NonNull
  public final ImageView viewMachine;

  @NonNull
  public final ImageView viewMachineBtn;

  /**
   * Private so that instances come only from bind, after each argument has been checked non-null.
   */
  private ActivityGachaponGameBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDone,
      @NonNull ConstraintLayout clStarTotalNum, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivClose, @NonNull ImageView ivLuckyEggExit, @NonNull ImageView ivStar,
      @NonNull GachaponAwardBinding layoutGachaponAward, @NonNull LottieAnimationView lottieNiudan,
      @NonNull TextView tvJump, @NonNull NumberAnimTextView tvStarTotalNum,
      @NonNull View viewBtnBaselineBottom, @NonNull View viewBtnBaselineTop,
      @NonNull View viewEggBaselineBottom, @NonNull View viewEggBaselineTop,
      @NonNull View viewEggBgBaselineBottom, @NonNull View viewLottieBaselineBottom,
      @NonNull View viewLottieBaselineEnd, @NonNull View viewLottieBaselineStart,
      @NonNull View viewLottieBaselineTop, @NonNull ImageView viewMachine,
      @NonNull ImageView viewMachineBtn) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.clStarTotalNum = clStarTotalNum;
    this.clTitle = clTitle;
    this.ivClose = ivClose;
    this.ivLuckyEggExit = ivLuckyEggExit;
    this.ivStar = ivStar;
    this.layoutGachaponAward = layoutGachaponAward;
    this.lottieNiudan = lottieNiudan;
    this.tvJump = tvJump;
    this.tvStarTotalNum = tvStarTotalNum;
    this.viewBtnBaselineBottom = viewBtnBaselineBottom;
    this.viewBtnBaselineTop = viewBtnBaselineTop;
    this.viewEggBaselineBottom = viewEggBaselineBottom;
    this.viewEggBaselineTop = viewEggBaselineTop;
    this.viewEggBgBaselineBottom = viewEggBgBaselineBottom;
    this.viewLottieBaselineBottom = viewLottieBaselineBottom;
    this.viewLottieBaselineEnd = viewLottieBaselineEnd;
    this.viewLottieBaselineStart = viewLottieBaselineStart;
    this.viewLottieBaselineTop = viewLottieBaselineTop;
    this.viewMachine = viewMachine;
    this.viewMachineBtn = viewMachineBtn;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to RelativeLayout as the field type
   * allows.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment; with a null parent the
   * root's layout_ attributes get no LayoutParams built for them.
   */
  @NonNull
  public static ActivityGachaponGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced for addView
   * otherwise.
   */
  @NonNull
  public static ActivityGachaponGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachToRoot: with true, LayoutInflater would return
    // parent instead of the layout root, and bind would then search the wrong view. Passing parent
    // still lets the root's layout params be built for that parent type.
    View root = inflater.inflate(R.layout.activity_gachapon_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws; it never returns a partly filled one.
   */
  @NonNull
  public static ActivityGachaponGameBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return below, leaving id
    // set to the id just tried. For example, if btn_done is found but cl_star_total_num is not, id
    // is R.id.cl_star_total_num when control reaches the throw, so the message names the first
    // missing view in this order.
    missingId: {
      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cl_star_total_num;
      ConstraintLayout clStarTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (clStarTotalNum == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_lucky_egg_exit;
      ImageView ivLuckyEggExit = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyEggExit == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.layout_gachapon_award;
      View layoutGachaponAward = ViewBindings.findChildViewById(rootView, id);
      if (layoutGachaponAward == null) {
        break missingId;
      }
      // The included layout is bound here, between lookups, so anything its bind throws comes
      // before any check of the later ids.
      GachaponAwardBinding binding_layoutGachaponAward = GachaponAwardBinding.bind(layoutGachaponAward);

      id = R.id.lottie_niudan;
      LottieAnimationView lottieNiudan = ViewBindings.findChildViewById(rootView, id);
      if (lottieNiudan == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_star_total_num;
      NumberAnimTextView tvStarTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStarTotalNum == null) {
        break missingId;
      }

      id = R.id.view_btn_baseline_bottom;
      View viewBtnBaselineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnBaselineBottom == null) {
        break missingId;
      }

      id = R.id.view_btn_baseline_top;
      View viewBtnBaselineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnBaselineTop == null) {
        break missingId;
      }

      id = R.id.view_egg_baseline_bottom;
      View viewEggBaselineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewEggBaselineBottom == null) {
        break missingId;
      }

      id = R.id.view_egg_baseline_top;
      View viewEggBaselineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewEggBaselineTop == null) {
        break missingId;
      }

      id = R.id.view_egg_bg_baseline_bottom;
      View viewEggBgBaselineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewEggBgBaselineBottom == null) {
        break missingId;
      }

      id = R.id.view_lottie_baseline_bottom;
      View viewLottieBaselineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLottieBaselineBottom == null) {
        break missingId;
      }

      id = R.id.view_lottie_baseline_end;
      View viewLottieBaselineEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewLottieBaselineEnd == null) {
        break missingId;
      }

      id = R.id.view_lottie_baseline_start;
      View viewLottieBaselineStart = ViewBindings.findChildViewById(rootView, id);
      if (viewLottieBaselineStart == null) {
        break missingId;
      }

      id = R.id.view_lottie_baseline_top;
      View viewLottieBaselineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLottieBaselineTop == null) {
        break missingId;
      }

      id = R.id.view_machine;
      ImageView viewMachine = ViewBindings.findChildViewById(rootView, id);
      if (viewMachine == null) {
        break missingId;
      }

      id = R.id.view_machine_btn;
      ImageView viewMachineBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewMachineBtn == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so all constructor arguments are non-null.
      return new ActivityGachaponGameBinding((RelativeLayout) rootView, btnDone, clStarTotalNum,
          clTitle, ivClose, ivLuckyEggExit, ivStar, binding_layoutGachaponAward, lottieNiudan,
          tvJump, tvStarTotalNum, viewBtnBaselineBottom, viewBtnBaselineTop, viewEggBaselineBottom,
          viewEggBaselineTop, viewEggBgBaselineBottom, viewLottieBaselineBottom, viewLottieBaselineEnd,
          viewLottieBaselineStart, viewLottieBaselineTop, viewMachine, viewMachineBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message shows
    // the layout id instead of a number; it throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means no caller ever reads a null field of this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
