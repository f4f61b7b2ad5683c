/*
 * View binding for a layout whose root is a LinearLayout and which exposes no child views. Both
 * inflate methods inflate the layout and pass its root to bind, which checks it for null and casts
 * it.
 */
package com.gardenor.voip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.voip.R;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for layout {@code activity_china_tercher_small_class_list.xml}.
 */
public final class ChinaTeacherSmallClassListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ChinaTeacherSmallClassListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChinaTeacherSmallClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChinaTeacherSmallClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still takes layout params from parent, and the next step adds the view;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_china_tercher_small_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChinaTeacherSmallClassListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given view is not a LinearLayout.
    return new ChinaTeacherSmallClassListBinding((LinearLayout) rootView);
  }
}
