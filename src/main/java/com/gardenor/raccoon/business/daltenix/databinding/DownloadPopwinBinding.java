/*
 * Binds the layout_down_load_popwin layout, giving typed access to a
 * BookLoadFullScreenProgressLayout and a back-mark image. inflate produces the view tree and hands
 * its root to bind. bind resolves both children by id before it constructs the binding, and a
 * missing child aborts with an exception naming its id.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.BookLoadFullScreenProgressLayout;

public final class DownloadPopwinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id customProgressLayout, not under an id that matches the field name.
   */
  @NonNull
  public final BookLoadFullScreenProgressLayout progressLayout;

  @NonNull
  public final ImageView ivBackMark;

  /**
   * Private; only bind creates instances, after both children were found.
   */
  private DownloadPopwinBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookLoadFullScreenProgressLayout progressLayout, @NonNull ImageView ivBackMark) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.ivBackMark = ivBackMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadPopwinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadPopwinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root for bind; a
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_down_load_popwin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadPopwinBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below.
    int id;
    // customProgressLayout is looked up first, then iv_back_mark; the first null ends the block
    // with id left at that lookup for the error message.
    missingId: {
      id = R.id.customProgressLayout;
      BookLoadFullScreenProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.iv_back_mark;
      ImageView ivBackMark = ViewBindings.findChildViewById(rootView, id);
      if (ivBackMark == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DownloadPopwinBinding((ConstraintLayout) rootView, progressLayout, ivBackMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
