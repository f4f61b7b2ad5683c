/*
 * Binds the layout_start_detection layout: a ConstraintLayout root holding a start text, an image,
 * two tip texts and a nested ConstraintLayout with the id layout_start_detection. inflate creates
 * the tree and hands its root to bind. bind resolves the five children in order and either returns
 * the holder or throws, naming the first missing one. Callers read the views from the public final
 * fields and the root from getRoot().
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class LayoutStartDetectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTextView btnStartDetection;

  @NonNull
  public final ImageView ivStartDetection;

  /**
   * A nested ConstraintLayout distinct from rootView; getRoot() returns the outer one.
   */
  @NonNull
  public final ConstraintLayout layoutStartDetection;

  @NonNull
  public final BaseTextView tvDetectionTimeTip;

  @NonNull
  public final BaseTextView tvDetectionTip;

  private LayoutStartDetectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTextView btnStartDetection, @NonNull ImageView ivStartDetection,
      @NonNull ConstraintLayout layoutStartDetection, @NonNull BaseTextView tvDetectionTimeTip,
      @NonNull BaseTextView tvDetectionTip) {
    this.rootView = rootView;
    this.btnStartDetection = btnStartDetection;
    this.ivStartDetection = ivStartDetection;
    this.layoutStartDetection = layoutStartDetection;
    this.tvDetectionTimeTip = tvDetectionTimeTip;
    this.tvDetectionTip = tvDetectionTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added afterwards, so bind always receives the layout's own
   * root rather than the parent. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static LayoutStartDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_start_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartDetectionBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_start_detection;
      BaseTextView btnStartDetection = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDetection == null) {
        break missingId;
      }

      id = R.id.iv_start_detection;
      ImageView ivStartDetection = ViewBindings.findChildViewById(rootView, id);
      if (ivStartDetection == null) {
        break missingId;
      }

      // findChildViewById searches only below the root. If the only view with this id were the
      // root itself, the lookup would return null and bind would throw.
      id = R.id.layout_start_detection;
      ConstraintLayout layoutStartDetection = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartDetection == null) {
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

      return new LayoutStartDetectionBinding((ConstraintLayout) rootView, btnStartDetection,
          ivStartDetection, layoutStartDetection, tvDetectionTimeTip, tvDetectionTip);
    }
    // id here is the resource whose lookup returned null, for example tv_detection_tip when the
    // four earlier children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
