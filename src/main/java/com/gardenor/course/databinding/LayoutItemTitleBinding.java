/*
 * Binds the layout_item_title layout and gives typed fields for two nested ConstraintLayouts, two
 * ImageViews and three text views. The same bind method serves both a standalone inflation and an
 * include inside another layout: ItemBigScreenGuideBinding calls it with the included view it
 * found. The root ConstraintLayout is exposed both by getRoot and by the itemRoot field.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.basiclib.view.customtextview.Caption1MediumTextView;
import com.gardenor.basiclib.view.customtextview.Caption1RegularTextView;
import com.gardenor.basiclib.view.customtextview.Title3BoldTextView;
import com.gardenor.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLeft;

  /**
   * Refers to the root view, the same instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView ivIconMore;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final ConstraintLayout llTitleMore;

  @NonNull
  public final Caption1MediumTextView tvColorsBgContent;

  @NonNull
  public final Caption1RegularTextView tvItemMore;

  @NonNull
  public final Title3BoldTextView tvItemTitle;

  private LayoutItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeft, @NonNull ConstraintLayout itemRoot,
      @NonNull ImageView ivIconMore, @NonNull ImageView ivItemIcon,
      @NonNull ConstraintLayout llTitleMore, @NonNull Caption1MediumTextView tvColorsBgContent,
      @NonNull Caption1RegularTextView tvItemMore, @NonNull Title3BoldTextView tvItemTitle) {
    this.rootView = rootView;
    this.clLeft = clLeft;
    this.itemRoot = itemRoot;
    this.ivIconMore = ivIconMore;
    this.ivItemIcon = ivItemIcon;
    this.llTitleMore = llTitleMore;
    this.tvColorsBgContent = tvColorsBgContent;
    this.tvItemMore = tvItemMore;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is this layout's own root, which bind casts to
    // ConstraintLayout; attaching afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.cl_left;
      ConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      // Cast directly because itemRoot is the root itself. The cast comes after the cl_left
      // lookup, so a root that is not a ConstraintLayout raises ClassCastException only when
      // cl_left was found.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.iv_icon_more;
      ImageView ivIconMore = ViewBindings.findChildViewById(rootView, id);
      if (ivIconMore == null) {
        break missingId;
      }

      id = R.id.iv_item_icon;
      ImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.ll_title_more;
      ConstraintLayout llTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (llTitleMore == null) {
        break missingId;
      }

      id = R.id.tv_colors_bg_content;
      Caption1MediumTextView tvColorsBgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvColorsBgContent == null) {
        break missingId;
      }

      id = R.id.tv_item_more;
      Caption1RegularTextView tvItemMore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMore == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      Title3BoldTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new LayoutItemTitleBinding((ConstraintLayout) rootView, clLeft, itemRoot, ivIconMore,
          ivItemIcon, llTitleMore, tvColorsBgContent, tvItemMore, tvItemTitle);
    }
    // If tv_item_more is the first absent child, id holds R.id.tv_item_more here and the message
    // ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
