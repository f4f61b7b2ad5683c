/*
 * Binds the views of an activity layout to final fields: fifteen required child views plus its
 * RelativeLayout root. The inflate overloads build the tree from the layout resource and forward
 * the root to bind. bind looks the views up by id in a fixed order, from the buttons to the video
 * view. It throws a NullPointerException naming the first id it cannot find, and on success hands
 * every view to the private constructor. Callers then use the public fields directly; the binding
 * keeps no other state.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.view.FixedTextureVideoView;
import com.gardenor.coursedetail.R;

public final class HeimaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseButtonView btnAssignments;

  @NonNull
  public final BaseButtonView btnSubmit;

  @NonNull
  public final BaseButtonView btnTextbook;

  /**
   * Bound as an ImageView; the layout's dot must be an ImageView or a subclass for the binding to
   * type-check at runtime.
   */
  @NonNull
  public final ImageView dot;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Typed as LottieAnimationView, so the layout's lottie_loading must be that animation view.
   */
  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final BaseButtonView mBtnWord;

  @NonNull
  public final BaseButtonView mBtnWordRandom;

  @NonNull
  public final ImageView mIvStartCall;

  @NonNull
  public final RelativeLayout mLlWordCard;

  @NonNull
  public final BaseTextView mTvShowWord;

  /**
   * Bound as a BaseButtonView, the same type as the other buttons here, not as a text view.
   */
  @NonNull
  public final BaseButtonView mTvWordCallTeacher;

  /**
   * Bound as an ImageView, so code that sets text on it will not compile.
   */
  @NonNull
  public final ImageView tvPic;

  @NonNull
  public final TextView tvState;

  /**
   * Typed as FixedTextureVideoView, so the layout's video_view must be that class or a subclass.
   */
  @NonNull
  public final FixedTextureVideoView videoView;

  private HeimaBinding(@NonNull RelativeLayout rootView, @NonNull BaseButtonView btnAssignments,
      @NonNull BaseButtonView btnSubmit, @NonNull BaseButtonView btnTextbook, @NonNull ImageView dot,
      @NonNull LinearLayout llBtn, @NonNull LottieAnimationView lottieLoading,
      @NonNull BaseButtonView mBtnWord, @NonNull BaseButtonView mBtnWordRandom,
      @NonNull ImageView mIvStartCall, @NonNull RelativeLayout mLlWordCard,
      @NonNull BaseTextView mTvShowWord, @NonNull BaseButtonView mTvWordCallTeacher,
      @NonNull ImageView tvPic, @NonNull TextView tvState, @NonNull FixedTextureVideoView videoView) {
    this.rootView = rootView;
    this.btnAssignments = btnAssignments;
    this.btnSubmit = btnSubmit;
    this.btnTextbook = btnTextbook;
    this.dot = dot;
    this.llBtn = llBtn;
    this.lottieLoading = lottieLoading;
    this.mBtnWord = mBtnWord;
    this.mBtnWordRandom = mBtnWordRandom;
    this.mIvStartCall = mIvStartCall;
    this.mLlWordCard = mLlWordCard;
    this.mTvShowWord = mTvShowWord;
    this.mTvWordCallTeacher = mTvWordCallTeacher;
    this.tvPic = tvPic;
    this.tvState = tvState;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, so the root gets no parent-derived layout params and is not
   * attached.
   */
  @NonNull
  public static HeimaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so inflation can build matching layout params; attaching is done by
   * addView below, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static HeimaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_heima, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeimaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before every lookup so a break leaves it on the missing view. For example, if only
    // video_view is absent, the first fourteen lookups run and succeed, then the block exits with
    // id equal to R.id.video_view. Views later in the order are never checked once one is missing.
    missingId: {
      id = R.id.btn_assignments;
      BaseButtonView btnAssignments = ViewBindings.findChildViewById(rootView, id);
      if (btnAssignments == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      BaseButtonView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_textbook;
      BaseButtonView btnTextbook = ViewBindings.findChildViewById(rootView, id);
      if (btnTextbook == null) {
        break missingId;
      }

      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.mBtnWord;
      BaseButtonView mBtnWord = ViewBindings.findChildViewById(rootView, id);
      if (mBtnWord == null) {
        break missingId;
      }

      id = R.id.mBtnWordRandom;
      BaseButtonView mBtnWordRandom = ViewBindings.findChildViewById(rootView, id);
      if (mBtnWordRandom == null) {
        break missingId;
      }

      id = R.id.mIvStartCall;
      ImageView mIvStartCall = ViewBindings.findChildViewById(rootView, id);
      if (mIvStartCall == null) {
        break missingId;
      }

      id = R.id.mLlWordCard;
      RelativeLayout mLlWordCard = ViewBindings.findChildViewById(rootView, id);
      if (mLlWordCard == null) {
        break missingId;
      }

      id = R.id.mTvShowWord;
      BaseTextView mTvShowWord = ViewBindings.findChildViewById(rootView, id);
      if (mTvShowWord == null) {
        break missingId;
      }

      id = R.id.mTvWordCallTeacher;
      BaseButtonView mTvWordCallTeacher = ViewBindings.findChildViewById(rootView, id);
      if (mTvWordCallTeacher == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      ImageView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.video_view;
      FixedTextureVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all fifteen lookups succeed, so a missing
      // view is reported before a wrong root type would cause a ClassCastException.
      return new HeimaBinding((RelativeLayout) rootView, btnAssignments, btnSubmit, btnTextbook,
          dot, llBtn, lottieLoading, mBtnWord, mBtnWordRandom, mIvStartCall, mLlWordCard,
          mTvShowWord, mTvWordCallTeacher, tvPic, tvState, videoView);
    }
    // Resolves the id to its package:id/name string so the exception message names the view, such
    // as mTvShowWord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
