/*
 * Binds the purpose register layout, whose top view is a BaseTalkTopBar, to a LinearLayout content
 * area and a BaseTextView description, both found by id below that top view. bind looks up
 * ll_content, then tv_desc, and throws naming the first one missing.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.bespoke.R;

/**
 * A view binding class for the layout {@code R.layout.activity_purpose_register}.
 */
public final class PurposeRegisterBinding implements ViewBinding {
  @NonNull
  private final BaseTalkTopBar rootView;

  /**
   * Filled from id ll_content, and description below from id tv_desc.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final BaseTextView description;

  private PurposeRegisterBinding(@NonNull BaseTalkTopBar rootView,
      @NonNull LinearLayout content, @NonNull BaseTextView description) {
    this.rootView = rootView;
    this.content = content;
    this.description = description;
  }

  /**
   * Returns the BaseTalkTopBar itself, so callers get the top bar widget as the root to place on
   * screen.
   */
  @Override
  @NonNull
  public BaseTalkTopBar getRoot() {
    return rootView;
  }

  @NonNull
  public static PurposeRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurposeRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false; any attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_purpose_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurposeRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      BaseTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a BaseTalkTopBar; another type fails with
      // a ClassCastException after both lookups have succeeded.
      return new PurposeRegisterBinding((BaseTalkTopBar) rootView, content, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
