/*
 * Holds typed references to the views of the fragment_task_before_class_result layout. inflate
 * loads the layout and calls bind, which looks up each required child in a fixed order and
 * constructs the binding only when none is missing. The fields are final and never change after
 * that, and getRoot returns the view given to bind.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CustomTextView;
import com.gardenor.coursedetail.view.RecycleImageView;

/**
 * All fields are final and set once by the private constructor that bind calls.
 */
public final class FragmentTaskBeforeClassResultBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so a layout with another top-level class fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animLoading;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView icPhotoBorder;

  @NonNull
  public final ImageView ivGrass;

  @NonNull
  public final ImageView ivGrassTop;

  @NonNull
  public final ImageView ivSky;

  @NonNull
  public final ImageView ivTitleBg;

  /**
   * Field names follow the ids as written: mBtnCom comes from id mBtnCom, while tv_title becomes
   * tvTitle.
   */
  @NonNull
  public final CustomTextView mBtnCom;

  @NonNull
  public final RecycleImageView mIvPhoto;

  @NonNull
  public final LinearLayout mLlBtn;

  @NonNull
  public final ListView mLv;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final View viewStatusBarPlaceHolder;

  /**
   * Private so that every instance has passed the null checks in bind.
   */
  private FragmentTaskBeforeClassResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animLoading, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView icPhotoBorder, @NonNull ImageView ivGrass, @NonNull ImageView ivGrassTop,
      @NonNull ImageView ivSky, @NonNull ImageView ivTitleBg, @NonNull CustomTextView mBtnCom,
      @NonNull RecycleImageView mIvPhoto, @NonNull LinearLayout mLlBtn, @NonNull ListView mLv,
      @NonNull CustomTextView tvTitle, @NonNull View viewStatusBarPlaceHolder) {
    this.rootView = rootView;
    this.animLoading = animLoading;
    this.clHeader = clHeader;
    this.icPhotoBorder = icPhotoBorder;
    this.ivGrass = ivGrass;
    this.ivGrassTop = ivGrassTop;
    this.ivSky = ivSky;
    this.ivTitleBg = ivTitleBg;
    this.mBtnCom = mBtnCom;
    this.mIvPhoto = mIvPhoto;
    this.mLlBtn = mLlBtn;
    this.mLv = mLv;
    this.tvTitle = tvTitle;
    this.viewStatusBarPlaceHolder = viewStatusBarPlaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes get no
   * LayoutParams built for them.
   */
  @NonNull
  public static FragmentTaskBeforeClassResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView; parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentTaskBeforeClassResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater would return parent and
    // bind would search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_task_before_class_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBeforeClassResultBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the missing id is reported.
    int id;
    // Lookups run in the listed order; the first null breaks out with id still naming that view,
    // so later ids are never checked.
    missingId: {
      id = R.id.anim_loading;
      LottieAnimationView animLoading = ViewBindings.findChildViewById(rootView, id);
      if (animLoading == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.ic_photo_border;
      ImageView icPhotoBorder = ViewBindings.findChildViewById(rootView, id);
      if (icPhotoBorder == null) {
        break missingId;
      }

      id = R.id.iv_grass;
      ImageView ivGrass = ViewBindings.findChildViewById(rootView, id);
      if (ivGrass == null) {
        break missingId;
      }

      id = R.id.iv_grass_top;
      ImageView ivGrassTop = ViewBindings.findChildViewById(rootView, id);
      if (ivGrassTop == null) {
        break missingId;
      }

      id = R.id.iv_sky;
      ImageView ivSky = ViewBindings.findChildViewById(rootView, id);
      if (ivSky == null) {
        break missingId;
      }

      id = R.id.iv_title_bg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.mBtnCom;
      CustomTextView mBtnCom = ViewBindings.findChildViewById(rootView, id);
      if (mBtnCom == null) {
        break missingId;
      }

      id = R.id.mIvPhoto;
      RecycleImageView mIvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mIvPhoto == null) {
        break missingId;
      }

      id = R.id.mLlBtn;
      LinearLayout mLlBtn = ViewBindings.findChildViewById(rootView, id);
      if (mLlBtn == null) {
        break missingId;
      }

      id = R.id.mLv;
      // The lookup's type comes from this local variable; if the layout element is not a ListView,
      // the assignment throws ClassCastException.
      ListView mLv = ViewBindings.findChildViewById(rootView, id);
      if (mLv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_status_bar_place_holder;
      View viewStatusBarPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBarPlaceHolder == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups above returned non-null views.
      return new FragmentTaskBeforeClassResultBinding((ConstraintLayout) rootView, animLoading,
          clHeader, icPhotoBorder, ivGrass, ivGrassTop, ivSky, ivTitleBg, mBtnCom, mIvPhoto, mLlBtn,
          mLv, tvTitle, viewStatusBarPlaceHolder);
    }
    // The numeric id becomes its package:type/entry name for the message; an id with no resource
    // name throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
