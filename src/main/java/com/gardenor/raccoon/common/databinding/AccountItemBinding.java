/*
 * Turns the account item layout into an object holding typed references to its root RelativeLayout
 * and ten named descendants. Callers either inflate the layout with one of the two inflate
 * methods, which both end in bind, or pass a view tree they already inflated straight to bind.
 * bind looks up every child by id and calls the private constructor only once all ten are found,
 * so each returned instance has every field set. Nothing is cached or shared; each call wraps the
 * given view tree in a new binding.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

public final class AccountItemBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns it as the layout's
   * concrete root class rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final LinearLayout llRightView1;

  @NonNull
  public final LinearLayout llRightView2;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvRedTip;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRight2;

  private AccountItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeftIcon,
      @NonNull ImageView ivRight2, @NonNull ImageView ivRightIcon,
      @NonNull LinearLayout llRightView1, @NonNull LinearLayout llRightView2,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvCenter, @NonNull TextView tvRedTip,
      @NonNull TextView tvRight, @NonNull TextView tvRight2) {
    this.rootView = rootView;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRight2 = ivRight2;
    this.ivRightIcon = ivRightIcon;
    this.llRightView1 = llRightView1;
    this.llRightView2 = llRightView2;
    this.rlItem = rlItem;
    this.tvCenter = tvCenter;
    this.tvRedTip = tvRedTip;
    this.tvRight = tvRight;
    this.tvRight2 = tvRight2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not derived from any container and the new
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A given parent only supplies layout parameters for the
    // root, and attaching happens below so that bind receives the inflated root rather than the
    // parent, which LayoutInflater returns when it attaches itself.
    View root = inflater.inflate(R.layout.common_layout_account_item, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView, so attaching
    // requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block while id still holds the id that was searched for.
    // Reaching the return at the end is the only way to skip the error path after the block.
    missingId: {
      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_2;
      ImageView ivRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight2 == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.ll_right_view_1;
      LinearLayout llRightView1 = ViewBindings.findChildViewById(rootView, id);
      if (llRightView1 == null) {
        break missingId;
      }

      id = R.id.ll_right_view_2;
      LinearLayout llRightView2 = ViewBindings.findChildViewById(rootView, id);
      if (llRightView2 == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_red_tip;
      TextView tvRedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRedTip == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_right_2;
      TextView tvRight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight2 == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a RelativeLayout; any other root type
      // throws ClassCastException before a binding exists.
      return new AccountItemBinding((RelativeLayout) rootView, ivLeftIcon, ivRight2, ivRightIcon,
          llRightView1, llRightView2, rlItem, tvCenter, tvRedTip, tvRight, tvRight2);
    }
    // The numeric id becomes its full resource name, such as one of the form package:id/tv_center,
    // so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
