/*
 * Binds a scrolling game card, a LinearLayout root with a cover ImageView and a
 * SubheadlineSemiboldTextView title, kept as public final fields. Both inflate overloads lead to
 * bind, which finds the two children by id and throws a NullPointerException naming the first one
 * missing before the private constructor runs.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.customtextview.SubheadlineSemiboldTextView;
import com.gardenor.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollGameCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGameCover;

  @NonNull
  public final SubheadlineSemiboldTextView tvGameTitle;

  private ScrollGameCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGameCover,
      @NonNull SubheadlineSemiboldTextView tvGameTitle) {
    this.rootView = rootView;
    this.ivGameCover = ivGameCover;
    this.tvGameTitle = tvGameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollGameCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the card's own root is returned; it is added to the parent below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scroll_game_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollGameCardBinding bind(@NonNull View rootView) {
    // id holds whichever lookup ran last; if the cover is missing, the title is never searched and
    // the message names iv_game_cover.
    int id;
    missingId: {
      id = R.id.iv_game_cover;
      ImageView ivGameCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGameCover == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      SubheadlineSemiboldTextView tvGameTitle =
          (SubheadlineSemiboldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ScrollGameCardBinding((LinearLayout) rootView, ivGameCover, tvGameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
