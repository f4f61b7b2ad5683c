/*
 * Binds the common_layout_tips_item layout, a LinearLayout root with a title TextView and a
 * description TextView. inflate creates that layout and passes the root to bind. bind requires
 * both TextViews and throws when either is missing, naming the first one absent.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

public final class TipsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvTipsDescription;

  private TipsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTipTitle,
      @NonNull TextView tvTipsDescription) {
    this.rootView = rootView;
    this.tvTipTitle = tvTipTitle;
    this.tvTipsDescription = tvTipsDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params here. With attachToParent true, the root is added
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_layout_tips_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_description;
      TextView tvTipsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDescription == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view passed to bind is not a
      // LinearLayout, even when both children are found.
      return new TipsItemBinding((LinearLayout) rootView, tvTipTitle, tvTipsDescription);
    }
    // Because id was set before each lookup, it names tv_tips_description if only the second
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
