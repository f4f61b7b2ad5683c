/*
 * Binds layout view_compatibility_tip, a RelativeLayout root holding three image views, a content
 * LinearLayout, a title RelativeLayout, a NoEventRelativeLayout and three BaseTextView fields for
 * title, content and second content. An instance exists only after bind has found all nine
 * children in the order written, so callers can use each field without a null check. A missing
 * child instead stops bind with an exception naming it. inflate produces the root and, if asked,
 * adds it to a parent before handing it to bind.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;
import com.gardenor.course.guide.NoEventRelativeLayout;

/**
 * A view binding class for the layout {@code view_compatibility_tip}.
 */
public final class ViewCompatibilityTipBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Typed as NoEventRelativeLayout, so the view under rl_whole must be that class. A plain
   * RelativeLayout there makes bind throw ClassCastException.
   */
  @NonNull
  public final NoEventRelativeLayout rlWhole;

  @NonNull
  public final BaseTextView tvContent;

  @NonNull
  public final BaseTextView tvSecondContent;

  @NonNull
  public final BaseTextView tvTitle;

  private ViewCompatibilityTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBg, @NonNull ImageView ivTip, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlTitle, @NonNull NoEventRelativeLayout rlWhole,
      @NonNull BaseTextView tvContent, @NonNull BaseTextView tvSecondContent,
      @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivBg = ivBg;
    this.ivTip = ivTip;
    this.llContent = llContent;
    this.rlTitle = rlTitle;
    this.rlWhole = rlWhole;
    this.tvContent = tvContent;
    this.tvSecondContent = tvSecondContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompatibilityTipBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent-derived layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompatibilityTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_compatibility_tip, parent, false);
    // Attaching here, not through inflate's third argument, keeps root pointing at the inflated
    // view that bind needs. inflate with true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompatibilityTipBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The lookup order decides what is reported. If both rl_title and rl_whole are absent, the
      // break happens at rl_title and only that name appears.
      id = R.id.rl_whole;
      NoEventRelativeLayout rlWhole = ViewBindings.findChildViewById(rootView, id);
      if (rlWhole == null) {
        break missingId;
      }

      id = R.id.tv_content;
      BaseTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_second_content;
      BaseTextView tvSecondContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens last, after all nine lookups succeed.
      return new ViewCompatibilityTipBinding((RelativeLayout) rootView, ivArrow, ivBg, ivTip,
          llContent, rlTitle, rlWhole, tvContent, tvSecondContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
