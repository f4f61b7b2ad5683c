/*
 * Gives typed access to the views of the baddevice_hint layout, so callers reach its image, tip
 * container and text without looking them up by ID. Both inflate overloads build the view tree and
 * hand its root to bind, which finds each required child and builds the instance. bind can also be
 * called directly on a view inflated elsewhere. No state is shared beyond the final view
 * references fixed at construction.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BaddeviceHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badDeviceQuestionMask;

  /**
   * Refers to the same LinearLayout as rootView, since bind uses the layout root itself as the tip
   * container.
   */
  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final BaseTextView tipsText;

  private BaddeviceHintBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView baddeviceQustionMask, @NonNull LinearLayout llBaddeviceTip,
      @NonNull BaseTextView tvBaddeviceTips) {
    this.rootView = rootView;
    this.badDeviceQuestionMask = baddeviceQustionMask;
    this.tipLayout = llBaddeviceTip;
    this.tipsText = tvBaddeviceTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaddeviceHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaddeviceHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating with true returns
    // the parent rather than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.baddevice_hint, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload never takes this
    // branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaddeviceHintBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.baddevice_qustion_mask;
      ImageView badDeviceQuestionMask = ViewBindings.findChildViewById(rootView, id);
      if (badDeviceQuestionMask == null) {
        break missingId;
      }

      // The tip container is the root itself, so no lookup happens; a root that is not a
      // LinearLayout throws ClassCastException here, before tv_baddevice_tips is checked.
      LinearLayout llBaddeviceTip = (LinearLayout) rootView;

      id = R.id.tv_baddevice_tips;
      BaseTextView tvBaddeviceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBaddeviceTips == null) {
        break missingId;
      }

      return new BaddeviceHintBinding((LinearLayout) rootView, badDeviceQuestionMask, llBaddeviceTip,
          tvBaddeviceTips);
    }
    // Reached only through a break, when id holds the first ID whose lookup failed; if only the
    // text view is absent, the message carries the full resource name of tv_baddevice_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
