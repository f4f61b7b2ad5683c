/*
 * Binds the views of the dialog_layout resource to typed fields, so callers can reach them without
 * their own id lookups. A binding comes either from inflate, which inflates the layout and passes
 * its root to bind, or from bind alone on a view tree that already exists. bind finds eleven
 * children by id and builds the instance only when every lookup succeeds; otherwise it throws,
 * naming the first id it could not find. The root is used as a RelativeLayout and is also exposed
 * as rlMain.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;

public final class DialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTextView alertTitle;

  @NonNull
  public final BaseButtonView button1;

  @NonNull
  public final BaseButtonView button2;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final FrameLayout customPanel;

  @NonNull
  public final ImageView ivDialogTop;

  @NonNull
  public final BaseTextView message;

  @NonNull
  public final LinearLayout parentPanel;

  /**
   * Same object as the root view: bind casts the root instead of searching for it, so this field
   * and getRoot return one instance.
   */
  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Typed as plain View, so whatever view type carries this id is accepted without a cast.
   */
  @NonNull
  public final View titleDivider;

  @NonNull
  public final RelativeLayout titleTemplate;

  @NonNull
  public final LinearLayout topPanel;

  private DialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTextView alertTitle, @NonNull BaseButtonView button1,
      @NonNull BaseButtonView button2, @NonNull LinearLayout contentPanel,
      @NonNull FrameLayout customPanel, @NonNull ImageView ivDialogTop,
      @NonNull BaseTextView message, @NonNull LinearLayout parentPanel,
      @NonNull RelativeLayout rlMain, @NonNull View titleDivider,
      @NonNull RelativeLayout titleTemplate, @NonNull LinearLayout topPanel) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.button1 = button1;
    this.button2 = button2;
    this.contentPanel = contentPanel;
    this.customPanel = customPanel;
    this.ivDialogTop = ivDialogTop;
    this.message = message;
    this.parentPanel = parentPanel;
    this.rlMain = rlMain;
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
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is attached
    // nowhere; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, so root is the
    // layout's own top view and not parent; parent is still passed so the inflater can build
    // layout params that suit it.
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // holding the missing view's id for the message below.
    missingId: {
      id = R.id.alertTitle;
      // findChildViewById searches the root's descendants and does not match the root itself; a
      // view with this id but another type fails with ClassCastException at this assignment.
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

      id = R.id.iv_dialog_top;
      ImageView ivDialogTop = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogTop == null) {
        break missingId;
      }

      id = R.id.message;
      BaseTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.parentPanel;
      LinearLayout parentPanel = ViewBindings.findChildViewById(rootView, id);
      if (parentPanel == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, and only after the
      // eight lookups above have passed.
      RelativeLayout rlMain = (RelativeLayout) rootView;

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

      // The same root is cast again for the first argument, so rootView and rlMain end up as one
      // reference.
      return new DialogLayoutBinding((RelativeLayout) rootView, alertTitle, button1, button2,
          contentPanel, customPanel, ivDialogTop, message, parentPanel, rlMain, titleDivider,
          titleTemplate, topPanel);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind declare no throws clause; it signals a
    // layout that lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
