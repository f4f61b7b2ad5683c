/*
 * Binds the views of the quiz layout to typed final fields. The inflate overloads build the tree
 * from daltenix_activity_quiz_layout and pass the root to bind. bind resolves eight required
 * children in declaration order. An absent id ends the search with a NullPointerException naming
 * it, and a view of the wrong class fails its cast. A binding is created only when every view is
 * found, so all fields, including the root, are non-null and never change.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.daltenix.customview.InterceptorRecyclerView;
import com.gardenor.raccoon.business.daltenix.R;

/**
 * This class holds a reference to the {@link ConstraintLayout} root view hierarchy
 * It is {@link ViewBinding} and provides a direct reference to each view (direct children)
 * which are defined in the root and specific parent views which have an ID defined in the layout file.
 * This prevents repeated casts of views found by findViewById()
 */
public final class QuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as InterceptorRecyclerView, so a plain RecyclerView under pager_content fails the cast
   * in bind. Only the reference is held here.
   */
  @NonNull
  public final InterceptorRecyclerView pagerContent;

  @NonNull
  public final ImageView daltenixBackIv;

  @NonNull
  public final LottieAnimationView daltenixCutToLottie;

  /**
   * Bound from the camel-case id progressBar; only the view reference is held, and the progress
   * value is set elsewhere.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout quizProgressRootCl;

  @NonNull
  public final TextView quizProgressTv;

  /**
   * tmpGuidCl and tmpGuidClProgress are separate required lookups under distinct ids, so both must
   * exist in the layout.
   */
  @NonNull
  public final ConstraintLayout tmpGuidCl;

  @NonNull
  public final ConstraintLayout tmpGuidClProgress;

  /**
   * Private; reached only from bind once all eight lookups have returned views.
   */
  private QuizBinding(@NonNull ConstraintLayout rootView, @NonNull InterceptorRecyclerView pagerContent,
      @NonNull ImageView daltenixBackIv, @NonNull LottieAnimationView daltenixCutToLottie,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout quizProgressRootCl,
      @NonNull TextView quizProgressTv, @NonNull ConstraintLayout tmpGuidCl,
      @NonNull ConstraintLayout tmpGuidClProgress) {
    this.root = rootView;
    this.pagerContent = pagerContent;
    this.daltenixBackIv = daltenixBackIv;
    this.daltenixCutToLottie = daltenixCutToLottie;
    this.progressBar = progressBar;
    this.quizProgressRootCl = quizProgressRootCl;
    this.quizProgressTv = quizProgressTv;
    this.tmpGuidCl = tmpGuidCl;
    this.tmpGuidClProgress = tmpGuidClProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given with attach false so the root gets suitable layout params, and the
    // inflated root, not the parent, is returned.
    View root = inflater.inflate(R.layout.daltenix_activity_quiz_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported in the exception.
    int id;
    // The first failing check decides the reported id. For example, with both quiz_progress_tv and
    // tmp_guid_cl missing, the exception names quiz_progress_tv.
    missingId: {
      id = R.id.pager_content;
      InterceptorRecyclerView pagerContent = ViewBindings.findChildViewById(rootView, id);
      if (pagerContent == null) {
        break missingId;
      }

      id = R.id.daltenix_back_iv;
      ImageView daltenixBackIv = ViewBindings.findChildViewById(rootView, id);
      if (daltenixBackIv == null) {
        break missingId;
      }

      id = R.id.daltenix_cut_to_lottie;
      LottieAnimationView daltenixCutToLottie = ViewBindings.findChildViewById(rootView, id);
      if (daltenixCutToLottie == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quiz_progress_root_cl;
      ConstraintLayout quizProgressRootCl = ViewBindings.findChildViewById(rootView, id);
      if (quizProgressRootCl == null) {
        break missingId;
      }

      id = R.id.quiz_progress_tv;
      TextView quizProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (quizProgressTv == null) {
        break missingId;
      }

      id = R.id.tmp_guid_cl;
      ConstraintLayout tmpGuidCl = ViewBindings.findChildViewById(rootView, id);
      if (tmpGuidCl == null) {
        break missingId;
      }

      id = R.id.tmp_guid_cl_progress;
      ConstraintLayout tmpGuidClProgress = ViewBindings.findChildViewById(rootView, id);
      if (tmpGuidClProgress == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only at this point.
      return new QuizBinding((ConstraintLayout) rootView, pagerContent, daltenixBackIv,
          daltenixCutToLottie, progressBar, quizProgressRootCl, quizProgressTv, tmpGuidCl,
          tmpGuidClProgress);
    }
    // id keeps the lookup that caused the break, and getResourceName resolves it to the readable
    // name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
