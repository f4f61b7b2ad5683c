/*
 * Binds fourteen child views of R.layout.activity_ac_guide, among them a BaseTalkTopBar, a
 * SafeBridgeWebView and a ProgressBar, under a RelativeLayout root. inflate creates the tree and
 * passes the root to bind, which resolves the fourteen ids in a fixed order and stops at the first
 * one that is missing, throwing a NullPointerException with its resource name. Only after every
 * lookup succeeds is an instance built, so all fifteen public fields are non-null. rlContent is
 * the root itself rather than a looked-up child.
 */
package com.gardenor.hybird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.SafeBridgeWebView;
import com.gardenor.hybird.R;

/**
 * @description 与布局文件 activity_ac_guide 对应的 ViewBinding 文件
 */
public final class AcGuideBinding implements ViewBinding {
  /**
   * Exposed through getRoot; rlContent points to this same object.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout closeRankClickDelegate;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivAcguideBack;

  @NonNull
  public final ImageView ivCloseWv;

  @NonNull
  public final LinearLayout llTitleEnd;

  @NonNull
  public final LinearLayout llTitleStart;

  @NonNull
  public final BaseTextView rightTv;

  /**
   * Bound from R.id.rl_ac_guide, so the field name and the id differ; search for the id when
   * tracing this view in the layout.
   */
  @NonNull
  public final BaseTalkTopBar rlAcGuid;

  /**
   * Same RelativeLayout as root, assigned in bind without any id lookup.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ConstraintLayout tbItems;

  @NonNull
  public final BaseTextView title;

  @NonNull
  public final ImageView viewCloseRank;

  @NonNull
  public final SafeBridgeWebView webAcGuide;

  @NonNull
  public final ProgressBar webProgressbar;

  private AcGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout closeRankClickDelegate, @NonNull FrameLayout flVideo,
      @NonNull ImageView ivAcguideBack, @NonNull ImageView ivCloseWv,
      @NonNull LinearLayout llTitleEnd, @NonNull LinearLayout llTitleStart,
      @NonNull BaseTextView rightTv, @NonNull BaseTalkTopBar rlAcGuid,
      @NonNull RelativeLayout rlContent, @NonNull ImageView share,
      @NonNull ConstraintLayout tbItems, @NonNull BaseTextView title,
      @NonNull ImageView viewCloseRank, @NonNull SafeBridgeWebView webAcGuide,
      @NonNull ProgressBar webProgressbar) {
    this.root = rootView;
    this.closeRankClickDelegate = closeRankClickDelegate;
    this.flVideo = flVideo;
    this.ivAcguideBack = ivAcguideBack;
    this.ivCloseWv = ivCloseWv;
    this.llTitleEnd = llTitleEnd;
    this.llTitleStart = llTitleStart;
    this.rightTv = rightTv;
    this.rlAcGuid = rlAcGuid;
    this.rlContent = rlContent;
    this.share = share;
    this.tbItems = tbItems;
    this.title = title;
    this.viewCloseRank = viewCloseRank;
    this.webAcGuide = webAcGuide;
    this.webProgressbar = webProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AcGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so a non-null parent only supplies layout params; the
    // manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ac_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcGuideBinding bind(@NonNull View rootView) {
    // Each step stores the id before looking it up, so after a break the variable names the view
    // that was not found. Example: if the first seven lookups succeed but rl_ac_guide is absent,
    // id equals R.id.rl_ac_guide and share through web_progressbar are never searched.
    int id;
    missingId: {
      id = R.id.fl_close_rank_click_delegate;
      FrameLayout closeRankClickDelegate = ViewBindings.findChildViewById(rootView, id);
      if (closeRankClickDelegate == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.iv_acguide_back;
      ImageView ivAcguideBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAcguideBack == null) {
        break missingId;
      }

      id = R.id.iv_close_wv;
      ImageView ivCloseWv = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWv == null) {
        break missingId;
      }

      id = R.id.ll_title_end;
      LinearLayout llTitleEnd = ViewBindings.findChildViewById(rootView, id);
      if (llTitleEnd == null) {
        break missingId;
      }

      id = R.id.ll_title_start;
      LinearLayout llTitleStart = ViewBindings.findChildViewById(rootView, id);
      if (llTitleStart == null) {
        break missingId;
      }

      id = R.id.right_tv;
      BaseTextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.rl_ac_guide;
      BaseTalkTopBar rlAcGuid = ViewBindings.findChildViewById(rootView, id);
      if (rlAcGuid == null) {
        break missingId;
      }

      // Uses the root as rlContent without a lookup, leaving id unchanged; a root that is not a
      // RelativeLayout throws ClassCastException here, before the remaining six lookups run.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tb_items;
      ConstraintLayout tbItems = ViewBindings.findChildViewById(rootView, id);
      if (tbItems == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_close_rank;
      ImageView viewCloseRank = ViewBindings.findChildViewById(rootView, id);
      if (viewCloseRank == null) {
        break missingId;
      }

      id = R.id.web_ac_guide;
      SafeBridgeWebView webAcGuide = ViewBindings.findChildViewById(rootView, id);
      if (webAcGuide == null) {
        break missingId;
      }

      id = R.id.web_progressbar;
      ProgressBar webProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressbar == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; rlContent and the cast root are the same
      // view.
      return new AcGuideBinding((RelativeLayout) rootView, closeRankClickDelegate, flVideo,
          ivAcguideBack, ivCloseWv, llTitleEnd, llTitleStart, rightTv, rlAcGuid, rlContent, share,
          tbItems, title, viewCloseRank, webAcGuide, webProgressbar);
    }
    // getResourceName turns the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
