/*
 * Binds the dialog_notification_enable layout's button and its two text views to typed fields
 * under a LinearLayout root. inflate inflates the layout and hands the root to bind, and bind can
 * also wrap a tree that already exists. bind needs all three children and otherwise throws, naming
 * the first missing id.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;

public final class DialogNotificationEnableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseButtonView button;

  @NonNull
  public final BaseTextView tvNotiTips;

  @NonNull
  public final BaseTextView tvSubtitle;

  private DialogNotificationEnableBinding(@NonNull LinearLayout rootView,
      @NonNull BaseButtonView button, @NonNull BaseTextView tvNotiTips,
      @NonNull BaseTextView tvSubtitle) {
    this.rootView = rootView;
    this.button = button;
    this.tvNotiTips = tvNotiTips;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationEnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the view is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_notification_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationEnableBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Ids are checked in the order button, tv_noti_tips, tv_subtitle, so if two are absent the
    // message names the earlier one.
    missingId: {
      id = R.id.button;
      BaseButtonView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.tv_noti_tips;
      BaseTextView tvNotiTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiTips == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      BaseTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after every child was found.
      return new DialogNotificationEnableBinding((LinearLayout) rootView, button, tvNotiTips,
          tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
