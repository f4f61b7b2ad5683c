/*
 * Gives typed access to the common_new_image_empty_view layout: a RelativeLayout root holding a
 * hint text and an image view. It uses the same lookup IDs (hint_content, image_view) and root
 * type as the empty-view binding but inflates a different layout resource, so bind accepts any
 * tree that has a RelativeLayout root and both IDs below it.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

public final class NewImageEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView imageView;

  private NewImageEmptyViewBinding(@NonNull RelativeLayout root, @NonNull TextView hintText,
      @NonNull ImageView imageView) {
    this.root = root;
    this.hintText = hintText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewImageEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static NewImageEmptyViewBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_new_image_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewImageEmptyViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.hint_content;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      // A null result jumps out of the labelled block with id still set, skipping the remaining
      // lookups and the constructor.
      if (hintText == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new NewImageEmptyViewBinding((RelativeLayout) rootView, hintText, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
