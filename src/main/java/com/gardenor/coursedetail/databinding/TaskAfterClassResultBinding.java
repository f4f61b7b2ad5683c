/*
 * Binds the fragment_task_after_class_result layout, a ConstraintLayout root with nineteen
 * children, into one object with a public final field for each. The children include a Lottie
 * animation view, background images, a header container, a photo, a button row and several
 * CustomTextView counters and labels. inflate builds the view tree and calls bind, which finds
 * every child in a fixed order and throws on the first one it cannot find. The binding only holds
 * references; playing the animation or setting text is the caller's work.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CustomTextView;
import com.gardenor.coursedetail.view.RecycleImageView;

public final class TaskAfterClassResultBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only a reference is kept; nothing here starts, stops or loads the animation.
   */
  @NonNull
  public final LottieAnimationView animLoading;

  /**
   * A ConstraintLayout nested under the ConstraintLayout root; the lookup searches beneath the
   * root, so nested containers are found the same way as leaf views.
   */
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

  @NonNull
  public final LinearLayout llContent;

  /**
   * Ten fields from btnCom through tvWordNum come from ids that start with a lowercase m, such as
   * mBtnCom, and drop that letter in the field name.
   */
  @NonNull
  public final CustomTextView btnCom;

  @NonNull
  public final RecycleImageView ivPhoto;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvHint;

  @NonNull
  public final CustomTextView tvSentenceNum;

  @NonNull
  public final CustomTextView tvSumSentence;

  @NonNull
  public final CustomTextView tvSumTask;

  @NonNull
  public final CustomTextView tvSumWord;

  @NonNull
  public final CustomTextView tvWordNum;

  /**
   * Typed as plain View, so the id view_status_bar_place_holder may be on any view class.
   */
  @NonNull
  public final View viewStatusBarPlaceHolder;

  /**
   * Private; the nineteen references are stored only after bind has found each one, so none of the
   * fields is ever null.
   */
  private TaskAfterClassResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animLoading, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView icPhotoBorder, @NonNull ImageView ivGrass, @NonNull ImageView ivGrassTop,
      @NonNull ImageView ivSky, @NonNull ImageView ivTitleBg, @NonNull LinearLayout llContent,
      @NonNull CustomTextView btnCom, @NonNull RecycleImageView ivPhoto,
      @NonNull LinearLayout llBtn, @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvHint,
      @NonNull CustomTextView tvSentenceNum, @NonNull CustomTextView tvSumSentence,
      @NonNull CustomTextView tvSumTask, @NonNull CustomTextView tvSumWord,
      @NonNull CustomTextView tvWordNum, @NonNull View viewStatusBarPlaceHolder) {
    this.rootView = rootView;
    this.animLoading = animLoading;
    this.clHeader = clHeader;
    this.icPhotoBorder = icPhotoBorder;
    this.ivGrass = ivGrass;
    this.ivGrassTop = ivGrassTop;
    this.ivSky = ivSky;
    this.ivTitleBg = ivTitleBg;
    this.llContent = llContent;
    this.btnCom = btnCom;
    this.ivPhoto = ivPhoto;
    this.llBtn = llBtn;
    this.tvDesc = tvDesc;
    this.tvHint = tvHint;
    this.tvSentenceNum = tvSentenceNum;
    this.tvSumSentence = tvSumSentence;
    this.tvSumTask = tvSumTask;
    this.tvSumWord = tvSumWord;
    this.tvWordNum = tvWordNum;
    this.viewStatusBarPlaceHolder = viewStatusBarPlaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskAfterClassResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskAfterClassResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater for layout params only; attaching happens below when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_task_after_class_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskAfterClassResultBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its id.
    int id;
    // Lookups run in declaration order and the first null ends the search. If both mIvPhoto and
    // mTvHint are missing, only mIvPhoto is reported, because it is tried earlier and the break
    // skips every later lookup.
    missingId: {
      id = R.id.anim_loading;
      // The generic lookup's result is checked against the local's type on assignment, so a view
      // with this id that is not a LottieAnimationView throws ClassCastException rather than
      // breaking out.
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

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mBtnCom;
      CustomTextView btnCom = ViewBindings.findChildViewById(rootView, id);
      if (btnCom == null) {
        break missingId;
      }

      id = R.id.mIvPhoto;
      RecycleImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.mLlBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.mTvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.mTvHint;
      CustomTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.mTvSentenceNum;
      CustomTextView tvSentenceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceNum == null) {
        break missingId;
      }

      id = R.id.mTvSumSentence;
      CustomTextView tvSumSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSumSentence == null) {
        break missingId;
      }

      id = R.id.mTvSumTask;
      CustomTextView tvSumTask = ViewBindings.findChildViewById(rootView, id);
      if (tvSumTask == null) {
        break missingId;
      }

      id = R.id.mTvSumWord;
      CustomTextView tvSumWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSumWord == null) {
        break missingId;
      }

      id = R.id.mTvWordNum;
      CustomTextView tvWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNum == null) {
        break missingId;
      }

      id = R.id.view_status_bar_place_holder;
      View viewStatusBarPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBarPlaceHolder == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new TaskAfterClassResultBinding((ConstraintLayout) rootView, animLoading, clHeader,
          icPhotoBorder, ivGrass, ivGrassTop, ivSky, ivTitleBg, llContent, btnCom, ivPhoto, llBtn,
          tvDesc, tvHint, tvSentenceNum, tvSumSentence, tvSumTask, tvSumWord, tvWordNum,
          viewStatusBarPlaceHolder);
    }
    // id is the first id whose lookup failed, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
