/*
 * Binds activity_account_gift_picture_viewer, a layout whose root is a SubsamplingScaleImageView
 * and which has no other bound views. bind casts the root directly instead of searching children,
 * so image and getRoot() return one object.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.gardenor.account.R;

public final class GiftPictureViewerBinding implements ViewBinding {
  @NonNull
  private final SubsamplingScaleImageView root;

  @NonNull
  public final SubsamplingScaleImageView image;

  private GiftPictureViewerBinding(@NonNull SubsamplingScaleImageView rootView,
      @NonNull SubsamplingScaleImageView image) {
    this.root = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public SubsamplingScaleImageView getRoot() {
    return root;
  }

  @NonNull
  public static GiftPictureViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftPictureViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the image view itself; returning the parent would
    // break the cast in bind.
    View root = inflater.inflate(R.layout.activity_account_gift_picture_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftPictureViewerBinding bind(@NonNull View rootView) {
    // Needed because casting null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other view type.
    SubsamplingScaleImageView image = (SubsamplingScaleImageView) rootView;

    return new GiftPictureViewerBinding((SubsamplingScaleImageView) rootView, image);
  }
}
