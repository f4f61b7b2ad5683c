/*
 * Gives typed access to the popup_push layout: one image and two text views under a LinearLayout
 * root. Either inflate overload inflates the layout and passes its root to bind. bind resolves all
 * three children by ID, throws with the missing view's resource name if one is absent, and
 * otherwise builds an instance whose fields are fixed for its lifetime. No child view is also the
 * root.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PopupPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final BaseTextView contentText;

  @NonNull
  public final BaseTextView titleText;

  /**
   * Private; bind is the only caller, after all three children are resolved.
   */
  private PopupPushBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull BaseTextView tvContent, @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.picImage = ivPic;
    this.contentText = tvContent;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent; the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the popup root rather than the parent.
    View root = inflater.inflate(R.layout.popup_push, parent, false);
    // When attachToParent is true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPushBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Order of checks is iv_pic, tv_content, tv_title; the first missing one stops the lookups,
      // so only it is named in the exception.
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_content;
      BaseTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed; a wrong root type then
      // fails with ClassCastException.
      return new PopupPushBinding((LinearLayout) rootView, ivPic, tvContent, tvTitle);
    }
    // Reached only via break; id is the ID of the child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
