/*
 * Binds the btn_go_setting layout, whose root is itself a BaseTextView, so there are no child
 * lookups and label and root both refer to that one view.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class BtnGoSettingBinding implements ViewBinding {
  @NonNull
  private final BaseTextView root;

  @NonNull
  public final BaseTextView label;

  private BtnGoSettingBinding(@NonNull BaseTextView root, @NonNull BaseTextView label) {
    this.root = root;
    this.label = label;
  }

  @Override
  @NonNull
  public BaseTextView getRoot() {
    return root;
  }

  @NonNull
  public static BtnGoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnGoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.btn_go_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnGoSettingBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the id lookups other bindings use; a null root
    // fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is of any other type.
    BaseTextView label = (BaseTextView) rootView;

    return new BtnGoSettingBinding((BaseTextView) rootView, label);
  }
}
