/*
 * Inflates regular_success_dialog_layout under a ConstraintLayout root and exposes four text views
 * plus containerLayout. bind looks up buttonConfirm, txtContent, txtHint and txtTitle in that
 * order. It throws a NullPointerException carrying the resource name of the first one missing.
 * containerLayout needs no lookup because it is the root itself.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class RegularSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTextView buttonConfirm;

  /**
   * Same object that getRoot returns; both come from the root view passed to bind.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final BaseTextView txtContent;

  @NonNull
  public final BaseTextView txtHint;

  @NonNull
  public final BaseTextView txtTitle;

  private RegularSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTextView buttonConfirm, @NonNull ConstraintLayout containerLayout,
      @NonNull BaseTextView txtContent, @NonNull BaseTextView txtHint,
      @NonNull BaseTextView txtTitle) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.containerLayout = containerLayout;
    this.txtContent = txtContent;
    this.txtHint = txtHint;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegularSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegularSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately so bind always gets
    // this root.
    View root = inflater.inflate(R.layout.regular_success_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegularSuccessDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.buttonConfirm;
      BaseTextView buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root is cast rather than looked
      // up. A root of another type throws ClassCastException at this point, before txtContent is
      // checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.txtContent;
      BaseTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtHint;
      BaseTextView txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      BaseTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // containerLayout and the first argument are the same view, cast twice.
      return new RegularSuccessDialogBinding((ConstraintLayout) rootView, buttonConfirm,
          containerLayout, txtContent, txtHint, txtTitle);
    }
    // id still names the failed lookup. For example, when txtHint is absent, id is R.id.txtHint
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
