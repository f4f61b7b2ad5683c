/*
 * Binds the item_grid_time layout: a ConstraintLayout root holding a selection marker image and a
 * text label. Callers reach it either by inflating through inflate or by passing an existing view
 * to bind. bind resolves the two children by id in a fixed order and throws a NullPointerException
 * naming the first one absent, so a returned binding never carries a null child.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.bespoke.R;

/**
 * 时间网格选项
 */
public final class GridTimeBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by an id lookup, so
   * this field and getRoot always match.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout container;

  @androidx.annotation.NonNull
  public final ImageView ivSelectedLabel;

  @androidx.annotation.NonNull
  public final TextView tvContent;

  private GridTimeBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout container, @androidx.annotation.NonNull ImageView ivSelectedLabel,
      @androidx.annotation.NonNull TextView tvContent) {
    this.rootView = rootView;
    this.container = container;
    this.ivSelectedLabel = ivSelectedLabel;
    this.tvContent = tvContent;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GridTimeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GridTimeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only shapes the layout params; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_grid_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GridTimeBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // There is no lookup here, so container can never be the id reported as missing; a root that
      // is not a ConstraintLayout fails this cast before any child is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_selected_label;
      ImageView ivSelectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedLabel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new GridTimeBinding((ConstraintLayout) rootView, container, ivSelectedLabel,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
