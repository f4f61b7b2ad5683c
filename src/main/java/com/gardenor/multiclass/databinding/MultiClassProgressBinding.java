/*
 * Binds view_multi_class_progress, a layout made of a single ProgressBar, so getRoot and
 * progressBar return the same view.
 */
package com.gardenor.multiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.multiclass.R;

import androidx.viewbinding.ViewBinding;

public final class MultiClassProgressBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressBar;

  private MultiClassProgressBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiClassProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the view to parent only when attachToParent is true;
   * parent must be non-null then.
   */
  @NonNull
  public static MultiClassProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_multi_class_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiClassProgressBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast below would accept null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the progress bar; any other root type makes this cast throw
    // ClassCastException.
    ProgressBar progressBar = (ProgressBar) rootView;

    return new MultiClassProgressBinding((ProgressBar) rootView, progressBar);
  }
}
