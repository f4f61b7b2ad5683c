/*
 * Wraps the zenbeza_package_detail_header layout, a LinearLayout holding a cover image and a
 * message text. inflate builds the tree detached, optionally attaches it, and bind fills the
 * fields, throwing on the first absent child. Callers read ivCover and tvMsg directly and use
 * container or getRoot for the header as a whole.
 */
package com.gardenor.harmony.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.harmony.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for zenbeza_package_detail_header. container is the root itself, not a looked-up child.
 */
public final class ZenbeZaDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebImageView ivCover;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BaseTextView tvMsg;

  private ZenbeZaDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull WebImageView ivCover, @NonNull LinearLayout container,
      @NonNull BaseTextView tvMsg) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.container = container;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenbeZaDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenbeZaDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent without
    // attaching it; addView does that only on request.
    View root = inflater.inflate(R.layout.zenbeza_package_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenbeZaDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_cover;
      WebImageView ivCover = (WebImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a non-LinearLayout root throws
      // ClassCastException after iv_cover is found but before tv_msg is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_msg;
      BaseTextView tvMsg = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new ZenbeZaDetailHeaderBinding((LinearLayout) rootView, ivCover, container, tvMsg);
    }
    // id is iv_cover or tv_msg, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
