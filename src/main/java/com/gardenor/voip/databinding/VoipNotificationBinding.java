/*
 * Wraps the call notification layout, whose LinearLayout root holds accept and decline buttons, an
 * avatar frame, an icon, and title and subtitle texts. inflate builds the tree and passes its root
 * to bind. bind resolves the views in order, reuses the root itself as contentLayout, and throws a
 * NullPointerException naming the first required id it cannot find. Once bound, rootView and
 * contentLayout refer to the same LinearLayout.
 */
package com.gardenor.voip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.voip.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for layout {@code layout_voip_notification.xml}.
 */
public final class VoipNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * Same object as rootView; bind sets it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private VoipNotificationBinding(@NonNull LinearLayout rootView, @NonNull Button acceptButton,
      @NonNull Button declineButton, @NonNull FrameLayout avatarLayout,
      @NonNull ImageView noticeIcon, @NonNull LinearLayout buttonsLayout,
      @NonNull LinearLayout contentLayout, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.avatarLayout = avatarLayout;
    this.noticeIcon = noticeIcon;
    this.buttonsLayout = buttonsLayout;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoipNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoipNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation plus an explicit addView keeps the returned root as this layout's own
    // LinearLayout; an attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_voip_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoipNotificationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order with id tracking the current one. A missing btn_accept breaks at
    // once with id set to it, while a missing title is reported only after every earlier view has
    // been resolved.
    missingId: {
      id = R.id.btn_accept;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      Button declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.fl_voip_avatar;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.iv_voip_notice;
      ImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.ll_voip_btn;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      // The root view itself is also exposed as a named layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // findChildViewById checks only views below rootView, so the root cannot be found through
      // it; contentLayout above comes from the cast instead.
      id = R.id.subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new VoipNotificationBinding((LinearLayout) rootView, acceptButton, declineButton,
          avatarLayout, noticeIcon, buttonsLayout, contentLayout, subtitleText, titleText);
    }
    // Reached only by a break, when id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
