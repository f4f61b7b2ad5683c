/*
 * Gives typed access to the common_layout_share_bottom_dialog layout: a ConstraintLayout root with
 * two ImageViews, five TextViews, an inner ConstraintLayout and a plain View. inflate builds the
 * view tree and hands its root to bind, and bind can also be called alone on a root inflated
 * elsewhere. bind checks the nine children in a fixed order. It either returns a binding with all
 * fields set or throws, naming the first child it could not find.
 */
package com.gardenor.raccoon.common.databinding;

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

import com.gardenor.raccoon.common.R;

public final class ShareBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFriendCircle;

  @NonNull
  public final ImageView ivWechat;

  /**
   * Typed as ConstraintLayout, so the view with ID ll_tmp must be a ConstraintLayout.
   * findChildViewById's generic result is cast to the local's type in bind, so any other view
   * class fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llTmp;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFriendCircle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleEx;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final View viewLine;

  private ShareBottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFriendCircle, @NonNull ImageView ivWechat,
      @NonNull ConstraintLayout llTmp, @NonNull TextView tvCancel,
      @NonNull TextView tvFriendCircle, @NonNull TextView tvTitle, @NonNull TextView tvTitleEx,
      @NonNull TextView tvWechat, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivFriendCircle = ivFriendCircle;
    this.ivWechat = ivWechat;
    this.llTmp = llTmp;
    this.tvCancel = tvCancel;
    this.tvFriendCircle = tvFriendCircle;
    this.tvTitle = tvTitle;
    this.tvTitleEx = tvTitleEx;
    this.tvWechat = tvWechat;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it. Attaching happens below only on request, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.common_layout_share_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBottomDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the failed ID. For example, a layout lacking tv_cancel reports tv_cancel even though the
    // two ImageViews and ll_tmp were found.
    missingId: {
      id = R.id.iv_friend_circle;
      ImageView ivFriendCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendCircle == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_tmp;
      ConstraintLayout llTmp = ViewBindings.findChildViewById(rootView, id);
      if (llTmp == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_friend_circle;
      TextView tvFriendCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendCircle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_ex;
      TextView tvTitleEx = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEx == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Only reached once all nine lookups succeed; the root cast also requires the layout's root
      // to be a ConstraintLayout.
      return new ShareBottomDialogBinding((ConstraintLayout) rootView, ivFriendCircle, ivWechat,
          llTmp, tvCancel, tvFriendCircle, tvTitle, tvTitleEx, tvWechat, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
