/*
 * Binds the common_cube_ptr_classic_default_header layout, rooted at a LinearLayout, to typed
 * fields for an ImageView, two TextViews, a nested LinearLayout and a ProgressBar. inflate builds
 * the view tree and hands its root to bind. bind resolves the five children by id in declaration
 * order and either returns a filled binding or throws with the first missing id. Every field is
 * final and non-null once bind returns.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.raccoon.common.R;

public final class CubePtrClassicHeaderBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rotateView;

  @NonNull
  public final TextView lastUpdateText;

  /**
   * A LinearLayout container, not a text view, found by the header_text id.
   */
  @NonNull
  public final LinearLayout headerText;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ProgressBar progressBar;

  private CubePtrClassicHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rotateView, @NonNull TextView lastUpdateText,
      @NonNull LinearLayout headerText, @NonNull TextView headerTitle,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.rotateView = rotateView;
    this.lastUpdateText = lastUpdateText;
    this.headerText = headerText;
    this.headerTitle = headerTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CubePtrClassicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CubePtrClassicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below so that bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.common_cube_ptr_classic_default_header, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CubePtrClassicHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order of the checks decides what is reported: if both last_update and progressbar are
    // missing, the exception names last_update, since the method stops at the first null.
    missingId: {
      id = R.id.ptr_classic_header_rotate_view;
      ImageView rotateView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rotateView == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_header_last_update;
      TextView lastUpdateText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateText == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_header_text;
      LinearLayout headerText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_header_title;
      TextView headerTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.ptr_classic_header_rotate_view_progressbar;
      ProgressBar progressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException.
      return new CubePtrClassicHeaderBinding((LinearLayout) rootView, rotateView, lastUpdateText,
          headerText, headerTitle, progressBar);
    }
    // getResourceName returns a full name of the form package:id/entry, which makes the failing
    // view identifiable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
