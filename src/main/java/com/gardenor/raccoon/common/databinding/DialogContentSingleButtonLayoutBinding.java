/*
 * Binds the common_dialog_content_single_button_layout resource, whose root is a
 * ShadowClipConstraintLayout, to three typed child fields. The inflate overloads build the tree
 * and pass it to bind, which looks up rightTv, titleTv and viewLine in that order and throws at
 * the first one missing, naming its resource.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.raccoon.common.R;
import com.gardenor.raccoon.common.view.shadow.ShadowClipConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogContentSingleButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ShadowClipConstraintLayout rootView;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View viewLine;

  private DialogContentSingleButtonLayoutBinding(@NonNull ShadowClipConstraintLayout rootView,
      @NonNull TextView rightTv, @NonNull TextView titleTv, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rightTv = rightTv;
    this.titleTv = titleTv;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ShadowClipConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentSingleButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentSingleButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts; a parent,
    // if given, only supplies layout parameters, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.common_dialog_content_single_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentSingleButtonLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.rightTv;
      TextView rightTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // viewLine is kept as a plain View with no cast, so any view class under this ID satisfies
      // the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ShadowClipConstraintLayout; any other
      // root fails here with a ClassCastException.
      return new DialogContentSingleButtonLayoutBinding((ShadowClipConstraintLayout) rootView,
          rightTv, titleTv, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
