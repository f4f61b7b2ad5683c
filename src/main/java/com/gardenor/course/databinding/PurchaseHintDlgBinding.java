/*
 * Binds the purchase hint dialog layout, exposing its root LinearLayout and two ImageViews found
 * by id. bind checks both ids and throws on the first one missing.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.course.R;

public final class PurchaseHintDlgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView img;

  /**
   * Same object as rootView, filled by casting rather than by a lookup.
   */
  @NonNull
  public final LinearLayout root;

  private PurchaseHintDlgBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull ImageView img, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.img = img;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseHintDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseHintDlgBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root; the parent, when given, only
    // supplies layout params until it is added below.
    View root = inflater.inflate(R.layout.purchase_hint_dlg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseHintDlgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // findChildViewById only searches descendants, so the root is cast. id still holds R.id.img
      // but is not read again on this path.
      LinearLayout root = (LinearLayout) rootView;

      return new PurchaseHintDlgBinding((LinearLayout) rootView, cancel, img, root);
    }
    // Reached only by a break, with id set to whichever of cancel or img was null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
