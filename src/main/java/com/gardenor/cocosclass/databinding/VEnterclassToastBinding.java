/*
 * Binds the v_enterclass_toast layout, whose root is a single BaseTextView with no child lookups,
 * so binding is just a null check and a cast.
 */
package com.gardenor.cocosclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.cocosclass.R;

import androidx.viewbinding.ViewBinding;

public final class VEnterclassToastBinding implements ViewBinding {
  @NonNull
  private final BaseTextView rootView;

  private VEnterclassToastBinding(@NonNull BaseTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BaseTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VEnterclassToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VEnterclassToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_enterclass_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VEnterclassToastBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since the cast below would otherwise accept it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a BaseTextView.
    return new VEnterclassToastBinding((BaseTextView) rootView);
  }
}
