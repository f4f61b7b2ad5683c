/*
 * Wraps the popuwindow_more_menu layout, a RelativeLayout root holding a top arrow image and a
 * RecyclerView. The inflate overloads inflate and optionally attach the root, then call bind. bind
 * requires iv_arrow_top and then recycler_view, and throws naming whichever id is missing first.
 */
package com.gardenor.harmony.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.harmony.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupMoreMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Bound from the id iv_arrow_top, so the field name and the layout id differ.
   */
  @NonNull
  public final ImageView arrowTop;

  /**
   * Only the view reference is held; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private PopupMoreMenuBinding(@NonNull RelativeLayout root, @NonNull ImageView arrowTop,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.arrowTop = arrowTop;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps layout params from
    // parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.popuwindow_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMoreMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow_top;
      ImageView arrowTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new PopupMoreMenuBinding((RelativeLayout) rootView, arrowTop, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
