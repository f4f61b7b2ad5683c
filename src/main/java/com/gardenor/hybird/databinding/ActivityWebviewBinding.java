/*
 * Wraps the root FrameLayout of R.layout.activity_webview and exposes it both through getRoot and
 * as contentFrame, with no child lookups. inflate builds the tree and passes its root to bind,
 * which rejects a null root and then casts it.
 */
package com.gardenor.hybird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.hybird.R;

/**
 * @description activity_webview
 */
public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Always the same object as root, since bind passes the one cast view for both.
   */
  @NonNull
  public final FrameLayout contentFrame;

  private ActivityWebviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame) {
    this.root = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // A null cast would succeed silently and be stored in both fields, so this check throws a
    // NullPointerException with the message rootView first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout contentFrame = (FrameLayout) rootView;
    return new ActivityWebviewBinding((FrameLayout) rootView, contentFrame);
  }
}
