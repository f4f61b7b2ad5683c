/*
 * Binds yy_video_openclass, whose root is itself an OpenClassVideoView and which has no children
 * to look up. bind only checks for null and casts, and the same view object is stored as both
 * rootView and videoView.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.classroom.R;
import com.gardenor.openclass.ui.view.OpenClassVideoView;

public final class OpenClassVideoBinding implements ViewBinding {
  @NonNull
  private final OpenClassVideoView rootView;

  /**
   * Same instance as rootView and getRoot().
   */
  @NonNull
  public final OpenClassVideoView videoView;

  private OpenClassVideoBinding(@NonNull OpenClassVideoView rootView,
      @NonNull OpenClassVideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public OpenClassVideoView getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenClassVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must not be null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.yy_video_openclass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassVideoBinding bind(@NonNull View rootView) {
    // With no child lookups there is no resource id to report, so a null root is reported by the
    // parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an OpenClassVideoView.
    OpenClassVideoView videoView = (OpenClassVideoView) rootView;
    return new OpenClassVideoBinding((OpenClassVideoView) rootView, videoView);
  }
}
