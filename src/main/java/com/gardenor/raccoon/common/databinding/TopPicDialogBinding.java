/*
 * Wraps the top-picture dialog layout in an object exposing its RelativeLayout root, a top image,
 * title and message texts, two buttons and three containing layouts. Both inflate methods delegate
 * to bind, which checks the eight children by id in order. It either returns a fully populated
 * binding or throws naming the first child not found. Each binding is built fresh around the view
 * it is given and keeps no other state.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

public final class TopPicDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view whose id is alertTitle; the field name and the id differ.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView message;

  /**
   * parentPanel is a descendant found by id, not the root, even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout parentPanel;

  @NonNull
  public final RelativeLayout titleTemplate;

  /**
   * Reached only through bind once every lookup has returned a view, which is what keeps all eight
   * fields non-null.
   */
  private TopPicDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView title,
      @NonNull Button button1, @NonNull Button button2, @NonNull LinearLayout contentPanel,
      @NonNull ImageView ivTop, @NonNull TextView message, @NonNull RelativeLayout parentPanel,
      @NonNull RelativeLayout titleTemplate) {
    this.rootView = rootView;
    this.title = title;
    this.button1 = button1;
    this.button2 = button2;
    this.contentPanel = contentPanel;
    this.ivTop = ivTop;
    this.message = message;
    this.parentPanel = parentPanel;
    this.titleTemplate = titleTemplate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopPicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopPicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the value passed to bind is the inflated root and not the
    // parent; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.common_top_pic_style_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopPicDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // A null result at any step leaves id holding that step's id and jumps past the return to the
    // error path.
    missingId: {
      id = R.id.alertTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.parentPanel;
      RelativeLayout parentPanel = ViewBindings.findChildViewById(rootView, id);
      if (parentPanel == null) {
        break missingId;
      }

      id = R.id.title_template;
      RelativeLayout titleTemplate = ViewBindings.findChildViewById(rootView, id);
      if (titleTemplate == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new TopPicDialogBinding((RelativeLayout) rootView, title, button1, button2,
          contentPanel, ivTop, message, parentPanel, titleTemplate);
    }
    // Resolves the failing numeric id to its resource name so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
