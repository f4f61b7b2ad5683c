/*
 * Binds the common_dialog_top_ip layout, rooted in a ConstraintLayout, to seven child views: a
 * RelativeLayout, two images and four texts. Creation runs from inflate to inflateAndAttach to
 * bind, or starts at bind for a tree built elsewhere. bind checks IDs in the order rl_tmp,
 * tmp_bg_iv, tv_allow, tv_content, tv_refuse, tv_title, view_top_ip. The returned object's fields
 * are final and only reference views owned by that tree.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

public final class TopIpDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as RelativeLayout; the lookup in bind is cast to this type, so a view of another class
   * under rl_tmp makes that assignment throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout tmpLayout;

  @NonNull
  public final ImageView tmpBackgroundImage;

  @NonNull
  public final TextView allowText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView refuseText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topIpImage;

  private TopIpDialogBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayout tmpLayout,
      @NonNull ImageView tmpBackgroundImage, @NonNull TextView allowText,
      @NonNull TextView contentText, @NonNull TextView refuseText, @NonNull TextView titleText,
      @NonNull ImageView topIpImage) {
    this.root = root;
    this.tmpLayout = tmpLayout;
    this.tmpBackgroundImage = tmpBackgroundImage;
    this.allowText = allowText;
    this.contentText = contentText;
    this.refuseText = refuseText;
    this.titleText = titleText;
    this.topIpImage = topIpImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopIpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and no parent-based layout params are
    // built for it.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static TopIpDialogBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_top_ip, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; parent must then be non-null, since addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopIpDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rl_tmp;
      RelativeLayout tmpLayout = ViewBindings.findChildViewById(rootView, id);
      if (tmpLayout == null) {
        break missingId;
      }

      id = R.id.tmp_bg_iv;
      ImageView tmpBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (tmpBackgroundImage == null) {
        break missingId;
      }

      id = R.id.tv_allow;
      TextView allowText = ViewBindings.findChildViewById(rootView, id);
      if (allowText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView refuseText = ViewBindings.findChildViewById(rootView, id);
      if (refuseText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is the last lookup: getting past it means all seven children exist, so the
      // constructor below receives only non-null views.
      id = R.id.view_top_ip;
      ImageView topIpImage = ViewBindings.findChildViewById(rootView, id);
      if (topIpImage == null) {
        break missingId;
      }

      return new TopIpDialogBinding((ConstraintLayout) rootView, tmpLayout, tmpBackgroundImage,
          allowText, contentText, refuseText, titleText, topIpImage);
    }
    // Resolves the numeric id to its resource name, so the message reads as package:id/name rather
    // than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
