/*
 * Binds one item_reason_layout view to typed fields: a RelativeLayout root holding an image under
 * the checkbox ID, a plain View under line, and a text under reason_tv. inflate hands the root to
 * bind, which resolves the three children in that order. bind exposes the root both through
 * getRoot and as rootLayout, and throws naming the first missing ID.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class ItemReasonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkbox;

  /**
   * Typed as plain View, so any view class under the line ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final BaseTextView reasonTv;

  @NonNull
  public final RelativeLayout rootLayout;

  private ItemReasonLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkbox,
      @NonNull View line, @NonNull BaseTextView reasonTv, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.line = line;
    this.reasonTv = reasonTv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReasonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReasonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so bind gets the item root rather than the parent. Attaching
    // happens below only on request, and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_reason_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReasonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.reason_tv;
      BaseTextView reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      // rootLayout is the root cast, not a lookup, so it is always the same object as rootView. A
      // root that is not a RelativeLayout throws ClassCastException here, after the three lookups.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ItemReasonLayoutBinding((RelativeLayout) rootView, checkbox, line, reasonTv,
          rootLayout);
    }
    // Only the three lookups above can break to here, so the message names checkbox, line or
    // reason_tv, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
