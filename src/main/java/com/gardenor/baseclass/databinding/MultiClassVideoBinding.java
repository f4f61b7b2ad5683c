/*
 * Wraps a layout whose root view is itself a MultiClassVideoView and exposes only that root.
 * inflate creates the view, and bind checks it for null and casts it, so there are no child
 * lookups and no missing-ID error path.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.baseclass.R;
import com.gardenor.baseclass.view.video.MultiClassVideoView;
import androidx.viewbinding.ViewBinding;

public final class MultiClassVideoBinding implements ViewBinding {
  @NonNull
  private final MultiClassVideoView rootView;

  private MultiClassVideoBinding(@NonNull MultiClassVideoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MultiClassVideoView getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiClassVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiClassVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the video view itself; attaching is
    // handled below when requested.
    View root = inflater.inflate(R.layout.view_video_multi_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiClassVideoBinding bind(@NonNull View rootView) {
    // This is the only check: a null root raises NullPointerException with the message rootView
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a MultiClassVideoView.
    return new MultiClassVideoBinding((MultiClassVideoView) rootView);
  }
}
