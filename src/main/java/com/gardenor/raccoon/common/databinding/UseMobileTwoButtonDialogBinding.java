/*
 * Binds the common_dialog_new_two_button_usemobile_layout layout to ten typed fields under a
 * ConstraintLayout root: two ConstraintLayouts, six TextViews and two ImageViews. It looks up the
 * same IDs as TwoButtonDialogBinding except mIvClose, but inflates a different layout. inflate
 * produces the view tree and passes its root to bind. bind checks every ID in a fixed order and
 * throws for the first one absent, so a returned binding has every field set.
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

public final class UseMobileTwoButtonDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID among rootView's descendants, so it is a view inside the root rather than the root
   * itself, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dialogRootCl;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView titleTopTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView tmpBgIv;

  @NonNull
  public final ConstraintLayout useMobileIsTipCl;

  @NonNull
  public final TextView useMobileIsTipTextTv;

  @NonNull
  public final TextView useMobileIsTipTv;

  @NonNull
  public final ImageView useMobileTopIconIv;

  private UseMobileTwoButtonDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogRootCl, @NonNull TextView leftTv, @NonNull TextView rightTv,
      @NonNull TextView titleTopTv, @NonNull TextView titleTv, @NonNull ImageView tmpBgIv,
      @NonNull ConstraintLayout useMobileIsTipCl, @NonNull TextView useMobileIsTipTextTv,
      @NonNull TextView useMobileIsTipTv, @NonNull ImageView useMobileTopIconIv) {
    this.rootView = rootView;
    this.dialogRootCl = dialogRootCl;
    this.leftTv = leftTv;
    this.rightTv = rightTv;
    this.titleTopTv = titleTopTv;
    this.titleTv = titleTv;
    this.tmpBgIv = tmpBgIv;
    this.useMobileIsTipCl = useMobileIsTipCl;
    this.useMobileIsTipTextTv = useMobileIsTipTextTv;
    this.useMobileIsTipTv = useMobileIsTipTv;
    this.useMobileTopIconIv = useMobileTopIconIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UseMobileTwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseMobileTwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only resolves layout params. If attachToParent is true, addView
    // below needs a non-null parent and attaches the root exactly once.
    View root = inflater.inflate(R.layout.common_dialog_new_two_button_usemobile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseMobileTwoButtonDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id naming the view that
    // failed. For example, a layout with no tmp_bg_iv stops after five successful lookups and
    // reports tmp_bg_iv.
    missingId: {
      id = R.id.dialog_root_cl;
      ConstraintLayout dialogRootCl = ViewBindings.findChildViewById(rootView, id);
      if (dialogRootCl == null) {
        break missingId;
      }

      id = R.id.leftTv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.title_top_tv;
      TextView titleTopTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTopTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tmp_bg_iv;
      ImageView tmpBgIv = ViewBindings.findChildViewById(rootView, id);
      if (tmpBgIv == null) {
        break missingId;
      }

      id = R.id.use_mobile_is_tip_cl;
      ConstraintLayout useMobileIsTipCl = ViewBindings.findChildViewById(rootView, id);
      if (useMobileIsTipCl == null) {
        break missingId;
      }

      id = R.id.use_mobile_is_tip_text_tv;
      TextView useMobileIsTipTextTv = ViewBindings.findChildViewById(rootView, id);
      if (useMobileIsTipTextTv == null) {
        break missingId;
      }

      id = R.id.use_mobile_is_tip_tv;
      TextView useMobileIsTipTv = ViewBindings.findChildViewById(rootView, id);
      if (useMobileIsTipTv == null) {
        break missingId;
      }

      id = R.id.use_mobile_top_icon_iv;
      ImageView useMobileTopIconIv = ViewBindings.findChildViewById(rootView, id);
      if (useMobileTopIconIv == null) {
        break missingId;
      }

      // Reached only when all ten lookups return non-null. The cast also needs the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new UseMobileTwoButtonDialogBinding((ConstraintLayout) rootView, dialogRootCl, leftTv,
          rightTv, titleTopTv, titleTv, tmpBgIv, useMobileIsTipCl, useMobileIsTipTextTv,
          useMobileIsTipTv, useMobileTopIconIv);
    }
    // The thrown NullPointerException carries the resource name of the first missing ID, not the
    // field name, e.g. use_mobile_is_tip_cl rather than useMobileIsTipCl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
