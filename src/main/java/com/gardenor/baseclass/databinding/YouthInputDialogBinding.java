/*
 * Binds the youth text-input dialog, whose RelativeLayout root holds two ImageViews and a
 * BaseEditText, all required. Inflate builds dialog_youth_input detached and passes it to bind.
 * bind finds the three children in order and either builds the binding or throws an exception
 * naming the first absent one.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.view.BaseEditText;

/**
 * 青少文字输入弹窗的view绑定
 */
public final class YouthInputDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnComm;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final BaseEditText etContent;

  /**
   * Private, so every instance comes from bind with three non-null children.
   */
  private YouthInputDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnComm,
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
  public static YouthInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouthInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params while the root stays detached until the addView step
    // below.
    View root = inflater.inflate(R.layout.dialog_youth_input, parent, false);
    // attachToParent true with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouthInputDialogBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // If btn_send is absent, btn_comm is found, id becomes R.id.btn_send, the block exits and
    // et_content is never searched.
    missingId: {
      id = R.id.btn_comm;
      ImageView btnComm = ViewBindings.findChildViewById(rootView, id);
      if (btnComm == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_content;
      BaseEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a RelativeLayout throws ClassCastException
      // only after all three lookups succeed.
      return new YouthInputDialogBinding((RelativeLayout) rootView, btnComm, btnSend, etContent);
    }
    // Turns the failed id into its resource name, for example one ending in id/btn_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
