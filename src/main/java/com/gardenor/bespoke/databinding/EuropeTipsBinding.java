/*
 * Binds the Europe tips layout, whose whole content is a single BaseTextView serving as both the
 * root and the tips field; bind does no id lookup, only a null check and a cast.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

/**
 * A view binding class for the layout {@code R.layout.fragment_europe_tips}.
 */
public final class EuropeTipsBinding implements ViewBinding {
  @NonNull
  private final BaseTextView rootView;

  /**
   * Refers to the same object as rootView, since the layout has no child views to look up.
   */
  @NonNull
  public final BaseTextView tips;

  private EuropeTipsBinding(@NonNull BaseTextView rootView, @NonNull BaseTextView tips) {
    this.rootView = rootView;
    this.tips = tips;
  }

  @Override
  @NonNull
  public BaseTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EuropeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EuropeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_europe_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EuropeTipsBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of an id lookup, so a null argument fails at once
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BaseTextView tips = (BaseTextView) rootView;

    return new EuropeTipsBinding((BaseTextView) rootView, tips);
  }
}
