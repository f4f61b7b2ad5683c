/*
 * Wraps R.layout.evaluation_label_item, whose root is a single BaseTextView with no child fields,
 * so binding is only a null check and a cast.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class EvaluationLabelItemBinding implements ViewBinding {
  @NonNull
  private final BaseTextView rootView;

  private EvaluationLabelItemBinding(@NonNull BaseTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BaseTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.evaluation_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationLabelItemBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a null root is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BaseTextView fails this cast with ClassCastException.
    return new EvaluationLabelItemBinding((BaseTextView) rootView);
  }
}
