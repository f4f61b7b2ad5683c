/*
 * Holds typed references to the lesson card layout's root and its fourteen id-tagged child views,
 * so callers need no lookups of their own. Both inflate overloads end in bind, which can also be
 * called on a view already inflated from that layout. bind searches for each child in a fixed
 * order and builds an instance only when all fourteen are found; otherwise it throws. All
 * references are final and set once in the private constructor, so a binding stays tied to the one
 * view tree it came from.
 */
package com.gardenor.ecstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.ecstudy.R;
import com.gardenor.ecstudy.view.ArcProgressView;

/**
 * ViewBinding for layout R.layout.item_lesson_card
 * 课程卡片 Item 布局
 */
public final class LessonCardBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout there; when inflate attached it, this is the
   * child now inside the parent.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * 弧形进度视图
   */
  @NonNull
  public final ArcProgressView arcProgress;

  /**
   * 卡片根容器
   */
  @NonNull
  public final ConstraintLayout clCordRoot;

  /**
   * 宝箱打开提示图标
   */
  @NonNull
  public final ImageView ivBoxOpenTip;

  /**
   * GO 提示图标
   */
  @NonNull
  public final ImageView ivGoTip;

  /**
   * 邀请上课提示图标
   */
  @NonNull
  public final ImageView ivInviteClassTip;

  /**
   * 星星 Lottie 动画
   */
  @NonNull
  public final LottieAnimationView lottieStar;

  /**
   * GO 引导占位 Space
   */
  @NonNull
  public final Space spaceGoGuide;

  /**
   * 锁引导占位 Space
   */
  @NonNull
  public final Space spaceLockGuide;

  /**
   * 图标文本
   */
  @NonNull
  public final TextView tvIcon;

  /**
   * 弧形进度第1个图标文本
   */
  @NonNull
  public final TextView tvIconArc1;

  /**
   * 弧形进度第2个图标文本
   */
  @NonNull
  public final TextView tvIconArc2;

  /**
   * 弧形进度第3个图标文本
   */
  @NonNull
  public final TextView tvIconArc3;

  /**
   * 邀请上课提示文本
   */
  @NonNull
  public final TextView tvInviteClassTip;

  /**
   * 标题文本
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way in; it stores the views as given with no checks, because
   * bind has already rejected every null lookup.
   */
  private LessonCardBinding(@NonNull ConstraintLayout root, @NonNull ArcProgressView arcProgress,
      @NonNull ConstraintLayout clCordRoot, @NonNull ImageView ivBoxOpenTip,
      @NonNull ImageView ivGoTip, @NonNull ImageView ivInviteClassTip,
      @NonNull LottieAnimationView lottieStar, @NonNull Space spaceGoGuide,
      @NonNull Space spaceLockGuide, @NonNull TextView tvIcon, @NonNull TextView tvIconArc1,
      @NonNull TextView tvIconArc2, @NonNull TextView tvIconArc3, @NonNull TextView tvInviteClassTip,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.arcProgress = arcProgress;
    this.clCordRoot = clCordRoot;
    this.ivBoxOpenTip = ivBoxOpenTip;
    this.ivGoTip = ivGoTip;
    this.ivInviteClassTip = ivInviteClassTip;
    this.lottieStar = lottieStar;
    this.spaceGoGuide = spaceGoGuide;
    this.spaceLockGuide = spaceLockGuide;
    this.tvIcon = tvIcon;
    this.tvIconArc1 = tvIconArc1;
    this.tvIconArc2 = tvIconArc2;
    this.tvIconArc3 = tvIconArc3;
    this.tvInviteClassTip = tvInviteClassTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root gets no layout parameters from a container, and the caller must add
   * getRoot to one itself.
   */
  @NonNull
  public static LessonCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the inflater returns the card's root rather than the parent,
    // while the parent still shapes its layout parameters; attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lesson_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // A break out of this labelled block skips the return and reaches the throw with id still set
    // to the failed lookup, so only the first missing view in this order is ever named.
    missingId: {
      id = R.id.arc_progress;
      ArcProgressView arcProgress = ViewBindings.findChildViewById(rootView, id);
      if (arcProgress == null) {
        break missingId;
      }

      id = R.id.cl_cord_root;
      ConstraintLayout clCordRoot = ViewBindings.findChildViewById(rootView, id);
      if (clCordRoot == null) {
        break missingId;
      }

      id = R.id.iv_box_open_tip;
      ImageView ivBoxOpenTip = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxOpenTip == null) {
        break missingId;
      }

      id = R.id.iv_go_tip;
      ImageView ivGoTip = ViewBindings.findChildViewById(rootView, id);
      if (ivGoTip == null) {
        break missingId;
      }

      id = R.id.iv_invite_class_tip;
      ImageView ivInviteClassTip = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteClassTip == null) {
        break missingId;
      }

      id = R.id.lottie_star;
      LottieAnimationView lottieStar = ViewBindings.findChildViewById(rootView, id);
      if (lottieStar == null) {
        break missingId;
      }

      id = R.id.space_go_guide;
      Space spaceGoGuide = ViewBindings.findChildViewById(rootView, id);
      if (spaceGoGuide == null) {
        break missingId;
      }

      id = R.id.space_lock_guide;
      Space spaceLockGuide = ViewBindings.findChildViewById(rootView, id);
      if (spaceLockGuide == null) {
        break missingId;
      }

      // Example: with no tv_icon in the layout, the eight lookups above succeed, this one breaks
      // with id at R.id.tv_icon, and the five after it never run.
      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_icon_arc_1;
      TextView tvIconArc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIconArc1 == null) {
        break missingId;
      }

      id = R.id.tv_icon_arc_2;
      TextView tvIconArc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIconArc2 == null) {
        break missingId;
      }

      id = R.id.tv_icon_arc_3;
      TextView tvIconArc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvIconArc3 == null) {
        break missingId;
      }

      id = R.id.tv_invite_class_tip;
      TextView tvInviteClassTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteClassTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found views; the cast still throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new LessonCardBinding((ConstraintLayout) rootView, arcProgress, clCordRoot,
          ivBoxOpenTip, ivGoTip, ivInviteClassTip, lottieStar, spaceGoGuide, spaceLockGuide, tvIcon,
          tvIconArc1, tvIconArc2, tvIconArc3, tvInviteClassTip, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/ and the
    // missing view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
