/*
 * Binds the common_dialog_title_two_button_usemobile_layout tree, rooted in a ConstraintLayout, to
 * three texts, two top images and a View held as verticalLine. It shares the leftTv, rightTv,
 * titleTv and vLine IDs with the plain two-button dialog binding and also requires
 * use_mobile_top_bg_iv and use_mobile_top_icon_iv. Every construction path runs bind, which stops
 * at the first ID it cannot find.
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

public final class TitleTwoButtonUseMobileDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topBackgroundImage;

  @NonNull
  public final ImageView topIconImage;

  @NonNull
  public final View verticalLine;

  private TitleTwoButtonUseMobileDialogBinding(@NonNull ConstraintLayout root,
      @NonNull TextView leftText, @NonNull TextView rightText, @NonNull TextView titleText,
      @NonNull ImageView topBackgroundImage, @NonNull ImageView topIconImage,
      @NonNull View verticalLine) {
    this.root = root;
    this.leftText = leftText;
    this.rightText = rightText;
    this.titleText = titleText;
    this.topBackgroundImage = topBackgroundImage;
    this.topIconImage = topIconImage;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitleTwoButtonUseMobileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflateAndAttach with no parent; the returned root is detached and carries no parent
    // layout params.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static TitleTwoButtonUseMobileDialogBinding inflateAndAttach(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only as a source of layout params here; attachToRoot is false, so the addView
    // below is the single point where the root joins parent, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.common_dialog_title_two_button_usemobile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleTwoButtonUseMobileDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.leftTv;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is the fourth check; reaching it means the three text views were found, so a failure
      // here reports use_mobile_top_bg_iv.
      id = R.id.use_mobile_top_bg_iv;
      ImageView topBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (topBackgroundImage == null) {
        break missingId;
      }

      id = R.id.use_mobile_top_icon_iv;
      ImageView topIconImage = ViewBindings.findChildViewById(rootView, id);
      if (topIconImage == null) {
        break missingId;
      }

      id = R.id.vLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new TitleTwoButtonUseMobileDialogBinding((ConstraintLayout) rootView, leftText,
          rightText, titleText, topBackgroundImage, topIconImage, verticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
