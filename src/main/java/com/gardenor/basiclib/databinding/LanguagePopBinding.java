/*
 * Binds the language_pop layout: a ConstraintLayout root with a back image, a ListView, two texts,
 * a title RelativeLayout, a divider view and a Space. bind looks up seven child ids in order and
 * builds the object if all of them exist. Otherwise it throws, naming the first absent id.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class LanguagePopBinding implements ViewBinding {
  /**
   * Root of the bound tree; only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ListView lv;

  @NonNull
  public final BaseTextView tvOk;

  @NonNull
  public final BaseTextView tvTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Declared as plain View, so any view type in the layout under view_divide is accepted without a
   * cast failure.
   */
  @NonNull
  public final View viewDivide;

  /**
   * Space comes from androidx.legacy, not android.widget; the layout element must be that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space viewNavBarDivide;

  /**
   * Parameter names differ from field names. Each parameter is assigned by position, so the
   * argument order in bind is what decides which field gets which view.
   */
  private LanguagePopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvBack,
      @NonNull ListView mLv, @NonNull BaseTextView mTvOk, @NonNull BaseTextView mTvTitle,
      @NonNull RelativeLayout rlTitle, @NonNull View viewDivide, @NonNull Space viewNavBarDivide) {
    this.rootView = rootView;
    this.ivBack = mIvBack;
    this.lv = mLv;
    this.tvOk = mTvOk;
    this.tvTitle = mTvTitle;
    this.rlTitle = rlTitle;
    this.viewDivide = viewDivide;
    this.viewNavBarDivide = viewNavBarDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root to parent only when attachToParent is true; parent must
   * be non-null in that case.
   */
  @NonNull
  public static LanguagePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order of the ids below. If mTvOk and rl_title are both absent, mTvOk is
   * reported.
   */
  @NonNull
  public static LanguagePopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mIvBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mLv;
      ListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.mTvOk;
      BaseTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      id = R.id.view_nav_bar_divide;
      Space viewNavBarDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewNavBarDivide == null) {
        break missingId;
      }

      return new LanguagePopBinding((ConstraintLayout) rootView, ivBack, lv, tvOk, tvTitle, rlTitle,
          viewDivide, viewNavBarDivide);
    }
    // Converts the failing numeric id into its resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
