/*
 * Binds the common_new_error_view layout, keeping the RelativeLayout root plus the hint text, the
 * image held as lottieView and the retry text as final fields. Callers inflate through inflate or
 * inflateAndAttach, or pass an existing tree to bind; every route checks the three children in
 * order and stops at the first one absent.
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

public final class NewErrorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView lottieView;

  @NonNull
  public final TextView retryText;

  private NewErrorViewBinding(@NonNull RelativeLayout root, @NonNull TextView hintText,
      @NonNull ImageView lottieView, @NonNull TextView retryText) {
    this.root = root;
    this.hintText = hintText;
    this.lottieView = lottieView;
    this.retryText = retryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent layout params and is returned detached.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static NewErrorViewBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_new_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewErrorViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.hint_content;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      ImageView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.retry_view;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      return new NewErrorViewBinding((RelativeLayout) rootView, hintText, lottieView, retryText);
    }
    // Here id still holds the ID that failed: with hint_content found but lottie_view absent it is
    // R.id.lottie_view, so the message ends with a name of the form package:id/lottie_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
