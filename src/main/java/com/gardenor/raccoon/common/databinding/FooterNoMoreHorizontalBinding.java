/*
 * Wraps the common_footer_no_more_horizontal layout, which has no child views bound by ID, so the
 * binding holds only its ConstraintLayout root. inflate builds the tree, and bind checks the root
 * for null before storing it.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.raccoon.common.R;

import androidx.viewbinding.ViewBinding;

public final class FooterNoMoreHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FooterNoMoreHorizontalBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterNoMoreHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterNoMoreHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_footer_no_more_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterNoMoreHorizontalBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing ID to report, so the only check is on rootView
    // itself, and the message names that parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with a ClassCastException.
    return new FooterNoMoreHorizontalBinding((ConstraintLayout) rootView);
  }
}
