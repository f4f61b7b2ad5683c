/*
 * Wraps an inflated layout_quiz_page_pic_voice_item layout: a ConstraintLayout root with eight
 * children looked up by id, among them a CustomShadowLayout, a RoundImageView, a VoiceGroup and a
 * Guideline. Either inflate overload produces the view, and bind resolves the eight ids in a fixed
 * order. bind throws NullPointerException naming the first missing one, so a built binding never
 * holds null. rootAlias and getRoot return the same root object.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.gardenor.daltenix.customview.quiz.VoiceGroup;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.RoundImageView;
import com.gardenor.raccoon.common.view.shadow.CustomShadowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuizPagePicVoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomShadowLayout quizLeftCenterCl;

  @NonNull
  public final TextView quizLeftName;

  @NonNull
  public final ConstraintLayout quizLeftRootCl;

  @NonNull
  public final ImageView quizPageTitlePlayIv;

  @NonNull
  public final RoundImageView quizPicIv;

  @NonNull
  public final ConstraintLayout quizRightRoot;

  @NonNull
  public final VoiceGroup quizRightVoiceGroup;

  @NonNull
  public final ConstraintLayout rootAlias;

  /**
   * A Guideline is a ConstraintLayout helper with no drawn content. It is still required, and a
   * layout without root_guideline fails to bind.
   */
  @NonNull
  public final Guideline rootGuideline;

  /**
   * Parameter order must match the call in bind. With four ConstraintLayout parameters, a swapped
   * argument compiles but puts the wrong view in a field.
   */
  private QuizPagePicVoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomShadowLayout quizLeftCenterCl, @NonNull TextView quizLeftName,
      @NonNull ConstraintLayout quizLeftRootCl, @NonNull ImageView quizPageTitlePlayIv,
      @NonNull RoundImageView quizPicIv, @NonNull ConstraintLayout quizRightRoot,
      @NonNull VoiceGroup quizRightVoiceGroup, @NonNull ConstraintLayout rootAlias,
      @NonNull Guideline rootGuideline) {
    this.rootView = rootView;
    this.quizLeftCenterCl = quizLeftCenterCl;
    this.quizLeftName = quizLeftName;
    this.quizLeftRootCl = quizLeftRootCl;
    this.quizPageTitlePlayIv = quizPageTitlePlayIv;
    this.quizPicIv = quizPicIv;
    this.quizRightRoot = quizRightRoot;
    this.quizRightVoiceGroup = quizRightVoiceGroup;
    this.rootAlias = rootAlias;
    this.rootGuideline = rootGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizPagePicVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizPagePicVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent. addView attaches
    // it afterwards only on request.
    View root = inflater.inflate(R.layout.layout_quiz_page_pic_voice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizPagePicVoiceItemBinding bind(@NonNull View rootView) {
    // Every lookup writes its id first, so after a break id identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.quiz_left_center_cl;
      CustomShadowLayout quizLeftCenterCl = ViewBindings.findChildViewById(rootView, id);
      if (quizLeftCenterCl == null) {
        break missingId;
      }

      id = R.id.quiz_left_name;
      TextView quizLeftName = ViewBindings.findChildViewById(rootView, id);
      if (quizLeftName == null) {
        break missingId;
      }

      id = R.id.quiz_left_root_cl;
      ConstraintLayout quizLeftRootCl = ViewBindings.findChildViewById(rootView, id);
      if (quizLeftRootCl == null) {
        break missingId;
      }

      id = R.id.quiz_page_title_play_iv;
      ImageView quizPageTitlePlayIv = ViewBindings.findChildViewById(rootView, id);
      if (quizPageTitlePlayIv == null) {
        break missingId;
      }

      id = R.id.quiz_pic_iv;
      RoundImageView quizPicIv = ViewBindings.findChildViewById(rootView, id);
      if (quizPicIv == null) {
        break missingId;
      }

      id = R.id.quiz_right_root;
      ConstraintLayout quizRightRoot = ViewBindings.findChildViewById(rootView, id);
      if (quizRightRoot == null) {
        break missingId;
      }

      id = R.id.quiz_right_voice_group;
      VoiceGroup quizRightVoiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (quizRightVoiceGroup == null) {
        break missingId;
      }

      // rootAlias is cast before the root_guideline lookup. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, even when the guideline is also missing.
      ConstraintLayout rootAlias = (ConstraintLayout) rootView;

      // root_guideline is checked last. If it and quiz_pic_iv were both absent, the message would
      // name quiz_pic_iv.
      id = R.id.root_guideline;
      Guideline rootGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rootGuideline == null) {
        break missingId;
      }

      return new QuizPagePicVoiceItemBinding((ConstraintLayout) rootView, quizLeftCenterCl,
          quizLeftName, quizLeftRootCl, quizPageTitlePlayIv, quizPicIv, quizRightRoot,
          quizRightVoiceGroup, rootAlias, rootGuideline);
    }
    // Reached only through a break from the block above. The id becomes its resource name for the
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
