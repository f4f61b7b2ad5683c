/*
 * Binds the level card layout R.layout.item_level_card to typed fields. inflate builds the tree
 * and calls bind. bind uses the root itself as itemRoot, then looks up the arrow image and the
 * level name by id, throwing if either is missing. getRoot and itemRoot therefore return the same
 * view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ecstudy.R;

public final class ItemLevelCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind stores the cast root here instead of finding a
   * child.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView ivLevelCardBottomArrow;

  @NonNull
  public final TextView tvLevelName;

  private ItemLevelCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRoot, @NonNull ImageView ivLevelCardBottomArrow,
      @NonNull TextView tvLevelName) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivLevelCardBottomArrow = ivLevelCardBottomArrow;
    this.tvLevelName = tvLevelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params. Whether to attach is decided below.
    View root = inflater.inflate(R.layout.item_level_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is taken before any lookup and needs no id check. A root that is not a
      // ConstraintLayout throws ClassCastException here, before either child is searched.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      // id is first set here. Every break comes after an assignment, so the exception path can
      // always read id.
      id = R.id.iv_level_card_bottom_arrow;
      ImageView ivLevelCardBottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelCardBottomArrow == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      return new ItemLevelCardBinding((ConstraintLayout) rootView, itemRoot, ivLevelCardBottomArrow,
          tvLevelName);
    }
    // If tv_level_name is missing but the arrow exists, id holds R.id.tv_level_name and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
