/*
 * Gives typed access to the regular_dialog_layout layout: title and tips texts plus cancel and
 * confirm texts. bind looks up four ids. The fifth field, rootLayout, is the root view itself, so
 * it needs no lookup, and getRoot() and rootLayout return the same object. A missing id ends in a
 * NullPointerException that names it.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegularDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTextView alertTips;

  @NonNull
  public final BaseTextView alertTitle;

  @NonNull
  public final BaseTextView buttonCancel;

  @NonNull
  public final BaseTextView buttonConfirm;

  /**
   * Same instance as rootView, so it can never be the missing view that bind reports.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private RegularDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTextView alertTips, @NonNull BaseTextView alertTitle,
      @NonNull BaseTextView buttonCancel, @NonNull BaseTextView buttonConfirm,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.alertTips = alertTips;
    this.alertTitle = alertTitle;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no container LayoutParams.
   */
  @NonNull
  public static RegularDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent by addView only when attachToParent is true, and a null parent
   * then throws a NullPointerException. The binding always wraps the layout root, never parent.
   */
  @NonNull
  public static RegularDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.regular_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegularDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alertTips;
      BaseTextView alertTips = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (alertTips == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      BaseTextView alertTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      BaseTextView buttonCancel = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      BaseTextView buttonConfirm = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // Taken from the root rather than looked up; if rootView is not a ConstraintLayout, this
      // cast throws ClassCastException before the constructor runs.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new RegularDialogLayoutBinding((ConstraintLayout) rootView, alertTips, alertTitle,
          buttonCancel, buttonConfirm, rootLayout);
    }
    // If alertTips is absent, checking stops there, so buttonCancel and buttonConfirm are never
    // examined and the message names alertTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
