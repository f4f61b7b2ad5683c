/*
 * Wraps the activity_plan_book_bespoke layout, whose root is a single FrameLayout, so callers get
 * typed access to it. Both inflate overloads inflate the layout and pass the root to bind. bind
 * casts the root and stores that same object both as the private root and as the public
 * frameLayout field.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.bespoke.R;

public final class ActivityPlanBookBespokeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  private ActivityPlanBookBespokeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanBookBespokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanBookBespokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here so the returned view is the layout root itself and the parent
    // only supplies layout params. Attaching happens next, and only when asked; parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_plan_book_bespoke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanBookBespokeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: the root is the only view exposed, so frameLayout and rootView are
    // the same object. A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout frameLayout = (FrameLayout) rootView;

    return new ActivityPlanBookBespokeBinding((FrameLayout) rootView, frameLayout);
  }
}
