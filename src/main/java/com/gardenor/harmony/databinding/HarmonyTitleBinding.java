/*
 * Wraps the item_harmony_title layout, a ConstraintLayout root with a RelativeLayout title bar, a
 * BaseTextView title and a divider view. The inflate overloads inflate the layout, optionally
 * attach it, and then call bind. bind finds rl_title, tv_title and v_line in that order and
 * returns the holder only when all three exist; otherwise it throws naming the first absent id.
 */
package com.gardenor.harmony.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.harmony.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HarmonyTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final BaseTextView tvTitle;

  @NonNull
  public final View vLine;

  private HarmonyTitleBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayout rlTitle,
      @NonNull BaseTextView tvTitle, @NonNull View vLine) {
    this.root = root;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HarmonyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HarmonyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards keeps the parent's layout params while letting bind
    // run on the detached root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_harmony_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HarmonyTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine stays an untyped View, so any view class under v_line is accepted without a cast.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups have passed.
      return new HarmonyTitleBinding((ConstraintLayout) rootView, rlTitle, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
