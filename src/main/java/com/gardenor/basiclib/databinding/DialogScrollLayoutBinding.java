/*
 * Binds the dialog_scroll_layout resource: a title, a message and two buttons under a
 * RelativeLayout root. inflate inflates the layout and passes its root to bind, which can also
 * wrap a tree built elsewhere. bind requires all four children and throws with the first missing
 * id. The root is cast rather than looked up, and is returned both by getRoot and as rlMain.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;

public final class DialogScrollLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTextView alertTitle;

  @NonNull
  public final BaseButtonView button1;

  @NonNull
  public final BaseButtonView button2;

  @NonNull
  public final BaseTextView message;

  /**
   * Refers to the root view itself, not to a child.
   */
  @NonNull
  public final RelativeLayout rlMain;

  private DialogScrollLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTextView alertTitle, @NonNull BaseButtonView button1,
      @NonNull BaseButtonView button2, @NonNull BaseTextView message,
      @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.button1 = button1;
    this.button2 = button2;
    this.message = message;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching, if asked for, is done by addView
    // below.
    View root = inflater.inflate(R.layout.dialog_scroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScrollLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // A break leaves id at the failed lookup; for example, if button1 is found but button2 is not,
    // id is R.id.button2 when control reaches the throw.
    missingId: {
      id = R.id.alertTitle;
      BaseTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.button1;
      BaseButtonView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      BaseButtonView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.message;
      BaseTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; findChildViewById never
      // returns the root, so it is taken by cast.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      return new DialogScrollLayoutBinding((RelativeLayout) rootView, alertTitle, button1, button2,
          message, rlMain);
    }
    // The message carries the full resource name, for example of the form package:id/message,
    // instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
