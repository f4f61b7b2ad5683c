/*
 * View binding for activity_device_detection that holds typed references to the root
 * ConstraintLayout and seven child views. inflate always inflates unattached and adds the root to
 * the parent itself when asked, then hands the view to bind. bind looks up each id in turn and
 * either builds the binding or throws, naming the first id it could not find. Callers use getRoot
 * as the content view and read the public fields afterward.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are created only through bind, so every field is non-null once a binding exists.
 */
public final class ActivityDeviceDetectionBinding implements ViewBinding {
  /**
   * The root is kept private and is reached through getRoot, the one method the ViewBinding
   * interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTextView btnStartDetection;

  @NonNull
  public final ImageView ivStartDetection;

  @NonNull
  public final ConstraintLayout layoutStartDetection;

  @NonNull
  public final LinearLayout llDetectionOption;

  @NonNull
  public final LinearLayout llDetectionType;

  @NonNull
  public final BaseTextView tvDetectionTimeTip;

  @NonNull
  public final BaseTextView tvDetectionTip;

  private ActivityDeviceDetectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTextView btnStartDetection, @NonNull ImageView ivStartDetection,
      @NonNull ConstraintLayout layoutStartDetection, @NonNull LinearLayout llDetectionOption,
      @NonNull LinearLayout llDetectionType, @NonNull BaseTextView tvDetectionTimeTip,
      @NonNull BaseTextView tvDetectionTip) {
    this.rootView = rootView;
    this.btnStartDetection = btnStartDetection;
    this.ivStartDetection = ivStartDetection;
    this.layoutStartDetection = layoutStartDetection;
    this.llDetectionOption = llDetectionOption;
    this.llDetectionType = llDetectionType;
    this.tvDetectionTimeTip = tvDetectionTimeTip;
    this.tvDetectionTip = tvDetectionTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root tag's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root itself; attaching, when
    // wanted, is done by addView below.
    View root = inflater.inflate(R.layout.activity_device_detection, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in field order, so when several views are missing only the first one in
      // this order is reported.
      id = R.id.btn_start_detection;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      BaseTextView btnStartDetection = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDetection == null) {
        break missingId;
      }

      id = R.id.iv_start_detection;
      ImageView ivStartDetection = ViewBindings.findChildViewById(rootView, id);
      if (ivStartDetection == null) {
        break missingId;
      }

      id = R.id.layout_start_detection;
      ConstraintLayout layoutStartDetection = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartDetection == null) {
        break missingId;
      }

      id = R.id.ll_detection_option;
      LinearLayout llDetectionOption = ViewBindings.findChildViewById(rootView, id);
      if (llDetectionOption == null) {
        break missingId;
      }

      id = R.id.ll_detection_type;
      LinearLayout llDetectionType = ViewBindings.findChildViewById(rootView, id);
      if (llDetectionType == null) {
        break missingId;
      }

      id = R.id.tv_detection_time_tip;
      BaseTextView tvDetectionTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_detection_tip;
      BaseTextView tvDetectionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDeviceDetectionBinding((ConstraintLayout) rootView, btnStartDetection,
          ivStartDetection, layoutStartDetection, llDetectionOption, llDetectionType,
          tvDetectionTimeTip, tvDetectionTip);
    }
    // getResourceName turns the numeric id into its readable "package:type/name" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that catches other exception
    // types will not stop it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
