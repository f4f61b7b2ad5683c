/*
 * Wraps the single view of activty_purpose_item, whose root is a MyTextView exposed twice: as
 * getRoot() and as textView. Inflation goes through inflate to bind, and bind neither searches
 * children nor reads ids.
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

public final class PurposeItemBinding implements ViewBinding {
  @NonNull
  private final MyTextView rootView;

  @NonNull
  public final MyTextView textView;

  private PurposeItemBinding(@NonNull MyTextView rootView, @NonNull MyTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PurposeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurposeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added to parent afterwards only when attachToParent
    // is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activty_purpose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurposeItemBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so this check is what stops a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get the same object, and the root must be a MyTextView or the cast throws
    // ClassCastException.
    return new PurposeItemBinding((MyTextView) rootView, (MyTextView) rootView);
  }
}
