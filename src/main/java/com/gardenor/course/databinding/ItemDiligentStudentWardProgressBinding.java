/*
 * Binds the item_diligent_student_ward_top_card_progress_item layout, whose root is a FrameLayout,
 * to typed fields for its two ImageViews, two RelativeLayouts and one BaseTextView. Both inflate
 * methods delegate to bind, which checks the five children one by one. It either returns a binding
 * holding all of them or throws with the id of the first one absent.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

/**
 * 头部卡片元素
 */
public final class ItemDiligentStudentWardProgressBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the inflated root to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivDesc;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlItemComplete;

  @NonNull
  public final BaseTextView tvDesc;

  private ItemDiligentStudentWardProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivComplete, @NonNull ImageView ivDesc, @NonNull RelativeLayout rlItem,
      @NonNull RelativeLayout rlItemComplete, @NonNull BaseTextView tvDesc) {
    this.rootView = rootView;
    this.ivComplete = ivComplete;
    this.ivDesc = ivDesc;
    this.rlItem = rlItem;
    this.rlItemComplete = rlItemComplete;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiligentStudentWardProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiligentStudentWardProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout parameters; attaching happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_diligent_student_ward_top_card_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiligentStudentWardProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null; with iv_complete present and iv_desc
      // missing, id is left at R.id.iv_desc for the error.
      id = R.id.iv_complete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_desc;
      ImageView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rl_item_complete;
      RelativeLayout rlItemComplete = ViewBindings.findChildViewById(rootView, id);
      if (rlItemComplete == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      BaseTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a missing child is reported even
      // when the root type is also wrong.
      return new ItemDiligentStudentWardProgressBinding((FrameLayout) rootView, ivComplete, ivDesc,
          rlItem, rlItemComplete, tvDesc);
    }
    // Turns the id of the failed lookup into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
