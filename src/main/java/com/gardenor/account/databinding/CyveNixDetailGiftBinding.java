/*
 * Binds the item_gift_package_detail_gift layout, whose root is a ConstraintLayout: inflate builds
 * the view tree and bind collects an ImageView, a ShapeableImageView and a BaseTextView into one
 * holder. The three views are looked up in field order, and all of them are required.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class CyveNixDetailGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconPlay;

  @NonNull
  public final ShapeableImageView ivItemIcon;

  @NonNull
  public final BaseTextView tvItemName;

  private CyveNixDetailGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconPlay, @NonNull ShapeableImageView ivItemIcon,
      @NonNull BaseTextView tvItemName) {
    this.rootView = rootView;
    this.ivIconPlay = ivIconPlay;
    this.ivItemIcon = ivItemIcon;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CyveNixDetailGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CyveNixDetailGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the new root receives layout params that fit that parent; the
    // explicit addView decides whether the root is attached.
    View root = inflater.inflate(R.layout.item_gift_package_detail_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CyveNixDetailGiftBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id left
    // at the failing view's id.
    missingId: {
      id = R.id.iv_icon_play;
      ImageView ivIconPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPlay == null) {
        break missingId;
      }

      id = R.id.iv_item_icon;
      ShapeableImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      BaseTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CyveNixDetailGiftBinding((ConstraintLayout) rootView, ivIconPlay, ivItemIcon,
          tvItemName);
    }
    // getResourceName yields a package:type/name string, so a missing tv_item_name gives a message
    // ending in id/tv_item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
