/*
 * Binds the diligent-student award card layout, whose root is a FrameLayout, to typed fields for
 * its title row, color block, divider line and custom top and bottom item views. inflate builds
 * the tree and hands its root to bind. bind finds seven required children by ID, in a fixed order,
 * and stops at the first one missing. On success it returns a binding holding every view. On
 * failure it throws a NullPointerException carrying the missing view's resource name.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;
import com.gardenor.course.diligentaward.view.ItemDiligentStudentAwardBottomView;
import com.gardenor.course.diligentaward.view.ItemDiligentStudentAwardTopView;

public final class ItemDiligentStudentWardCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View colorBlock;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llCardTitle;

  @NonNull
  public final ItemDiligentStudentAwardBottomView mItemBottomView;

  @NonNull
  public final ItemDiligentStudentAwardTopView mItemTopView;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final BaseTextView tvTagerTitle;

  /**
   * The constructor's last parameter, vColorBlock, is stored in colorBlock, and its value comes
   * from the v_color_block ID. The other parameters map to fields of the same name.
   */
  private ItemDiligentStudentWardCardBinding(@NonNull FrameLayout rootView,
      @NonNull View lineView, @NonNull LinearLayout llCardTitle,
      @NonNull ItemDiligentStudentAwardBottomView mItemBottomView,
      @NonNull ItemDiligentStudentAwardTopView mItemTopView, @NonNull RelativeLayout rlItem,
      @NonNull BaseTextView tvTagerTitle, @NonNull View vColorBlock) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.llCardTitle = llCardTitle;
    this.mItemBottomView = mItemBottomView;
    this.mItemTopView = mItemTopView;
    this.rlItem = rlItem;
    this.tvTagerTitle = tvTagerTitle;
    this.colorBlock = vColorBlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiligentStudentWardCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiligentStudentWardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the inflated root, not the parent, is returned, while
    // parent still provides layout params. Attaching is then done by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_diligent_student_ward_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiligentStudentWardCardBinding bind(@NonNull View rootView) {
    // Lookups run in the order line_view, ll_card_title, mItemBottomView, mItemTopView, rl_item,
    // tv_tager_title, v_color_block. id is overwritten before each one, so a break leaves it on
    // the first ID not found. For example, if only rl_item is absent, the first four lookups
    // succeed and the exception names rl_item.
    int id;
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_card_title;
      LinearLayout llCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCardTitle == null) {
        break missingId;
      }

      id = R.id.mItemBottomView;
      ItemDiligentStudentAwardBottomView mItemBottomView = ViewBindings.findChildViewById(rootView, id);
      if (mItemBottomView == null) {
        break missingId;
      }

      id = R.id.mItemTopView;
      ItemDiligentStudentAwardTopView mItemTopView = ViewBindings.findChildViewById(rootView, id);
      if (mItemTopView == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_tager_title;
      BaseTextView tvTagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagerTitle == null) {
        break missingId;
      }

      id = R.id.v_color_block;
      View colorBlock = ViewBindings.findChildViewById(rootView, id);
      if (colorBlock == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout; any other root type fails here with
      // a ClassCastException, not with the missing-view exception.
      return new ItemDiligentStudentWardCardBinding((FrameLayout) rootView, lineView,
          llCardTitle, mItemBottomView, mItemTopView, rlItem, tvTagerTitle, colorBlock);
    }
    // getResourceName turns the numeric ID into its full "package:type/entry" name, so the message
    // reads as a layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
