/*
 * Binds the ConstraintLayout root of the activity_cocos_preview layout and eleven descendant
 * views: two guidelines, countdown pillar and colon images, a nested ConstraintLayout, minute,
 * second and description texts, a FrameLayout and a back ImageView. Both inflate methods end in
 * bind. bind resolves the views in field order, stops at the first absent one and reports its
 * resource name in a NullPointerException. The private constructor runs only after every lookup
 * has succeeded. The root is stored twice: as the private rootView behind getRoot and as the
 * public root.
 */
package com.gardenor.cocosclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.cocosclass.R;

public final class ActivityCocosPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline30;

  @NonNull
  public final Guideline guideline70;

  @NonNull
  public final ImageView ivCocosPreviewCountdownPillarLeft;

  @NonNull
  public final ImageView ivCocosPreviewCountdownPillarRight;

  @NonNull
  public final ImageView ivColon;

  /**
   * Found by id among the descendants, unlike root, which is the bound view itself.
   */
  @NonNull
  public final ConstraintLayout mClCountdown;

  @NonNull
  public final FrameLayout mFlRoot;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final TextView mTvCountdownDesc;

  @NonNull
  public final TextView mTvMinutes;

  @NonNull
  public final TextView mTvSeconds;

  /**
   * Same object as rootView; set from a cast in bind rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Arguments follow the lookup order in bind. Swapping a pair of the same type, such as
   * guideline30 and guideline70 or mTvMinutes and mTvSeconds, would still compile, so keep that
   * order when editing.
   */
  private ActivityCocosPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline30, @NonNull Guideline guideline70,
      @NonNull ImageView ivCocosPreviewCountdownPillarLeft,
      @NonNull ImageView ivCocosPreviewCountdownPillarRight, @NonNull ImageView ivColon,
      @NonNull ConstraintLayout mClCountdown, @NonNull FrameLayout mFlRoot,
      @NonNull ImageView mIvBack, @NonNull TextView mTvCountdownDesc, @NonNull TextView mTvMinutes,
      @NonNull TextView mTvSeconds, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.guideline30 = guideline30;
    this.guideline70 = guideline70;
    this.ivCocosPreviewCountdownPillarLeft = ivCocosPreviewCountdownPillarLeft;
    this.ivCocosPreviewCountdownPillarRight = ivCocosPreviewCountdownPillarRight;
    this.ivColon = ivColon;
    this.mClCountdown = mClCountdown;
    this.mFlRoot = mFlRoot;
    this.mIvBack = mIvBack;
    this.mTvCountdownDesc = mTvCountdownDesc;
    this.mTvMinutes = mTvMinutes;
    this.mTvSeconds = mTvSeconds;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCocosPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes yield no LayoutParams and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCocosPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached; addView attaches it afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cocos_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCocosPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Leaving this block by break means a lookup failed; a normal exit never happens because
    // success returns inside it.
    missingId: {
      id = R.id.guideline_30;
      Guideline guideline30 = ViewBindings.findChildViewById(rootView, id);
      if (guideline30 == null) {
        break missingId;
      }

      id = R.id.guideline_70;
      Guideline guideline70 = ViewBindings.findChildViewById(rootView, id);
      if (guideline70 == null) {
        break missingId;
      }

      id = R.id.iv_cocos_preview_countdown_pillar_left;
      ImageView ivCocosPreviewCountdownPillarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCocosPreviewCountdownPillarLeft == null) {
        break missingId;
      }

      id = R.id.iv_cocos_preview_countdown_pillar_right;
      ImageView ivCocosPreviewCountdownPillarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCocosPreviewCountdownPillarRight == null) {
        break missingId;
      }

      id = R.id.iv_colon;
      ImageView ivColon = ViewBindings.findChildViewById(rootView, id);
      if (ivColon == null) {
        break missingId;
      }

      id = R.id.mClCountdown;
      ConstraintLayout mClCountdown = ViewBindings.findChildViewById(rootView, id);
      if (mClCountdown == null) {
        break missingId;
      }

      id = R.id.mFlRoot;
      FrameLayout mFlRoot = ViewBindings.findChildViewById(rootView, id);
      if (mFlRoot == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mTvCountdownDesc;
      TextView mTvCountdownDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTvCountdownDesc == null) {
        break missingId;
      }

      // Minutes and seconds use snake_case ids while the description uses camelCase; lookups must
      // use the R.id names exactly as declared.
      id = R.id.m_tv_minutes;
      TextView mTvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (mTvMinutes == null) {
        break missingId;
      }

      id = R.id.m_tv_seconds;
      TextView mTvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (mTvSeconds == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, but only after
      // all eleven lookups have passed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ActivityCocosPreviewBinding((ConstraintLayout) rootView, guideline30, guideline70,
          ivCocosPreviewCountdownPillarLeft, ivCocosPreviewCountdownPillarRight, ivColon,
          mClCountdown, mFlRoot, mIvBack, mTvCountdownDesc, mTvMinutes, mTvSeconds, root);
    }
    // For example, a layout lacking m_tv_seconds stops at that lookup, and the message carries its
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
