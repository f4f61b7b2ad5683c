/*
 * Binds the common_dialog_new_address layout, whose root is a ConstraintLayout, to six typed
 * fields: four text views, a RelativeLayout and a background image view. inflate inflates the
 * layout and routes the root through bind. bind looks the children up one at a time and returns a
 * binding only when all six are present. Because every field is final, re-inflating the layout
 * needs a new binding rather than an update to this one.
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

public final class NewAddressDialogBinding implements ViewBinding {
  /**
   * Read only through getRoot; it is typed as ConstraintLayout to match the cast bind applies to
   * the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RelativeLayout tempLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backgroundImage;

  private NewAddressDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView leftText,
      @NonNull TextView msgText, @NonNull TextView rightText, @NonNull RelativeLayout tempLayout,
      @NonNull TextView titleText, @NonNull ImageView backgroundImage) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.msgText = msgText;
    this.rightText = rightText;
    this.tempLayout = tempLayout;
    this.titleText = titleText;
    this.backgroundImage = backgroundImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root returned is the inflated layout itself,
    // never the parent.
    View root = inflater.inflate(R.layout.common_dialog_new_address, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAddressDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order leftTV, msgTV, rightTV, rl_tmp, titleTV, tmp_bg_iv. The first null
    // breaks to the throw with id still set to that view's id, so later views are never checked.
    missingId: {
      id = R.id.leftTV;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.msgTV;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.rightTV;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.rl_tmp;
      RelativeLayout tempLayout = ViewBindings.findChildViewById(rootView, id);
      if (tempLayout == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tmp_bg_iv;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only here, after every lookup has succeeded, so a root of
      // another type fails with ClassCastException only when all six children exist.
      return new NewAddressDialogBinding((ConstraintLayout) rootView, leftText, msgText, rightText,
          tempLayout, titleText, backgroundImage);
    }
    // getResourceName gives the full name of the missing id, so the message names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
