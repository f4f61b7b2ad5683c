/*
 * Binds the fragment_teacher_rec layout, whose root is a ConstraintLayout, to sixteen typed
 * fields. Fifteen are child views found by ID, and the sixteenth, root, exposes the root view
 * itself a second time. inflate creates the view tree and passes its root to bind. bind walks the
 * IDs in a fixed order, casts the root partway through, and builds the object only when every
 * lookup succeeded; otherwise it throws with the first missing ID's resource name.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.StarView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.view.PlayVoiceView;

public final class TeacherRecBinding implements ViewBinding {
  /**
   * Same object as the public root field; this private copy backs getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.iv_bookClass_star, the only ID in this binding with an uppercase letter.
   */
  @NonNull
  public final StarView ivBookClassStar;

  @NonNull
  public final WebImageView ivEvalutePhoto;

  @NonNull
  public final ImageView ivQuestionMark;

  /**
   * Typed as LottieAnimationView, so the view at iv_tea_collect must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivTeaCollect;

  @NonNull
  public final WebImageView ivTeacherPhoto;

  @NonNull
  public final PlayVoiceView ivTeadetailIntroduce;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so root and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BaseTextView tvBespoke;

  @NonNull
  public final BaseTextView tvCollectNum;

  @NonNull
  public final BaseTextView tvEvaluteInfo;

  @NonNull
  public final BaseTextView tvSelectedEvaluteTitle;

  /**
   * Typed as SequentialLayout rather than a text view, and bound from R.id.tv_tags.
   */
  @NonNull
  public final SequentialLayout tvTags;

  @NonNull
  public final BaseTextView tvTeadetailName;

  @NonNull
  public final BaseTextView tvTeadtailLike;

  @NonNull
  public final BaseTextView tvTeadtailLikeText;

  @NonNull
  public final BaseTextView tvUserComment;

  private TeacherRecBinding(@NonNull ConstraintLayout rootView, @NonNull StarView ivBookClassStar,
      @NonNull WebImageView ivEvalutePhoto, @NonNull ImageView ivQuestionMark,
      @NonNull LottieAnimationView ivTeaCollect, @NonNull WebImageView ivTeacherPhoto,
      @NonNull PlayVoiceView ivTeadetailIntroduce, @NonNull ConstraintLayout root,
      @NonNull BaseTextView tvBespoke, @NonNull BaseTextView tvCollectNum,
      @NonNull BaseTextView tvEvaluteInfo, @NonNull BaseTextView tvSelectedEvaluteTitle,
      @NonNull SequentialLayout tvTags, @NonNull BaseTextView tvTeadetailName,
      @NonNull BaseTextView tvTeadtailLike, @NonNull BaseTextView tvTeadtailLikeText,
      @NonNull BaseTextView tvUserComment) {
    this.rootView = rootView;
    this.ivBookClassStar = ivBookClassStar;
    this.ivEvalutePhoto = ivEvalutePhoto;
    this.ivQuestionMark = ivQuestionMark;
    this.ivTeaCollect = ivTeaCollect;
    this.ivTeacherPhoto = ivTeacherPhoto;
    this.ivTeadetailIntroduce = ivTeadetailIntroduce;
    this.root = root;
    this.tvBespoke = tvBespoke;
    this.tvCollectNum = tvCollectNum;
    this.tvEvaluteInfo = tvEvaluteInfo;
    this.tvSelectedEvaluteTitle = tvSelectedEvaluteTitle;
    this.tvTags = tvTags;
    this.tvTeadetailName = tvTeadetailName;
    this.tvTeadtailLike = tvTeadtailLike;
    this.tvTeadtailLikeText = tvTeadtailLikeText;
    this.tvUserComment = tvUserComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherRecBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which never touches parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here, so parent only supplies layout params; attachment,
    // when requested, happens with addView below, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_teacher_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherRecBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_bookClass_star;
      StarView ivBookClassStar = ViewBindings.findChildViewById(rootView, id);
      if (ivBookClassStar == null) {
        break missingId;
      }

      id = R.id.iv_evalute_photo;
      WebImageView ivEvalutePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivEvalutePhoto == null) {
        break missingId;
      }

      id = R.id.iv_question_mark;
      ImageView ivQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMark == null) {
        break missingId;
      }

      id = R.id.iv_tea_collect;
      LottieAnimationView ivTeaCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivTeaCollect == null) {
        break missingId;
      }

      id = R.id.iv_teacher_photo;
      WebImageView ivTeacherPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherPhoto == null) {
        break missingId;
      }

      id = R.id.iv_teadetail_introduce;
      PlayVoiceView ivTeadetailIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (ivTeadetailIntroduce == null) {
        break missingId;
      }

      // The root is cast here, between the image lookups and the text lookups. A root that is not
      // a ConstraintLayout therefore throws ClassCastException before the later IDs are checked,
      // while a missing earlier ID is still reported first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_bespoke;
      BaseTextView tvBespoke = ViewBindings.findChildViewById(rootView, id);
      if (tvBespoke == null) {
        break missingId;
      }

      id = R.id.tv_collect_num;
      BaseTextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_evalute_info;
      BaseTextView tvEvaluteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluteInfo == null) {
        break missingId;
      }

      id = R.id.tv_selected_evalute_title;
      BaseTextView tvSelectedEvaluteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedEvaluteTitle == null) {
        break missingId;
      }

      // tv_tags sits among the text views in lookup order, so a missing tv_tags is reported ahead
      // of a missing tv_teadetail_name.
      id = R.id.tv_tags;
      SequentialLayout tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_teadetail_name;
      BaseTextView tvTeadetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeadetailName == null) {
        break missingId;
      }

      id = R.id.tv_teadtail_like;
      BaseTextView tvTeadtailLike = ViewBindings.findChildViewById(rootView, id);
      if (tvTeadtailLike == null) {
        break missingId;
      }

      id = R.id.tv_teadtail_like_text;
      BaseTextView tvTeadtailLikeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTeadtailLikeText == null) {
        break missingId;
      }

      id = R.id.tv_user_comment;
      BaseTextView tvUserComment = ViewBindings.findChildViewById(rootView, id);
      if (tvUserComment == null) {
        break missingId;
      }

      // rootView is cast again for the private field; it is the same object already stored in
      // root.
      return new TeacherRecBinding((ConstraintLayout) rootView, ivBookClassStar, ivEvalutePhoto,
          ivQuestionMark, ivTeaCollect, ivTeacherPhoto, ivTeadetailIntroduce, root, tvBespoke,
          tvCollectNum, tvEvaluteInfo, tvSelectedEvaluteTitle, tvTags, tvTeadetailName,
          tvTeadtailLike, tvTeadtailLikeText, tvUserComment);
    }
    // Reached only through break, with id at the first failed lookup. For example, if
    // iv_question_mark and tv_user_comment are both absent, the message names iv_question_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
