/*
 * Binds a layout whose root is a FrameLayout and exposes that root twice, through getRoot and as
 * container, along with an inner FrameLayout and a ViewStub. Both inflate overloads funnel into
 * bind. bind checks each required child by id before constructing the instance, so each child
 * field refers to a view that was found under the root.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.classroom.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityOpenclassBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout rootOpenclass;

  @NonNull
  public final ViewStub yyTeaVideo;

  private ActivityOpenclassBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull FrameLayout rootOpenclass,
      @NonNull ViewStub yyTeaVideo) {
    this.rootView = rootView;
    this.container = container;
    this.rootOpenclass = rootOpenclass;
    this.yyTeaVideo = yyTeaVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenclassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenclassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_openclass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenclassBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // container is the root itself rather than a looked-up child, so it needs no null check. The
      // cast throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.root_openclass;
      FrameLayout rootOpenclass = ViewBindings.findChildViewById(rootView, id);
      if (rootOpenclass == null) {
        break missingId;
      }

      // The ViewStub is bound as found, before inflation. Once inflated, a ViewStub is replaced in
      // the hierarchy, and this final reference stays the stub.
      id = R.id.yy_tea_video;
      ViewStub yyTeaVideo = ViewBindings.findChildViewById(rootView, id);
      if (yyTeaVideo == null) {
        break missingId;
      }

      return new ActivityOpenclassBinding((FrameLayout) rootView, container, rootOpenclass,
          yyTeaVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
