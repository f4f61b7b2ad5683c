/*
 * Binds the full-screen push popup layout, a ConstraintLayout root with a close ImageButton, a
 * SafeBridgeWebView and a plain View found by the status bar space ID. inflate passes the root to
 * bind, which finds mIBtnClose, mWebview and view_status_bar_space in that order. It builds the
 * holder only when all three exist, and the first missing one raises an exception naming its ID.
 */
package com.gardenor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.SafeBridgeWebView;
import com.gardenor.login.R;

public final class PopupPushFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final SafeBridgeWebView webView;

  /**
   * Typed only as View, so callers get no subclass methods through this field.
   */
  @NonNull
  public final View statusBarSpace;

  private PopupPushFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull SafeBridgeWebView webView,
      @NonNull View statusBarSpace) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.webView = webView;
    this.statusBarSpace = statusBarSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPushFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPushFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root explicitly and needs a non-null parent; false returns the
    // root detached.
    View root = inflater.inflate(R.layout.popup_push_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPushFullscreenBinding bind(@NonNull View rootView) {
    // id keeps the ID being searched; if mWebview is absent, the exception message carries that
    // resource's name.
    int id;
    missingId: {
      id = R.id.mIBtnClose;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.mWebview;
      SafeBridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.view_status_bar_space;
      View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new PopupPushFullscreenBinding((ConstraintLayout) rootView, closeButton, webView,
          statusBarSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
