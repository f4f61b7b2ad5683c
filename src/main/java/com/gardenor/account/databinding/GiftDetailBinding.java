/*
 * Binds the item_giftdetail layout, rooted in a RelativeLayout, to an ImageView, a WebImageView
 * and a BaseTextView. The inflate overloads inflate the layout and pass its root to bind, which
 * resolves the three ids in order and returns an instance only when all are found, throwing
 * otherwise.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;

public final class GiftDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final WebImageView giftBagBg;

  @NonNull
  public final BaseTextView giftBagTitle;

  /**
   * Private so only bind creates instances, after checking that all three views exist.
   */
  private GiftDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView downloadButton, @NonNull WebImageView giftBagBg,
      @NonNull BaseTextView giftBagTitle) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.giftBagBg = giftBagBg;
    this.giftBagTitle = giftBagTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; when attachToParent is true, addView below does it,
    // so the binding still wraps the layout root.
    View root = inflater.inflate(R.layout.item_giftdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, checked in the order
   * btn_gift_download, giftbag_bg, giftbag_title; the root must also be a RelativeLayout for the
   * final cast.
   */
  @NonNull
  public static GiftDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_gift_download;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.giftbag_bg;
      WebImageView giftBagBg = ViewBindings.findChildViewById(rootView, id);
      if (giftBagBg == null) {
        break missingId;
      }

      id = R.id.giftbag_title;
      BaseTextView giftBagTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftBagTitle == null) {
        break missingId;
      }

      return new GiftDetailBinding((RelativeLayout) rootView, downloadButton, giftBagBg,
          giftBagTitle);
    }
    // Reached only through a break, with id still holding the lookup that returned null, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
