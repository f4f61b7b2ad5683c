/*
 * Wraps the purchase_list_header layout, rooted at a LinearLayout, and holds typed references to
 * its banner image, divider and text view. bind resolves the three children by ID in that order
 * and throws on the first one missing, so a constructed binding never holds a null view.
 */
package com.gardenor.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.purchase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@link R.layout#purchase_list_header}.
 */
public final class PurchaseListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from ID iv_banner.
   */
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final View divider;

  /**
   * Bound from ID txt.
   */
  @NonNull
  public final BaseTextView textView;

  private PurchaseListHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerImage,
      @NonNull View divider, @NonNull BaseTextView textView) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.divider = divider;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below rather than by the inflater, so bind always receives the
    // LinearLayout itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.purchase_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup's ID, which the exception message below reports.
    missingId: {
      id = R.id.iv_banner;
      ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txt;
      BaseTextView textView = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new PurchaseListHeaderBinding((LinearLayout) rootView, bannerImage, divider, textView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
