/*
 * Holds typed references to the level and unit page layout's root and its eighteen id-tagged child
 * views, which include two lists plus separate loading, empty and error containers. Callers get an
 * instance from either inflate overload, which ends in bind, or by calling bind on a view tree
 * already inflated from that layout. bind fetches the children one by one in a fixed order and
 * constructs the binding only when none is missing; the first absent one aborts the whole bind
 * with an exception. The fields are final and assigned once, so the references never change after
 * bind returns.
 */
package com.gardenor.ecstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.ecstudy.R;

/**
 * ViewBinding for layout R.layout.fragment_level_unit
 */
public final class LevelUnitBinding implements ViewBinding {
  /**
   * The outermost view passed to bind and cast to ConstraintLayout; getRoot returns it, unlike
   * clPageLayout, which bind finds by id.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * 单元列表 CardView 容器
   */
  @NonNull
  public final CardView cardViewUnitList;

  /**
   * 底部等级按钮区域容器
   */
  @NonNull
  public final ConstraintLayout clLevelBtnBottom;

  /**
   * 页面布局容器
   */
  @NonNull
  public final ConstraintLayout clPageLayout;

  /**
   * 空数据提示文本
   */
  @NonNull
  public final TextView emptyHint;

  /**
   * 空数据提示图片
   */
  @NonNull
  public final ImageView emptyHintImg;

  /**
   * 错误提示文本
   */
  @NonNull
  public final TextView errorHint;

  /**
   * 错误提示图片
   */
  @NonNull
  public final ImageView errorHintImg;

  /**
   * 空数据布局容器
   */
  @NonNull
  public final FrameLayout flEmpty;

  /**
   * 错误布局容器
   */
  @NonNull
  public final FrameLayout flError;

  /**
   * 加载中布局容器
   */
  @NonNull
  public final FrameLayout flLoading;

  /**
   * 垂直参考线
   */
  @NonNull
  public final Guideline guidelineVertical;

  /**
   * 加载动画视图
   */
  @NonNull
  public final LottieAnimationView ivLoadingAnim;

  /**
   * 等级列表 RecyclerView
   */
  @NonNull
  public final RecyclerView rvLevelList;

  /**
   * 单元列表 RecyclerView
   */
  @NonNull
  public final RecyclerView rvUnitList;

  /**
   * 取消按钮
   */
  @NonNull
  public final TextView tvLevelCancel;

  /**
   * 确定按钮
   */
  @NonNull
  public final TextView tvLevelConfirm;

  /**
   * 标题文本
   */
  @NonNull
  public final TextView tvLevelTitle;

  /**
   * 加载文本
   */
  @NonNull
  public final TextView tvLoding;

  /**
   * Only bind calls this, after all eighteen lookups have succeeded, so every argument is non-null
   * when it arrives and no checks are repeated here.
   */
  private LevelUnitBinding(@NonNull ConstraintLayout root, @NonNull CardView cardViewUnitList,
      @NonNull ConstraintLayout clLevelBtnBottom, @NonNull ConstraintLayout clPageLayout,
      @NonNull TextView emptyHint, @NonNull ImageView emptyHintImg, @NonNull TextView errorHint,
      @NonNull ImageView errorHintImg, @NonNull FrameLayout flEmpty, @NonNull FrameLayout flError,
      @NonNull FrameLayout flLoading, @NonNull Guideline guidelineVertical,
      @NonNull LottieAnimationView ivLoadingAnim, @NonNull RecyclerView rvLevelList,
      @NonNull RecyclerView rvUnitList, @NonNull TextView tvLevelCancel,
      @NonNull TextView tvLevelConfirm, @NonNull TextView tvLevelTitle, @NonNull TextView tvLoding) {
    this.root = root;
    this.cardViewUnitList = cardViewUnitList;
    this.clLevelBtnBottom = clLevelBtnBottom;
    this.clPageLayout = clPageLayout;
    this.emptyHint = emptyHint;
    this.emptyHintImg = emptyHintImg;
    this.errorHint = errorHint;
    this.errorHintImg = errorHintImg;
    this.flEmpty = flEmpty;
    this.flError = flError;
    this.flLoading = flLoading;
    this.guidelineVertical = guidelineVertical;
    this.ivLoadingAnim = ivLoadingAnim;
    this.rvLevelList = rvLevelList;
    this.rvUnitList = rvUnitList;
    this.tvLevelCancel = tvLevelCancel;
    this.tvLevelConfirm = tvLevelConfirm;
    this.tvLevelTitle = tvLevelTitle;
    this.tvLoding = tvLoding;
  }

