/*
 * Inflates or wraps the common_activity_base_webview layout and holds typed references to its
 * RelativeLayout root and nine child views, among them a BridgeWebView, a ProgressBar, a
 * BaseTalkTopBar and several TextViews, with the root exposed a second time as container. Both
 * inflate overloads lead into bind, which looks up each child by id in a fixed order. It builds
 * the binding only when every lookup succeeds, and otherwise throws with the resource name of the
 * first absent id. Once built, the instance does not change, so callers reach views through its
 * public final fields instead of repeated lookups.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gardenor.raccoon.common.R;
import com.gardenor.basiclib.widget.BaseTalkTopBar;

public final class BaseWebViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final BaseTalkTopBar topBar;

  /**
   * Same object as the root view: bind casts rootView itself instead of searching for a child, so
   * this field and getRoot() return the identical RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final RelativeLayout toolbarItems;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final BridgeWebView webView;

  @NonNull
  public final ProgressBar progressBar;

  private BaseWebViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView rightTv,
      @NonNull BaseTalkTopBar topBar, @NonNull RelativeLayout container,
      @NonNull ImageView shareButton, @NonNull RelativeLayout toolbarItems,
      @NonNull TextView titleText, @NonNull TextView backText, @NonNull TextView closeText,
      @NonNull BridgeWebView webView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.rightTv = rightTv;
    this.topBar = topBar;
    this.container = container;
    this.shareButton = shareButton;
    this.toolbarItems = toolbarItems;
    this.titleText = titleText;
    this.backText = backText;
    this.closeText = closeText;
    this.webView = webView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // layout attributes from XML are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater and the view is added by hand below, so bind receives
    // the layout's own root and not the parent. A non-null parent still supplies the layout params
    // for that root.
    View root = inflater.inflate(R.layout.common_activity_base_webview, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of this layout; the casts for container and the
   * constructor throw ClassCastException for any other root type.
   */
  @NonNull
  public static BaseWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.right_tv;
      TextView rightTv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.rl_ac_guide;
      BaseTalkTopBar topBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the last looked-up value and cannot be the one
      // reported.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.share;
      ImageView shareButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tb_items;
      RelativeLayout toolbarItems = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarItems == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_acguide_back;
      TextView backText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.tv_close_wv;
      TextView closeText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.web_ac_guide;
      BridgeWebView webView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_progressbar;
      ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new BaseWebViewBinding((RelativeLayout) rootView, rightTv, topBar, container, shareButton, toolbarItems, titleText, backText, closeText, webView, progressBar);
    }
    // Reached only through a break. For example, if right_tv and rl_ac_guide are found but share
    // is not, id is R.id.share and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
