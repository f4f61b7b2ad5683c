/*
 * Binds a FrameLayout-rooted layout to two ImageViews and a TextView. Inflation comes first, then
 * bind resolves iv_back, iv_replay and the view with id message one after another, throwing
 * NullPointerException with the first absent id's name.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;

public final class FullscreenErrorViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivReplay;

  /**
   * Filled from the view whose id is message; the field name and the id differ, so searches by id
   * should use message.
   */
  @NonNull
  public final TextView messageText;

  private FullscreenErrorViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivReplay, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivReplay = ivReplay;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.videoplayer_layout_fullscreen_error_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true the root is added as the last child of parent, keeping the
      // layout params produced by inflate.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenErrorViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_replay;
      ImageView ivReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivReplay == null) {
        break missingId;
      }

      id = R.id.message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout; no views are changed or
      // listeners set, so binding is only lookup.
      return new FullscreenErrorViewBinding((FrameLayout) rootView, ivBack, ivReplay, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
