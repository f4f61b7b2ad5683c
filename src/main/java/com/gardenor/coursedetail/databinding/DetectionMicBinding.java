/*
 * Maps the nine required children of layout_detection_mic onto public fields, with the
 * ConstraintLayout root kept private behind getRoot. Both inflate overloads end in bind. bind
 * looks the views up in a fixed order and constructs the binding only after every lookup has
 * succeeded, so each field is non-null for the life of the instance. The first missing view stops
 * the search and is reported by its resource name in a NullPointerException, and later views are
 * not checked.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.devicedetection.view.AudioVisualizerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetectionMicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTextView btnDetectionMicNo;

  @NonNull
  public final BaseTextView btnDetectionMicYes;

  @NonNull
  public final ConstraintLayout clMic;

  @NonNull
  public final ImageView ivMicDetection;

  @NonNull
  public final AudioVisualizerView micView;

  @NonNull
  public final BaseTextView tvDetectionMicTip;

  @NonNull
  public final BaseTextView tvDetectionType;

  @NonNull
  public final BaseTextView tvIndex;

  @NonNull
  public final BaseTextView tvMicTip2;

  private DetectionMicBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTextView btnDetectionMicNo, @NonNull BaseTextView btnDetectionMicYes,
      @NonNull ConstraintLayout clMic, @NonNull ImageView ivMicDetection,
      @NonNull AudioVisualizerView micView, @NonNull BaseTextView tvDetectionMicTip,
      @NonNull BaseTextView tvDetectionType, @NonNull BaseTextView tvIndex,
      @NonNull BaseTextView tvMicTip2) {
    this.rootView = rootView;
    this.btnDetectionMicNo = btnDetectionMicNo;
    this.btnDetectionMicYes = btnDetectionMicYes;
    this.clMic = clMic;
    this.ivMicDetection = ivMicDetection;
    this.micView = micView;
    this.tvDetectionMicTip = tvDetectionMicTip;
    this.tvDetectionType = tvDetectionType;
    this.tvIndex = tvIndex;
    this.tvMicTip2 = tvMicTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetectionMicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the layout's root element have no container
    // to resolve against and are dropped by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectionMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: with attach set to true, LayoutInflater would return the
    // parent instead of the inflated root. Attaching is done below, so bind always receives the
    // layout root, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_detection_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetectionMicBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    // A failed lookup breaks out of this block to the error code after it; reaching the return
    // means all nine views were found.
    missingId: {
      id = R.id.btn_detection_mic_no;
      // The cast succeeds only if the layout declares a BaseTextView, or a subclass of it, with
      // this id. A view of another type raises ClassCastException rather than the missing-view
      // error.
      BaseTextView btnDetectionMicNo = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDetectionMicNo == null) {
        break missingId;
      }

      id = R.id.btn_detection_mic_yes;
      BaseTextView btnDetectionMicYes = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDetectionMicYes == null) {
        break missingId;
      }

      id = R.id.cl_mic;
      ConstraintLayout clMic = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMic == null) {
        break missingId;
      }

      id = R.id.iv_mic_detection;
      ImageView ivMicDetection = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMicDetection == null) {
        break missingId;
      }

      id = R.id.micView;
      AudioVisualizerView micView = (AudioVisualizerView) ViewBindings.findChildViewById(rootView, id);
      if (micView == null) {
        break missingId;
      }

      id = R.id.tv_detection_mic_tip;
      BaseTextView tvDetectionMicTip = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionMicTip == null) {
        break missingId;
      }

      id = R.id.tv_detection_type;
      BaseTextView tvDetectionType = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionType == null) {
        break missingId;
      }

      id = R.id.tv_index;
      BaseTextView tvIndex = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_mic_tip2;
      BaseTextView tvMicTip2 = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMicTip2 == null) {
        break missingId;
      }

      // The root is cast without a check, so the top element of layout_detection_mic must be a
      // ConstraintLayout, or this line throws ClassCastException.
      return new DetectionMicBinding((ConstraintLayout) rootView, btnDetectionMicNo,
          btnDetectionMicYes, clMic, ivMicDetection, micView, tvDetectionMicTip, tvDetectionType,
          tvIndex, tvMicTip2);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing tv_index yields a name ending in id/tv_index, which identifies the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
