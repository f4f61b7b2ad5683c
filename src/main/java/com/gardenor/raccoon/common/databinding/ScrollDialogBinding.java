/*
 * Holds typed references to the views of the common_dialog_scroll_layout layout: a RelativeLayout
 * root with a title, a message and two buttons. Inflating always ends in bind, which looks up the
 * four children by id, throws on the first one missing, and only then builds the binding. The root
 * itself is both getRoot and dialogRoot.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.raccoon.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertTitleTv;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView messageTv;

  /**
   * Same view as rootView; bind takes it by cast, not by id lookup.
   */
  @NonNull
  public final RelativeLayout dialogRoot;

  private ScrollDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertTitleTv,
      @NonNull Button firstButton, @NonNull Button secondButton, @NonNull TextView messageTv,
      @NonNull RelativeLayout dialogRoot) {
    this.rootView = rootView;
    this.alertTitleTv = alertTitleTv;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.messageTv = messageTv;
    this.dialogRoot = dialogRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, and parent is passed only for layout params. With
    // attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.common_dialog_scroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run title, button1, button2, message. A layout missing both buttons reports only
      // button1.
      id = R.id.alertTitle;
      TextView alertTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertTitleTv == null) {
        break missingId;
      }

      id = R.id.button1;
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.button2;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView messageTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      // Cast after the lookups, so a layout with all four ids but a non-RelativeLayout root fails
      // with ClassCastException, not the missing-view error.
      RelativeLayout dialogRoot = (RelativeLayout) rootView;

      return new ScrollDialogBinding((RelativeLayout) rootView, alertTitleTv, firstButton,
          secondButton, messageTv, dialogRoot);
    }
    // id still holds the first id that failed; getResourceName gives its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
