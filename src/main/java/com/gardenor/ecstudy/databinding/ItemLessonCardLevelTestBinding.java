/*
 * Binds the views of the level-test lesson card layout to typed fields, so callers can reach them
 * without repeated id lookups. Both inflate overloads build the view tree from
 * R.layout.item_lesson_card_level_test and pass its root to bind. bind looks up nine required
 * children by id and then calls the private constructor. A missing child makes bind throw, so
 * every public field of a binding that exists is non-null.
 */
package com.gardenor.ecstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ecstudy.R;
import com.gardenor.ecstudy.view.TouchAnimationLayout;

public final class ItemLessonCardLevelTestBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space cardSpace;

  @NonNull
  public final TouchAnimationLayout clLevelTest;

  @NonNull
  public final ConstraintLayout clUnitTitleCard;

  @NonNull
  public final ConstraintLayout clUnitTitleCardAll;

  @NonNull
  public final ImageView ivLevelTestFinish;

  @NonNull
  public final ImageView ivLevelTestIcon;

  @NonNull
  public final TextView tvLevelTestDes;

  @NonNull
  public final TextView tvLevelTestTitle;

  @NonNull
  public final View viewCardLeftBottomBg;

  private ItemLessonCardLevelTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space cardSpace, @NonNull TouchAnimationLayout clLevelTest,
      @NonNull ConstraintLayout clUnitTitleCard, @NonNull ConstraintLayout clUnitTitleCardAll,
      @NonNull ImageView ivLevelTestFinish, @NonNull ImageView ivLevelTestIcon,
      @NonNull TextView tvLevelTestDes, @NonNull TextView tvLevelTestTitle,
      @NonNull View viewCardLeftBottomBg) {
    this.rootView = rootView;
    this.cardSpace = cardSpace;
    this.clLevelTest = clLevelTest;
    this.clUnitTitleCard = clUnitTitleCard;
    this.clUnitTitleCardAll = clUnitTitleCardAll;
    this.ivLevelTestFinish = ivLevelTestFinish;
    this.ivLevelTestIcon = ivLevelTestIcon;
    this.tvLevelTestDes = tvLevelTestDes;
    this.tvLevelTestTitle = tvLevelTestTitle;
    this.viewCardLeftBottomBg = viewCardLeftBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonCardLevelTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonCardLevelTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, and false stops the
    // inflater from attaching it. Attaching is done by hand below, so bind always gets the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.item_lesson_card_level_test, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonCardLevelTestBinding bind(@NonNull View rootView) {
    // id is always set to the id of the lookup being tried. If a lookup fails, the code after the
    // block can read which view was missing.
    int id;
    // Each lookup that returns null breaks out of this labeled block. The block returns only when
    // all nine views are found, so leaving it means a required view is absent.
    missingId: {
      id = R.id.card_space;
      Space cardSpace = ViewBindings.findChildViewById(rootView, id);
      if (cardSpace == null) {
        break missingId;
      }

      id = R.id.cl_level_test;
      TouchAnimationLayout clLevelTest = ViewBindings.findChildViewById(rootView, id);
      if (clLevelTest == null) {
        break missingId;
      }

      id = R.id.cl_unit_title_card;
      ConstraintLayout clUnitTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (clUnitTitleCard == null) {
        break missingId;
      }

      id = R.id.cl_unit_title_card_all;
      ConstraintLayout clUnitTitleCardAll = ViewBindings.findChildViewById(rootView, id);
      if (clUnitTitleCardAll == null) {
        break missingId;
      }

      id = R.id.iv_level_test_finish;
      ImageView ivLevelTestFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelTestFinish == null) {
        break missingId;
      }

      id = R.id.iv_level_test_icon;
      ImageView ivLevelTestIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelTestIcon == null) {
        break missingId;
      }

      id = R.id.tv_level_test_des;
      TextView tvLevelTestDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTestDes == null) {
        break missingId;
      }

      id = R.id.tv_level_test_title;
      TextView tvLevelTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTestTitle == null) {
        break missingId;
      }

      id = R.id.view_card_left_bottom_bg;
      View viewCardLeftBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCardLeftBottomBg == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top-level view must be a
      // ConstraintLayout.
      return new ItemLessonCardLevelTestBinding((ConstraintLayout) rootView, cardSpace, clLevelTest,
          clUnitTitleCard, clUnitTitleCardAll, ivLevelTestFinish, ivLevelTestIcon, tvLevelTestDes,
          tvLevelTestTitle, viewCardLeftBottomBg);
    }
    // getResourceName turns the numeric id into a readable name for the message. For example, if
    // tv_level_test_des is absent, the first six lookups succeed and id still holds
    // R.id.tv_level_test_des, so the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
