/*
 * Wraps the v_enterclass_toast layout, whose root is a single BaseTextView; inflate creates that
 * view and bind casts it, with no child lookups.
 */
package com.gardenor.youthclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.youthclass.R;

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
    // Casting null would succeed, so this check is what stops a binding from holding a null root;
    // a non-null view that is not a BaseTextView fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VEnterclassToastBinding((BaseTextView) rootView);
  }
}
