/*
 * Holds typed references to the views of the common_dialog_new_user_permit layout: a
 * ConstraintLayout root, a RelativeLayout, an ImageView and four TextViews. Both inflate methods
 * end in bind, which finds every child by id before calling the private constructor. Callers may
 * also pass an already inflated root to bind. Because bind is the only path to the constructor,
 * every public field of a returned binding is non-null, and a layout that lacks any of the six ids
 * fails when bound, not when a field is first used.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.raccoon.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PermitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlTmp;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView allowTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView refuseTv;

  @NonNull
  public final TextView titleTv;

  private PermitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout rlTmp,
      @NonNull ImageView bgIv, @NonNull TextView allowTv, @NonNull TextView contentTv,
      @NonNull TextView refuseTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.rlTmp = rlTmp;
    this.bgIv = bgIv;
    this.allowTv = allowTv;
    this.contentTv = contentTv;
    this.refuseTv = refuseTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // caller must add the returned root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so only the flag below decides attachment. Parent
    // is still passed so the root's layout params are built for that container. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.common_dialog_new_user_permit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermitDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in the order below and stop at the first null. If both tv_allow and tv_title
      // are missing, only tv_allow is named in the error.
      id = R.id.rl_tmp;
      RelativeLayout rlTmp = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTmp == null) {
        break missingId;
      }

      id = R.id.tmp_bg_iv;
      ImageView bgIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.tv_allow;
      TextView allowTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (allowTv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView refuseTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refuseTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById only searches below
      // rootView. A root that is not a ConstraintLayout throws ClassCastException here.
      return new PermitDialogBinding((ConstraintLayout) rootView, rlTmp, bgIv, allowTv, contentTv,
          refuseTv, titleTv);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
