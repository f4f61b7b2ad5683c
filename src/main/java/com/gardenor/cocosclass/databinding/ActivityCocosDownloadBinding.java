/*
 * Holds typed references to the eleven descendant views of the activity_cocos_download layout and
 * to its ConstraintLayout root, so an activity can reach them without repeated lookups. Both
 * inflate overloads end in bind. bind looks up each view by id in a fixed order and calls the
 * private constructor only once every lookup has succeeded. If a view is absent, bind throws a
 * NullPointerException naming the first missing id, so no half-filled binding is ever built. The
 * root is inflated detached first and attached afterwards only when the caller asks.
 */
package com.gardenor.cocosclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.cocosclass.R;
import com.gardenor.cocosclass.view.CocosProgressTextView;

public final class ActivityCocosDownloadBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline90;

  @NonNull
  public final RelativeLayout llProgress;

  @NonNull
  public final ImageView mIvBack;

  @NonNull
  public final ImageView mIvBg;

  @NonNull
  public final ImageView mIvTitle;

  @NonNull
  public final LottieAnimationView mLottieView;

  @NonNull
  public final LottieAnimationView mLottieViewProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarAr;

  @NonNull
  public final CocosProgressTextView progressText;

  @NonNull
  public final TextView progressTextAr;

  /**
   * Private so that instances come only from bind, where every argument has already been checked
   * for null.
   */
  private ActivityCocosDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline90, @NonNull RelativeLayout llProgress, @NonNull ImageView mIvBack,
      @NonNull ImageView mIvBg, @NonNull ImageView mIvTitle, @NonNull LottieAnimationView mLottieView,
      @NonNull LottieAnimationView mLottieViewProgress, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarAr, @NonNull CocosProgressTextView progressText,
      @NonNull TextView progressTextAr) {
    this.rootView = rootView;
    this.guideline90 = guideline90;
    this.llProgress = llProgress;
    this.mIvBack = mIvBack;
    this.mIvBg = mIvBg;
    this.mIvTitle = mIvTitle;
    this.mLottieView = mLottieView;
    this.mLottieViewProgress = mLottieViewProgress;
    this.progressBar = progressBar;
    this.progressBarAr = progressBarAr;
    this.progressText = progressText;
    this.progressTextAr = progressTextAr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build LayoutParams from, so layout_
   * attributes on the root element are not applied and the view is left unattached.
   */
  @NonNull
  public static ActivityCocosDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCocosDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets LayoutParams come from the parent
    // while keeping the view detached. Attaching is then done by addView, so a caller passing
    // attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_cocos_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at the end throws ClassCastException if rootView is not a ConstraintLayout, but only
   * after all eleven lookups have succeeded.
   */
  @NonNull
  public static ActivityCocosDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Labelled block: any failed lookup breaks out to the error path after it, while full success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.guideline_90;
      Guideline guideline90 = ViewBindings.findChildViewById(rootView, id);
      if (guideline90 == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      RelativeLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      id = R.id.mIvBg;
      ImageView mIvBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvBg == null) {
        break missingId;
      }

      id = R.id.mIvTitle;
      ImageView mIvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mIvTitle == null) {
        break missingId;
      }

      id = R.id.mLottieView;
      LottieAnimationView mLottieView = ViewBindings.findChildViewById(rootView, id);
      if (mLottieView == null) {
        break missingId;
      }

      id = R.id.mLottieViewProgress;
      LottieAnimationView mLottieViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (mLottieViewProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_ar;
      ProgressBar progressBarAr = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAr == null) {
        break missingId;
      }

      id = R.id.progress_text;
      CocosProgressTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progress_text_ar;
      TextView progressTextAr = ViewBindings.findChildViewById(rootView, id);
      if (progressTextAr == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the arguments must stay in
      // constructor order, since several share a type.
      return new ActivityCocosDownloadBinding((ConstraintLayout) rootView, guideline90, llProgress,
          mIvBack, mIvBg, mIvTitle, mLottieView, mLottieViewProgress, progressBar, progressBarAr,
          progressText, progressTextAr);
    }
    // id still holds the failing lookup's value. For example, if progress_bar is absent, id is
    // R.id.progress_bar and the message ends with that resource's full package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
