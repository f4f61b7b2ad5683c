/*
 * Maps the feedback item layout, R.layout.feedback_item_view: inflate builds the tree unattached,
 * and bind resolves the checked image and the header text under the RelativeLayout root before
 * building an instance. The lookups run as checked_img, then header_text. The first one that
 * returns null ends bind with a NullPointerException naming that id.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class FeedbackItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkedImg;

  @NonNull
  public final BaseTextView headerText;

  private FeedbackItemViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkedImg,
      @NonNull BaseTextView headerText) {
    this.rootView = rootView;
    this.checkedImg = checkedImg;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no layout params from any container
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.checked_img;
      ImageView checkedImg = ViewBindings.findChildViewById(rootView, id);
      if (checkedImg == null) {
        break missingId;
      }

      id = R.id.header_text;
      BaseTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Both lookups succeeded here. The root cast throws a ClassCastException if the layout root
      // is not a RelativeLayout.
      return new FeedbackItemViewBinding((RelativeLayout) rootView, checkedImg, headerText);
    }
    // id still holds the id assigned just before the failed lookup, for example R.id.header_text
    // when only the image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
