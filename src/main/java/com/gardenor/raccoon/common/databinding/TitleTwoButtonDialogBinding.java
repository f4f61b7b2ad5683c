/*
 * Binds the common_dialog_title_two_button_layout view tree, whose root is a
 * ShadowClipConstraintLayout, to a title text, left and right texts and two plain View children.
 * inflate, inflateAndAttach and bind form one chain ending in bind, which resolves five IDs in a
 * fixed order and builds the instance only once all are found. The fields are final and public, so
 * callers read the child views directly; the root is reachable only through getRoot.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;
import com.gardenor.raccoon.common.view.shadow.ShadowClipConstraintLayout;

public final class TitleTwoButtonDialogBinding implements ViewBinding {
  @NonNull
  private final ShadowClipConstraintLayout root;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  /**
   * Held as a plain View, so callers get only base View methods without a cast.
   */
  @NonNull
  public final View verticalLine;

  @NonNull
  public final View horizontalLine;

  private TitleTwoButtonDialogBinding(@NonNull ShadowClipConstraintLayout root,
      @NonNull TextView leftText, @NonNull TextView rightText, @NonNull TextView titleText,
      @NonNull View verticalLine, @NonNull View horizontalLine) {
    this.root = root;
    this.leftText = leftText;
    this.rightText = rightText;
    this.titleText = titleText;
    this.verticalLine = verticalLine;
    this.horizontalLine = horizontalLine;
  }

  @Override
  @NonNull
  public ShadowClipConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitleTwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static TitleTwoButtonDialogBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_title_two_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleTwoButtonDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Order matters for the error: if both leftTv and viewLine were missing, the exception names
    // leftTv because it is checked first.
    missingId: {
      id = R.id.leftTv;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view passed in is not a ShadowClipConstraintLayout.
      return new TitleTwoButtonDialogBinding((ShadowClipConstraintLayout) rootView, leftText,
          rightText, titleText, verticalLine, horizontalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
