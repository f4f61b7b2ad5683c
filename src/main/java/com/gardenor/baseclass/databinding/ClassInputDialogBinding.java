/*
 * Binds the class input dialog layout, whose RelativeLayout root holds two image buttons and a
 * text field, to typed fields. inflate builds the view tree and passes its root to bind. bind
 * resolves the three children in order and builds the instance, or throws NullPointerException
 * naming the first ID it could not find. As a result, all three child fields are non-null on any
 * instance.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.view.BaseEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClassInputDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnComm;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final BaseEditText etContent;

  private ClassInputDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnComm,
      @NonNull ImageView btnSend, @NonNull BaseEditText etContent) {
    this.rootView = rootView;
    this.btnComm = btnComm;
    this.btnSend = btnSend;
    this.etContent = etContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the new root itself; attaching, when requested,
    // is a separate step, so the returned binding always wraps that root.
    View root = inflater.inflate(R.layout.dialog_class_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassInputDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss; id is updated just before each
    // search, so the error names exactly that view.
    missingId: {
      id = R.id.btn_comm;
      ImageView btnComm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnComm == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_content;
      BaseEditText etContent = (BaseEditText) ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ClassInputDialogBinding((RelativeLayout) rootView, btnComm, btnSend, etContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
