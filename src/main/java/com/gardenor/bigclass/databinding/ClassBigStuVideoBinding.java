/*
 * Binds the student video layout: a FrameLayout root holding one required YouthClassVideoView.
 * inflate expands the layout without attaching, adds it to parent when asked, and delegates to
 * bind. bind fails with a NullPointerException naming stu_video_view if that child is absent.
 */
package com.gardenor.bigclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.baseclass.view.YouthClassVideoView;
import com.gardenor.bigclass.R;

public final class ClassBigStuVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentRoot;

  @NonNull
  public final YouthClassVideoView videoView;

  private ClassBigStuVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentRoot,
      @NonNull YouthClassVideoView videoView) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassBigStuVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassBigStuVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root stays the inflated FrameLayout because attaching is left to addView. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_class_big_stu_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassBigStuVideoBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing it is reported below.
    int id;
    missingId: {
      // contentRoot is the root itself, cast before the lookup, so a root that is not a
      // FrameLayout throws ClassCastException first.
      FrameLayout contentRoot = (FrameLayout) rootView;

      id = R.id.stu_video_view;
      // findChildViewById searches below the root, so the root's own ID cannot satisfy this
      // lookup.
      YouthClassVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ClassBigStuVideoBinding((FrameLayout) rootView, contentRoot, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
