/*
 * Binds the view_my_toast layout: a RelativeLayout root containing an icon FrameLayout, a content
 * LinearLayout, a content RelativeLayout and a text. bind resolves four child ids and also exposes
 * the root itself as rlWhole. A missing id ends in an exception that names it.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class MyToastBinding implements ViewBinding {
  /**
   * Root of the tree; the same reference is also stored in rlWhole.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * The root itself, the same view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlWhole;

  @NonNull
  public final BaseTextView tvText;

  private MyToastBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flIcon,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlWhole, @NonNull BaseTextView tvText) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.llContent = llContent;
    this.rlContent = rlContent;
    this.rlWhole = rlWhole;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the inflated root to parent by hand only when attachToParent is true, so bind always sees
   * that root; parent must then be non-null.
   */
  @NonNull
  public static MyToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_my_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyToastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById never matches the root. Sitting
      // between lookups, it leaves id unchanged and cannot break out.
      RelativeLayout rlWhole = (RelativeLayout) rootView;

      id = R.id.tv_text;
      BaseTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new MyToastBinding((RelativeLayout) rootView, flIcon, llContent, rlContent, rlWhole,
          tvText);
    }
    // id still holds the last id searched, so the message names the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
