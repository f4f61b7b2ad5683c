/*
 * Gives typed access to the views of the baddevice_hint_v2 layout: an image, a tip container and a
 * tips text. The layout is read through the same child IDs that BaddeviceHintBinding uses, so
 * either binding class can work on a root that holds both IDs. Either inflate overload inflates
 * the layout and passes the root to bind, which resolves the children and throws if any is absent.
 * The resulting fields never change after construction.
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

public final class BaddeviceHintV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badDeviceQuestionMask;

  /**
   * Holds the root view again under a second name, so tipLayout == getRoot() always holds.
   */
  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final BaseTextView tipsText;

  private BaddeviceHintV2Binding(@NonNull LinearLayout rootView,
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
  public static BaddeviceHintV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaddeviceHintV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below so that the value passed to bind is always the
    // inflated root, never the parent.
    View root = inflater.inflate(R.layout.baddevice_hint_v2, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaddeviceHintV2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so the exception names only one
      // missing view even if several are absent.
      id = R.id.baddevice_qustion_mask;
      ImageView badDeviceQuestionMask = ViewBindings.findChildViewById(rootView, id);
      if (badDeviceQuestionMask == null) {
        break missingId;
      }

      // The root is used as the tip container without a lookup; it must be a LinearLayout or the
      // cast throws ClassCastException.
      LinearLayout llBaddeviceTip = (LinearLayout) rootView;

      id = R.id.tv_baddevice_tips;
      BaseTextView tvBaddeviceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBaddeviceTips == null) {
        break missingId;
      }

      return new BaddeviceHintV2Binding((LinearLayout) rootView, badDeviceQuestionMask, llBaddeviceTip,
          tvBaddeviceTips);
    }
    // id still holds the failed lookup's ID, which getResourceName turns into the full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
