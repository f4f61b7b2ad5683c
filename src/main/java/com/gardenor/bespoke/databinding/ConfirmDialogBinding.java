/*
 * Inflates confirm_dialog_layout and binds its three required children, a button and two text
 * views, under a RelativeLayout root. inflate creates the view and hands it to bind. bind checks
 * the ids confirm, hint_text and title in that order and throws a NullPointerException naming the
 * first one not found.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseButtonView confirm;

  @NonNull
  public final BaseTextView hintText;

  @NonNull
  public final BaseTextView title;

  private ConfirmDialogBinding(@NonNull RelativeLayout rootView, @NonNull BaseButtonView confirm,
      @NonNull BaseTextView hintText, @NonNull BaseTextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.hintText = hintText;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.confirm_dialog_layout, parent, false);
    // A true attachToParent needs a non-null parent, otherwise this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.confirm;
      BaseButtonView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.hint_text;
      BaseTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a RelativeLayout
      // throws ClassCastException after all lookups succeed.
      return new ConfirmDialogBinding((RelativeLayout) rootView, confirm, hintText, title);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, it
    // is R.id.hint_text when confirm exists but hint_text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
