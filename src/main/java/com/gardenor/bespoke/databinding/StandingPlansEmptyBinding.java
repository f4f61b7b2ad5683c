/*
 * Binds layout_standing_plans_empty, a ConstraintLayout whose children include two BaseTextViews,
 * two ImageViews and a LinearLayout. inflate creates the tree and delegates to bind. bind
 * validates five children by id, in field order, and takes the root itself as the sixth reference
 * without a lookup. A missing child aborts binding with a NullPointerException naming its
 * resource.
 */
package com.gardenor.bespoke.databinding;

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

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

/**
 * 无计划展示无计划时的UI
 */
public final class StandingPlansEmptyBinding implements ViewBinding {
  /**
   * Returned by getRoot; held privately, so callers reach it through the ViewBinding interface or
   * through the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTextView btnContact;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Refers to the same view as rootView, so getRoot() and this field are interchangeable; it is
   * not a child of the layout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout llBtnContact;

  @NonNull
  public final BaseTextView tvTips;

  private StandingPlansEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTextView btnContact, @NonNull ImageView ivArrow, @NonNull ImageView ivEmpty,
      @NonNull ConstraintLayout root, @NonNull LinearLayout llBtnContact,
      @NonNull BaseTextView tvTips) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.ivArrow = ivArrow;
    this.ivEmpty = ivEmpty;
    this.root = root;
    this.llBtnContact = llBtnContact;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingPlansEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingPlansEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view held here ends up as both rootView and the root field once bind succeeds;
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_standing_plans_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingPlansEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_contact;
      BaseTextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // Taken from rootView itself between lookups, so it can never be reported as missing; only a
      // root that is not a ConstraintLayout fails, through this cast.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.ll_btn_contact;
      LinearLayout llBtnContact = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContact == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      BaseTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // root and the first constructor argument are the same object, cast twice.
      return new StandingPlansEmptyBinding((ConstraintLayout) rootView, btnContact, ivArrow, ivEmpty,
          root, llBtnContact, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
