/*
 * Wraps a layout that has no bound child views: inflate attaches it into the given parent and
 * binds that parent, so the binding carries only the root. bind just rejects a null root and
 * stores it.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.gardenor.course.R;

/**
 * Java view binding for file: cv_week_bar.xml
 */
public final class WeekBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private WeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cv_week_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static WeekBarBinding bind(@NonNull View rootView) {
    // No child is looked up, so a null root is the only failure bind can report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WeekBarBinding(rootView);
  }
}
