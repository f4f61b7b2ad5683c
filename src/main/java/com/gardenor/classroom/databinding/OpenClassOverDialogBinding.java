/*
 * Binds the dialog_openclass_over layout: a LinearLayout root holding a title, a content text and
 * a BaseButtonView button. bind looks up the three children in order and throws on the first one
 * absent, and the constructor only stores them.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.classroom.R;

public final class OpenClassOverDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseButtonView btnIKnow;

  @NonNull
  public final BaseTextView tvContent;

  @NonNull
  public final BaseTextView tvTitle;

  private OpenClassOverDialogBinding(@NonNull LinearLayout rootView,
      @NonNull BaseButtonView btnIKnow, @NonNull BaseTextView tvContent,
      @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenClassOverDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params; the caller adds getRoot() where
    // needed, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassOverDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the LinearLayout and not the parent.
    // Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_openclass_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassOverDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    // If btn_i_know and tv_title are both missing, the message names btn_i_know, since it is
    // checked first and the later lookups never run.
    missingId: {
      id = R.id.btn_i_know;
      BaseButtonView btnIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new OpenClassOverDialogBinding((LinearLayout) rootView, btnIKnow, tvContent, tvTitle);
    }
    // getResourceName gives the failing id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
