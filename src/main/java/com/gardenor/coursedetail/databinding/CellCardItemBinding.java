/*
 * Gives typed access to the five child views of the cell_card_itemview layout under its
 * RelativeLayout root. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each required child by id and throws at the first one it cannot find; otherwise it passes all
 * five to the private constructor, so the public final fields are set once and never hold null.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class CellCardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCardAvatar;

  @NonNull
  public final ImageView ivCardStatus;

  @NonNull
  public final ImageView ivCardStatusBg;

  @NonNull
  public final BaseTextView tvCardNum;

  @NonNull
  public final BaseTextView tvCardStatus;

  private CellCardItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCardAvatar,
      @NonNull ImageView ivCardStatus, @NonNull ImageView ivCardStatusBg,
      @NonNull BaseTextView tvCardNum, @NonNull BaseTextView tvCardStatus) {
    this.rootView = rootView;
    this.ivCardAvatar = ivCardAvatar;
    this.ivCardStatus = ivCardStatus;
    this.ivCardStatusBg = ivCardStatusBg;
    this.tvCardNum = tvCardNum;
    this.tvCardStatus = tvCardStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not resolved against any container,
    // and the returned tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout parameters
    // and leaves attaching to the next step; attachToParent true needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.cell_card_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in a fixed order, so when iv_card_status and tv_card_num are both absent, only
    // iv_card_status is named; findChildViewById searches beneath rootView, not rootView itself.
    missingId: {
      id = R.id.iv_card_avatar;
      ImageView ivCardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCardAvatar == null) {
        break missingId;
      }

      id = R.id.iv_card_status;
      ImageView ivCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCardStatus == null) {
        break missingId;
      }

      id = R.id.iv_card_status_bg;
      ImageView ivCardStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCardStatusBg == null) {
        break missingId;
      }

      id = R.id.tv_card_num;
      BaseTextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tv_card_status;
      BaseTextView tvCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCardStatus == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout; any other root throws
      // ClassCastException even when every child was found.
      return new CellCardItemBinding((RelativeLayout) rootView, ivCardAvatar, ivCardStatus,
          ivCardStatusBg, tvCardNum, tvCardStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
