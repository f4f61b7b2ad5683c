/*
 * Binds the activity_cocos_home_work layout, whose ConstraintLayout root holds a FrameLayout and
 * an ImageView, and exposes all three as final fields. inflate creates the view tree and hands it
 * to bind. bind checks the two children in order and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.gardenor.cocosclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.cocosclass.R;

public final class ActivityCocosHomeWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mFlRoot;

  @NonNull
  public final ImageView mIvBack;

  /**
   * Refers to the same object as rootView and getRoot, so either reference reaches the root.
   */
  @NonNull
  public final ConstraintLayout root;

  private ActivityCocosHomeWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mFlRoot, @NonNull ImageView mIvBack, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.mFlRoot = mFlRoot;
    this.mIvBack = mIvBack;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCocosHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCocosHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached below only on request, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_cocos_home_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCocosHomeWorkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this block to the throw; success returns from inside it.
    missingId: {
      id = R.id.mFlRoot;
      FrameLayout mFlRoot = ViewBindings.findChildViewById(rootView, id);
      if (mFlRoot == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView mIvBack = ViewBindings.findChildViewById(rootView, id);
      if (mIvBack == null) {
        break missingId;
      }

      // No lookup is needed because root is the bound view itself. A root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ActivityCocosHomeWorkBinding((ConstraintLayout) rootView, mFlRoot, mIvBack, root);
    }
    // id holds whichever of the two lookups failed, so the message names mFlRoot or mIvBack by
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
