/*
 * Binds the achievement-trigger screen layout to typed fields. inflate loads the layout resource
 * and passes its root to bind, which looks up each required child by resource id and hands them
 * all to the private constructor. Callers then read views straight from the final fields instead
 * of searching the tree again. An instance exists only if every listed view is present; the first
 * one absent stops binding with a NullPointerException naming its id.
 */
package com.gardenor.achievement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.achievement.R;

public final class ActivityAchievementTriggerBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which is what ViewBinding requires; every
   * other bound view is a public final field.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View bottomMaskView;

  @NonNull
  public final ConstraintLayout contentPanel;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView lavAchievementBg;

  @NonNull
  public final LinearLayout shareActionContainer;

  @NonNull
  public final FrameLayout shareBtnContainer;

  @NonNull
  public final LinearLayout titleGroup;

  /**
   * A Guideline only positions constraints and draws nothing, yet bind still requires it, so
   * removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline titleTopGuide;

  @NonNull
  public final TextView tvShareBtnText;

  @NonNull
  public final TextView tvShareHint;

  @NonNull
  public final TextView tvTitleDim;

  @NonNull
  public final TextView tvTitlePrefix;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityAchievementTriggerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View bottomMaskView, @NonNull ConstraintLayout contentPanel,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView ivClose,
      @NonNull LottieAnimationView lavAchievementBg, @NonNull LinearLayout shareActionContainer,
      @NonNull FrameLayout shareBtnContainer, @NonNull LinearLayout titleGroup,
      @NonNull Guideline titleTopGuide, @NonNull TextView tvShareBtnText,
      @NonNull TextView tvShareHint, @NonNull TextView tvTitleDim, @NonNull TextView tvTitlePrefix) {
    this.rootLayout = rootLayout;
    this.bottomMaskView = bottomMaskView;
    this.contentPanel = contentPanel;
    this.headerLayout = headerLayout;
    this.ivClose = ivClose;
    this.lavAchievementBg = lavAchievementBg;
    this.shareActionContainer = shareActionContainer;
    this.shareBtnContainer = shareBtnContainer;
    this.titleGroup = titleGroup;
    this.titleTopGuide = titleTopGuide;
    this.tvShareBtnText = tvShareBtnText;
    this.tvShareHint = tvShareHint;
    this.tvTitleDim = tvTitleDim;
    this.tvTitlePrefix = tvTitlePrefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAchievementTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAchievementTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container, but the
    // inflater never attaches; attaching happens below instead, and with attachToParent true and a
    // null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_achievement_trigger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAchievementTriggerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was missing and the
    // message after the block names that view; lookups follow field order and stop at the first
    // absent one.
    missingId: {
      id = R.id.bottomMaskView;
      // findChildViewById returns null rather than throwing when no view has the id, which is what
      // every break check below relies on.
      View bottomMaskView = ViewBindings.findChildViewById(rootView, id);
      if (bottomMaskView == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      ConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lavAchievementBg;
      LottieAnimationView lavAchievementBg = ViewBindings.findChildViewById(rootView, id);
      if (lavAchievementBg == null) {
        break missingId;
      }

      id = R.id.shareActionContainer;
      LinearLayout shareActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareActionContainer == null) {
        break missingId;
      }

      id = R.id.shareBtnContainer;
      FrameLayout shareBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareBtnContainer == null) {
        break missingId;
      }

      id = R.id.titleGroup;
      LinearLayout titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.titleTopGuide;
      Guideline titleTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (titleTopGuide == null) {
        break missingId;
      }

      id = R.id.tvShareBtnText;
      TextView tvShareBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvShareBtnText == null) {
        break missingId;
      }

      id = R.id.tvShareHint;
      TextView tvShareHint = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHint == null) {
        break missingId;
      }

      id = R.id.tvTitleDim;
      TextView tvTitleDim = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDim == null) {
        break missingId;
      }

      id = R.id.tvTitlePrefix;
      TextView tvTitlePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrefix == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast assumes the layout's top element
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityAchievementTriggerBinding((ConstraintLayout) rootView, bottomMaskView,
          contentPanel, headerLayout, ivClose, lavAchievementBg, shareActionContainer,
          shareBtnContainer, titleGroup, titleTopGuide, tvShareBtnText, tvShareHint, tvTitleDim,
          tvTitlePrefix);
    }
    // getResourceName turns the numeric id into its package:type/name form, for example
    // com.gardenor.achievement:id/ivClose when the close icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
