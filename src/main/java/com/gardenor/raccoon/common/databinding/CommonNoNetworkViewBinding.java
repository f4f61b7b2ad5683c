/*
 * Binds the common_no_network_view layout: inflate builds the view tree and hands it to bind,
 * which looks up three required children by id and keeps them in public final fields alongside the
 * RelativeLayout root. The private constructor is called only from bind after every lookup has
 * succeeded, so each field is set once and is never null.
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

import com.gardenor.raccoon.common.R;

public final class CommonNoNetworkViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hintContent;

  @NonNull
  public final ImageView lottieView;

  @NonNull
  public final TextView retryView;

  private CommonNoNetworkViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView hintContent,
      @NonNull ImageView lottieView, @NonNull TextView retryView) {
    this.rootView = rootView;
    this.hintContent = hintContent;
    this.lottieView = lottieView;
    this.retryView = retryView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached; attachment, if asked for, is the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_no_network_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNoNetworkViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A failed lookup breaks out here with id still naming that view, skipping the return; e.g. if
    // hint_content is found but lottie_view is not, the lookups stop and the message names
    // lottie_view even when retry_view is also absent.
    missingId: {
      id = R.id.hint_content;
      TextView hintContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hintContent == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      ImageView lottieView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.retry_view;
      TextView retryView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      return new CommonNoNetworkViewBinding((RelativeLayout) rootView, hintContent, lottieView,
          retryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
