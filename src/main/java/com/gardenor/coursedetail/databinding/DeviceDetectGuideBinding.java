/*
 * Binds the views of a device-detection guide layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from the layout resource
 * and hands its root to bind. bind looks up six child views by id and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it returns a binding that
 * holds the root and every view. All fields are final and set once in the private constructor, so
 * bind is the only path that creates an instance.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class DeviceDetectGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root returned by getRoot, held under a second name; bind fills it by
   * casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final FrameLayout highlightView;

  @NonNull
  public final ImageView ivFox;

  @NonNull
  public final TextView tvDeviceDetectGuideTips;

  @NonNull
  public final BaseTextView tvDeviceDetectStatus;

  @NonNull
  public final BaseTextView tvDeviceDetectSubtitle;

  @NonNull
  public final BaseTextView tvDeviceDetectTitle;

  private DeviceDetectGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull FrameLayout highlightView,
      @NonNull ImageView ivFox, @NonNull TextView tvDeviceDetectGuideTips,
      @NonNull BaseTextView tvDeviceDetectStatus, @NonNull BaseTextView tvDeviceDetectSubtitle,
      @NonNull BaseTextView tvDeviceDetectTitle) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.highlightView = highlightView;
    this.ivFox = ivFox;
    this.tvDeviceDetectGuideTips = tvDeviceDetectGuideTips;
    this.tvDeviceDetectStatus = tvDeviceDetectStatus;
    this.tvDeviceDetectSubtitle = tvDeviceDetectSubtitle;
    this.tvDeviceDetectTitle = tvDeviceDetectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, so the inflated root gets no parent-derived layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static DeviceDetectGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params that suit it;
   * attaching is always done here by addView instead. So attachToParent may be true only when
   * parent is non-null.
   */
  @NonNull
  public static DeviceDetectGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide_device_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetectGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before searching, so when a check breaks out, id still holds the
    // view that was missing. Views are checked in this fixed order and only the first absence is
    // reported.
    missingId: {
      // The root itself must be a ConstraintLayout; if it is not, this cast throws
      // ClassCastException before any child lookup runs.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.highlight_view;
      FrameLayout highlightView = ViewBindings.findChildViewById(rootView, id);
      if (highlightView == null) {
        break missingId;
      }

      id = R.id.iv_fox;
      ImageView ivFox = ViewBindings.findChildViewById(rootView, id);
      if (ivFox == null) {
        break missingId;
      }

      id = R.id.tv_device_detect_guide_tips;
      TextView tvDeviceDetectGuideTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDetectGuideTips == null) {
        break missingId;
      }

      id = R.id.tv_device_detect_status;
      BaseTextView tvDeviceDetectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDetectStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_detect_subtitle;
      BaseTextView tvDeviceDetectSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDetectSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_device_detect_title;
      BaseTextView tvDeviceDetectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDetectTitle == null) {
        break missingId;
      }

      return new DeviceDetectGuideBinding((ConstraintLayout) rootView, contentRoot, highlightView,
          ivFox, tvDeviceDetectGuideTips, tvDeviceDetectStatus, tvDeviceDetectSubtitle,
          tvDeviceDetectTitle);
    }
    // Turns the numeric id into its package:id/name resource name, so a missing iv_fox is reported
    // by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
