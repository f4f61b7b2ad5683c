/*
 * Binds the bottom push-popup layout, a relative root that holds a video frame, a close button and
 * a bridge web view. Inflation goes through bind, which finds the three children by id in order.
 * If one is missing, bind throws a NullPointerException naming it. The content layout field is the
 * root view itself.
 */
package com.gardenor.hybird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gardenor.hybird.R;

/**
 * @description popup_push_webview_bottom
 */
public final class PopupPushWebviewBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageButton mIBtnClose;

  @NonNull
  public final RelativeLayout mLayoutContent;

  @NonNull
  public final BridgeWebView mWebView;

  private PopupPushWebviewBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flVideo, @NonNull ImageButton mIBtnClose,
      @NonNull RelativeLayout mLayoutContent, @NonNull BridgeWebView mWebView) {
    this.root = rootView;
    this.flVideo = flVideo;
    this.mIBtnClose = mIBtnClose;
    this.mLayoutContent = mLayoutContent;
    this.mWebView = mWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupPushWebviewBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPushWebviewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; addView attaches it afterwards
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.popup_push_webview_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPushWebviewBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.mIBtnClose;
      ImageButton mIBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (mIBtnClose == null) {
        break missingId;
      }

      // No lookup here: the content layout is the root, so mLayoutContent and getRoot() return the
      // same view. A root that is not a RelativeLayout fails with ClassCastException.
      RelativeLayout mLayoutContent = (RelativeLayout) rootView;

      id = R.id.mWebView;
      BridgeWebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      return new PopupPushWebviewBottomBinding((RelativeLayout) rootView, flVideo, mIBtnClose,
          mLayoutContent, mWebView);
    }
    // id holds the lookup that failed, for instance mWebView when the first two were found, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