  /**
   * Gives back the same root object on every call; the public fields all refer to views that bind
   * located from this root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root carries no layout
   * parameters from a container until the caller adds it somewhere.
   */
  @NonNull
  public static LevelUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the page root itself rather than
    // the parent; the parent, if given, still supplies layout parameters. Attaching is done by
    // hand afterwards, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_level_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout holding views with all eighteen ids below; there is
   * no partial result, so a layout variant lacking any of them cannot be bound with this class.
   */
  @NonNull
  public static LevelUnitBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Every lookup writes its id first, so leaving this labelled block by break skips the return
    // and lands on the throw with id naming the view that was not found.
    missingId: {
      id = R.id.card_view_unit_list;
      CardView cardViewUnitList = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUnitList == null) {
        break missingId;
      }

      id = R.id.cl_level_btn_bottom;
      ConstraintLayout clLevelBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (clLevelBtnBottom == null) {
        break missingId;
      }

      id = R.id.cl_page_layout;
      ConstraintLayout clPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (clPageLayout == null) {
        break missingId;
      }

      id = R.id.empty_hint;
      TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.empty_hint_img;
      ImageView emptyHintImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyHintImg == null) {
        break missingId;
      }

      id = R.id.error_hint;
      TextView errorHint = ViewBindings.findChildViewById(rootView, id);
      if (errorHint == null) {
        break missingId;
      }

      id = R.id.error_hint_img;
      ImageView errorHintImg = ViewBindings.findChildViewById(rootView, id);
      if (errorHintImg == null) {
        break missingId;
      }

      id = R.id.fl_empty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      // Example: if both fl_error and rv_level_list were absent, the eight lookups above succeed,
      // this ninth one breaks with id at R.id.fl_error, and rv_level_list is never checked, so the
      // message names only fl_error.
      id = R.id.fl_error;
      FrameLayout flError = ViewBindings.findChildViewById(rootView, id);
      if (flError == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.iv_loading_anim;
      LottieAnimationView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      id = R.id.rv_level_list;
      RecyclerView rvLevelList = ViewBindings.findChildViewById(rootView, id);
      if (rvLevelList == null) {
        break missingId;
      }

      id = R.id.rv_unit_list;
      RecyclerView rvUnitList = ViewBindings.findChildViewById(rootView, id);
      if (rvUnitList == null) {
        break missingId;
      }

      id = R.id.tv_level_cancel;
      TextView tvLevelCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelCancel == null) {
        break missingId;
      }

      id = R.id.tv_level_confirm;
      TextView tvLevelConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelConfirm == null) {
        break missingId;
      }

      id = R.id.tv_level_title;
      TextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      // Last of the eighteen lookups; getting past its check means every required view was found.
      id = R.id.tv_loding;
      TextView tvLoding = ViewBindings.findChildViewById(rootView, id);
      if (tvLoding == null) {
        break missingId;
      }

      // Casting rootView here throws ClassCastException, not the NullPointerException below, if
      // the root is some other view type.
      return new LevelUnitBinding((ConstraintLayout) rootView, cardViewUnitList, clLevelBtnBottom,
          clPageLayout, emptyHint, emptyHintImg, errorHint, errorHintImg, flEmpty, flError,
          flLoading, guidelineVertical, ivLoadingAnim, rvLevelList, rvUnitList, tvLevelCancel,
          tvLevelConfirm, tvLevelTitle, tvLoding);
    }
    // getResourceName returns the name in package:type/entry form, so the message reads as the app
    // package followed by id/ and the missing view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
