/*
 * Binds activity_material_custom_item_view, a layout whose root is itself a MyTextView, so both
 * getRoot() and textView return that one view. inflate creates the view and passes it to bind,
 * which does no id lookups at all, only a null check and a cast.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.basiclib.widget.MyTextView;
import com.gardenor.bespoke.R;

public final class MaterialCustomItemBinding implements ViewBinding {
  @NonNull
  private final MyTextView rootView;

  @NonNull
  public final MyTextView textView;

  private MaterialCustomItemBinding(@NonNull MyTextView rootView, @NonNull MyTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent by hand only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_material_custom_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialCustomItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would yield a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than MyTextView throws ClassCastException here.
    return new MaterialCustomItemBinding((MyTextView) rootView, (MyTextView) rootView);
  }
}
