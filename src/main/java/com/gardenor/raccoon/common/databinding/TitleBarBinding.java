/*
 * Binds the common_layout_title_bar layout: a ConstraintLayout root with an ImageView at
 * common_iv_top_left and a TextView at common_tv_middle_title. The inflate overloads inflate that
 * layout and delegate to bind. bind finds both children in that order and either returns the
 * binding or throws for the first one missing.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView commonIvTopLeft;

  @NonNull
  public final TextView commonTvMiddleTitle;

  private TitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView commonIvTopLeft,
      @NonNull TextView commonTvMiddleTitle) {
    this.rootView = rootView;
    this.commonIvTopLeft = commonIvTopLeft;
    this.commonTvMiddleTitle = commonTvMiddleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout params are left for whoever
    // adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach; the root is added by addView below only when asked, so
    // it is never added twice.
    View root = inflater.inflate(R.layout.common_layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.common_iv_top_left;
      ImageView commonIvTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (commonIvTopLeft == null) {
        break missingId;
      }

      id = R.id.common_tv_middle_title;
      TextView commonTvMiddleTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTvMiddleTitle == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null, which is what lets the fields carry
      // @NonNull.
      return new TitleBarBinding((ConstraintLayout) rootView, commonIvTopLeft, commonTvMiddleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
