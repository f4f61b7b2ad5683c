/*
 * Binds the cv_spoke_week_bar layout, which has no child fields. inflate adds the layout straight
 * into the given parent, so the parent itself becomes the binding's root; bind only checks for
 * null and wraps whatever view it receives.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.gardenor.bespoke.R;

public final class CvSpokeWeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CvSpokeWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CvSpokeWeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag attaches the new views to parent, which is why
    // parent, not a new view, is bound on the next line.
    inflater.inflate(R.layout.cv_spoke_week_bar, parent);
    return CvSpokeWeekBarBinding.bind(parent);
  }

  @NonNull
  public static CvSpokeWeekBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CvSpokeWeekBarBinding(rootView);
  }
}
