/*
 * Binds the layout_error layout: a FrameLayout root with a hint text and a hint image inside it.
 * inflate inflates the layout, optionally adds it to a parent, and passes the root to bind. bind
 * finds each child by id and throws a NullPointerException naming the first id it cannot find. The
 * root is also exposed as linkError, so getRoot and linkError give the same view.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseTextView errorHint;

  @NonNull
  public final ImageView errorHintImg;

  @NonNull
  public final FrameLayout linkError;

  private ErrorLayoutBinding(@NonNull FrameLayout rootView, @NonNull BaseTextView errorHint,
      @NonNull ImageView errorHintImg, @NonNull FrameLayout linkError) {
    this.rootView = rootView;
    this.errorHint = errorHint;
    this.errorHintImg = errorHintImg;
    this.linkError = linkError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, and parent must then not be null.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.error_hint;
      BaseTextView errorHint = ViewBindings.findChildViewById(rootView, id);
      if (errorHint == null) {
        break missingId;
      }

      id = R.id.error_hint_img;
      ImageView errorHintImg = ViewBindings.findChildViewById(rootView, id);
      if (errorHintImg == null) {
        break missingId;
      }

      // linkError is the root itself, not a child, so it needs no lookup. The cast fails if the
      // layout's root is not a FrameLayout.
      FrameLayout linkError = (FrameLayout) rootView;

      return new ErrorLayoutBinding((FrameLayout) rootView, errorHint, errorHintImg, linkError);
    }
    // Reached only through a break, with id set to the lookup that failed, for example
    // error_hint_img when the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
