/*
 * Binds the dialog_interaction_half_point layout to typed fields: a button, an image, two text
 * views and a WebView under a LinearLayout root. inflate builds the view tree and hands its root
 * to bind, which finds each child once and fails fast with the missing view's resource name.
 * Callers then reach the views through the fields and getRoot.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class InteractionHalfPointDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseButtonView iKnowButton;

  @NonNull
  public final ImageView interactionDialogImageView;

  @NonNull
  public final BaseTextView interactionDialogTextView;

  @NonNull
  public final BaseTextView tvTitle;

  @NonNull
  public final WebView webview;

  private InteractionHalfPointDialogBinding(@NonNull LinearLayout rootView,
      @NonNull BaseButtonView iKnowButton, @NonNull ImageView interactionDialogImageView,
      @NonNull BaseTextView interactionDialogTextView, @NonNull BaseTextView tvTitle,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.iKnowButton = iKnowButton;
    this.interactionDialogImageView = interactionDialogImageView;
    this.interactionDialogTextView = interactionDialogTextView;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractionHalfPointDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractionHalfPointDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; attaching comes next,
    // so bind sees this layout's root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_interaction_half_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractionHalfPointDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Only reaching the constructor call proves all five views exist. If webview were missing, the
    // four earlier lookups would pass and the message would name R.id.webview.
    missingId: {
      id = R.id.btn_i_know;
      // Each result is cast to the declared type, so a view with a matching id but an unrelated
      // class throws ClassCastException here.
      BaseButtonView iKnowButton = ViewBindings.findChildViewById(rootView, id);
      if (iKnowButton == null) {
        break missingId;
      }

      id = R.id.interaction_dialog_image_view;
      ImageView interactionDialogImageView = ViewBindings.findChildViewById(rootView, id);
      if (interactionDialogImageView == null) {
        break missingId;
      }

      id = R.id.interaction_dialog_text_view;
      BaseTextView interactionDialogTextView = ViewBindings.findChildViewById(rootView, id);
      if (interactionDialogTextView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new InteractionHalfPointDialogBinding((LinearLayout) rootView, iKnowButton,
          interactionDialogImageView, interactionDialogTextView, tvTitle, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
