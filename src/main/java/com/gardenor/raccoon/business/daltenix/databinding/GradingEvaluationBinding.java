/*
 * Binds the views of the grading evaluation layout to typed final fields for direct access. The
 * inflate overloads create the tree from activity_grading_evaluation and hand the root to bind.
 * bind checks fourteen required children in a fixed sequence, stops at the first absent id, and
 * reports that id in a NullPointerException. When every view is present, they are passed, together
 * with the root cast to ConstraintLayout, to the private constructor, and the fields stay fixed
 * for the life of the binding.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.business.daltenix.R;

/**
 * This class holds a reference to the {@link ConstraintLayout} root view hierarchy
 * It is {@link ViewBinding} and provides a direct reference to each view (direct children)
 * which are defined in the root and specific parent views which have an ID defined in the layout file.
 * This prevents repeated casts of views found by findViewById()
 */
public final class GradingEvaluationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Only the reference is held; whatever is placed inside this container is handled by other code.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivIp;

  @NonNull
  public final ImageView ivLeft;

  /**
   * Bound from the id mClModifyTitle; the m prefix of the layout ids is not kept in these field
   * names, e.g. mIvClose becomes ivClose.
   */
  @NonNull
  public final ConstraintLayout clModifyTitle;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvModifyRatingTitle;

  @NonNull
  public final TextView tvRatingTitle;

  /**
   * The three step text views are separate required lookups, so removing any one from the layout
   * makes bind throw, not just leave that field empty.
   */
  @NonNull
  public final TextView tvRatingTitleStep1;

  @NonNull
  public final TextView tvRatingTitleStep2;

  @NonNull
  public final TextView tvRatingTitleStep3;

  /**
   * Declared as ConstraintLayout, so the view under rl_tips in the layout must be a
   * ConstraintLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlTips;

  /**
   * A subclass of SeekBar placed under seekbar_question still binds here, since only assignability
   * to SeekBar is checked.
   */
  @NonNull
  public final SeekBar seekbarQuestion;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; an instance exists only after bind has confirmed all fourteen views plus the root.
   */
  private GradingEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivIp, @NonNull ImageView ivLeft,
      @NonNull ConstraintLayout clModifyTitle, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivClose, @NonNull TextView tvModifyRatingTitle,
      @NonNull TextView tvRatingTitle, @NonNull TextView tvRatingTitleStep1,
      @NonNull TextView tvRatingTitleStep2, @NonNull TextView tvRatingTitleStep3,
      @NonNull ConstraintLayout rlTips, @NonNull SeekBar seekbarQuestion, @NonNull TextView tvTip) {
    this.root = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivIp = ivIp;
    this.ivLeft = ivLeft;
    this.clModifyTitle = clModifyTitle;
    this.clTitle = clTitle;
    this.ivClose = ivClose;
    this.tvModifyRatingTitle = tvModifyRatingTitle;
    this.tvRatingTitle = tvRatingTitle;
    this.tvRatingTitleStep1 = tvRatingTitleStep1;
    this.tvRatingTitleStep2 = tvRatingTitleStep2;
    this.tvRatingTitleStep3 = tvRatingTitleStep3;
    this.rlTips = rlTips;
    this.seekbarQuestion = seekbarQuestion;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GradingEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradingEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params matching the parent while
    // returning the inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.activity_grading_evaluation, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here, because addView is called on the parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradingEvaluationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported in the exception.
    int id;
    // Example of the order rule: if iv_left, mClTitle and tv_tip are all missing, iv_left is
    // checked first, so the exception names iv_left and the others are never looked up.
    missingId: {
      id = R.id.fragment_container;
      // findChildViewById yields null when the id is absent; a present view of the wrong class
      // fails at this assignment's cast instead.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_ip;
      ImageView ivIp = ViewBindings.findChildViewById(rootView, id);
      if (ivIp == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.mClModifyTitle;
      ConstraintLayout clModifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (clModifyTitle == null) {
        break missingId;
      }

      id = R.id.mClTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.mIvClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mTvModifyRatingTitle;
      TextView tvModifyRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyRatingTitle == null) {
        break missingId;
      }

      id = R.id.mTvRatingTitle;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      id = R.id.mTvRatingTitleStep1;
      TextView tvRatingTitleStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitleStep1 == null) {
        break missingId;
      }

      id = R.id.mTvRatingTitleStep2;
      TextView tvRatingTitleStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitleStep2 == null) {
        break missingId;
      }

      id = R.id.mTvRatingTitleStep3;
      TextView tvRatingTitleStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitleStep3 == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      ConstraintLayout rlTips = ViewBindings.findChildViewById(rootView, id);
      if (rlTips == null) {
        break missingId;
      }

      id = R.id.seekbar_question;
      SeekBar seekbarQuestion = ViewBindings.findChildViewById(rootView, id);
      if (seekbarQuestion == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, so a root of another class gets
      // through every lookup before throwing ClassCastException.
      return new GradingEvaluationBinding((ConstraintLayout) rootView, fragmentContainer, ivIp,
          ivLeft, clModifyTitle, clTitle, ivClose, tvModifyRatingTitle, tvRatingTitle,
          tvRatingTitleStep1, tvRatingTitleStep2, tvRatingTitleStep3, rlTips, seekbarQuestion,
          tvTip);
    }
    // id still holds the lookup that broke out of the block; getResourceName resolves it to the
    // full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
