/*
 * Binds the view_bookquiz_pic layout: a ConstraintLayout root holding a Lottie animation view, a
 * CustomShadowLayout, a RoundImageView and a status ImageView. inflate builds the tree and hands
 * the root to bind. bind finds the four children by id, in that order, and either returns the
 * binding or throws naming the first one missing. itemRoot is the root itself, so it is the same
 * object that getRoot returns.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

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
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.RoundImageView;
import com.gardenor.raccoon.common.view.shadow.CustomShadowLayout;

public final class ViewBookquizPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LottieAnimationView, so the view at book_quiz_pic_item_right must be one. Any other
   * type fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView bookQuizPicItemRight;

  @NonNull
  public final CustomShadowLayout quizLeftCenterCl;

  @NonNull
  public final RoundImageView quizPicIv;

  @NonNull
  public final ImageView quizPicStatusIv;

  /**
   * Same object as rootView, taken by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  private ViewBookquizPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView bookQuizPicItemRight,
      @NonNull CustomShadowLayout quizLeftCenterCl, @NonNull RoundImageView quizPicIv,
      @NonNull ImageView quizPicStatusIv, @NonNull ConstraintLayout itemRoot) {
    this.rootView = rootView;
    this.bookQuizPicItemRight = bookQuizPicItemRight;
    this.quizLeftCenterCl = quizLeftCenterCl;
    this.quizPicIv = quizPicIv;
    this.quizPicStatusIv = quizPicStatusIv;
    this.itemRoot = itemRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookquizPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookquizPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated view itself is returned; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.view_bookquiz_pic, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookquizPicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.book_quiz_pic_item_right;
      LottieAnimationView bookQuizPicItemRight = ViewBindings.findChildViewById(rootView, id);
      if (bookQuizPicItemRight == null) {
        break missingId;
      }

      id = R.id.quiz_left_center_cl;
      CustomShadowLayout quizLeftCenterCl = ViewBindings.findChildViewById(rootView, id);
      if (quizLeftCenterCl == null) {
        break missingId;
      }

      id = R.id.quiz_pic_iv;
      RoundImageView quizPicIv = ViewBindings.findChildViewById(rootView, id);
      if (quizPicIv == null) {
        break missingId;
      }

      id = R.id.quiz_pic_status_iv;
      ImageView quizPicStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (quizPicStatusIv == null) {
        break missingId;
      }

      // The root is cast rather than searched, because findChildViewById only looks beneath it. A
      // root that is not a ConstraintLayout throws ClassCastException here, after all four
      // lookups.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      return new ViewBookquizPicBinding((ConstraintLayout) rootView, bookQuizPicItemRight,
          quizLeftCenterCl, quizPicIv, quizPicStatusIv, itemRoot);
    }
    // Produces a name such as package:id/quiz_pic_iv for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
