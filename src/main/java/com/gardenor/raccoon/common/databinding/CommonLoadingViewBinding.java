/*
 * Wraps the root of the common_loading_view layout, which binds no child views, so bind only
 * rejects a null root and casts it to RelativeLayout. Both inflate overloads end in bind.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.raccoon.common.R;

import androidx.viewbinding.ViewBinding;

public final class CommonLoadingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CommonLoadingViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent while passing false builds layout params from parent without
    // attaching; the addView below attaches instead, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadingViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonLoadingViewBinding((RelativeLayout) rootView);
  }
}
