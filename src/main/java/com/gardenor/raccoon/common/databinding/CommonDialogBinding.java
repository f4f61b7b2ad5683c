/*
 * Binds the views of the common_dialog_layout layout to typed, final fields, so callers reach the
 * dialog's title, message, panels and two buttons without their own lookups. A binding comes from
 * inflate, which inflates the layout and hands the root to bind, or from bind called directly on a
 * root inflated elsewhere. bind either finds every required view and returns one instance, or
 * throws. The fields never change after construction, so a binding stays tied to the one view tree
 * it was built from.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

public final class CommonDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; in bind it is the very same object as
   * dialogLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertTitleText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final FrameLayout customPanel;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout parentPanel;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so this field and
   * getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final RelativeLayout titleTemplate;

  @NonNull
  public final LinearLayout topPanel;

  private CommonDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertTitleText,
      @NonNull Button cancelButton, @NonNull Button okButton, @NonNull LinearLayout contentPanel,
      @NonNull FrameLayout customPanel, @NonNull TextView messageText,
      @NonNull LinearLayout parentPanel, @NonNull RelativeLayout dialogLayout,
      @NonNull View titleDivider, @NonNull RelativeLayout titleTemplate,
      @NonNull LinearLayout topPanel) {
    this.rootView = rootView;
    this.alertTitleText = alertTitleText;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.contentPanel = contentPanel;
    this.customPanel = customPanel;
    this.messageText = messageText;
    this.parentPanel = parentPanel;
    this.dialogLayout = dialogLayout;
    this.titleDivider = titleDivider;
    this.titleTemplate = titleTemplate;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to build layout params from, so the caller
    // must size and attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when attachToParent is true, so
    // parent serves only to build layout params and bind always receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.common_dialog_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A lookup that finds nothing breaks out of this labelled block and falls through to the
    // throw, and only a full pass reaches the return. Lookups run in a fixed order, so if
    // alertTitle and message are both absent, the error names alertTitle.
    missingId: {
      id = R.id.alertTitle;
      TextView alertTitleText = ViewBindings.findChildViewById(rootView, id);
      if (alertTitleText == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.customPanel;
      FrameLayout customPanel = ViewBindings.findChildViewById(rootView, id);
      if (customPanel == null) {
        break missingId;
      }

      id = R.id.message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.parentPanel;
      LinearLayout parentPanel = ViewBindings.findChildViewById(rootView, id);
      if (parentPanel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException before
      // titleDivider, title_template and topPanel are looked up.
      RelativeLayout dialogLayout = (RelativeLayout) rootView;

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.title_template;
      RelativeLayout titleTemplate = ViewBindings.findChildViewById(rootView, id);
      if (titleTemplate == null) {
        break missingId;
      }

      id = R.id.topPanel;
      LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      return new CommonDialogBinding((RelativeLayout) rootView, alertTitleText, cancelButton,
          okButton, contentPanel, customPanel, messageText, parentPanel, dialogLayout, titleDivider,
          titleTemplate, topPanel);
    }
    // Reached only after a break; it turns the numeric id into its full resource name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no partial binding: either every view is present or this exception ends
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
