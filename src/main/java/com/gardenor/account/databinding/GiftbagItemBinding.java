/*
 * Gives typed access to the item_giftbag layout, a RelativeLayout root holding a WebImageView and
 * a BaseTextView found by ID. inflate creates the view and hands it to bind. bind checks both
 * lookups before building the binding, and the first one that finds nothing is named in an
 * exception.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;

public final class GiftbagItemBinding implements ViewBinding {
  /**
   * Held as RelativeLayout because bind casts the root to that type; a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both public views are final and non-null, since bind constructs the binding only after both
   * lookups succeed.
   */
  @NonNull
  public final WebImageView giftbagBackground;

  @NonNull
  public final BaseTextView giftbagName;

  private GiftbagItemBinding(@NonNull RelativeLayout rootView,
      @NonNull WebImageView giftbagBackground, @NonNull BaseTextView giftbagName) {
    this.rootView = rootView;
    this.giftbagBackground = giftbagBackground;
    this.giftbagName = giftbagName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftbagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent without attaching gives the root layout parameters from parent and still
   * returns the new root; attachToParent true then calls addView on parent, which must be
   * non-null.
   */
  @NonNull
  public static GiftbagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_giftbag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftbagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // giftbag_bg is checked first, so if both views are missing the error names giftbag_bg.
      id = R.id.giftbag_bg;
      WebImageView giftbagBackground = ViewBindings.findChildViewById(rootView, id);
      if (giftbagBackground == null) {
        break missingId;
      }

      id = R.id.giftbag_name;
      BaseTextView giftbagName = ViewBindings.findChildViewById(rootView, id);
      if (giftbagName == null) {
        break missingId;
      }

      // Only reached with both views found; the RelativeLayout cast is the last check.
      return new GiftbagItemBinding((RelativeLayout) rootView, giftbagBackground, giftbagName);
    }
    // id still holds whichever of the two IDs failed, resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
