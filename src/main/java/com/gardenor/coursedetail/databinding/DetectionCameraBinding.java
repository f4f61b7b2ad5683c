/*
 * Binds the layout_detection_camera layout, a ConstraintLayout root, to typed fields. The fields
 * are a CameraX PreviewView, two text views used as No/Yes buttons and four text views for the
 * description, tip, type and index. inflate builds the tree and passes it to bind. bind looks up
 * the seven children in declaration order and stops at the first absent one, throwing
 * NullPointerException with that id's resource name. The resulting object only holds references;
 * it does not start the camera or attach any listeners.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class DetectionCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTextView btnDetectionCameraNo;

  @NonNull
  public final BaseTextView btnDetectionCameraYes;

  /**
   * This is the CameraX preview view. It is found and stored here, but the shown code does not
   * bind a camera to it.
   */
  @NonNull
  public final PreviewView pvCamera;

  @NonNull
  public final BaseTextView tvDetectionCameraDescription;

  @NonNull
  public final BaseTextView tvDetectionCameraTip;

  @NonNull
  public final BaseTextView tvDetectionType;

  @NonNull
  public final BaseTextView tvIndex;

  private DetectionCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTextView btnDetectionCameraNo, @NonNull BaseTextView btnDetectionCameraYes,
      @NonNull PreviewView pvCamera, @NonNull BaseTextView tvDetectionCameraDescription,
      @NonNull BaseTextView tvDetectionCameraTip, @NonNull BaseTextView tvDetectionType,
      @NonNull BaseTextView tvIndex) {
    this.rootView = rootView;
    this.btnDetectionCameraNo = btnDetectionCameraNo;
    this.btnDetectionCameraYes = btnDetectionCameraYes;
    this.pvCamera = pvCamera;
    this.tvDetectionCameraDescription = tvDetectionCameraDescription;
    this.tvDetectionCameraTip = tvDetectionCameraTip;
    this.tvDetectionType = tvDetectionType;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetectionCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectionCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater give the root layout params
    // matching that parent without adding it. The optional addView below does the attaching, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_detection_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetectionCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // There are seven required children. Reordering these blocks changes which id is reported when
    // several are missing, but not whether bind succeeds.
    missingId: {
      id = R.id.btn_detection_camera_no;
      BaseTextView btnDetectionCameraNo = ViewBindings.findChildViewById(rootView, id);
      if (btnDetectionCameraNo == null) {
        break missingId;
      }

      id = R.id.btn_detection_camera_yes;
      BaseTextView btnDetectionCameraYes = ViewBindings.findChildViewById(rootView, id);
      if (btnDetectionCameraYes == null) {
        break missingId;
      }

      // The PreviewView is checked like any other child; without it no binding is returned even
      // though every text view exists.
      id = R.id.pv_camera;
      PreviewView pvCamera = ViewBindings.findChildViewById(rootView, id);
      if (pvCamera == null) {
        break missingId;
      }

      id = R.id.tv_detection_camera_description;
      BaseTextView tvDetectionCameraDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionCameraDescription == null) {
        break missingId;
      }

      id = R.id.tv_detection_camera_tip;
      BaseTextView tvDetectionCameraTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionCameraTip == null) {
        break missingId;
      }

      id = R.id.tv_detection_type;
      BaseTextView tvDetectionType = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionType == null) {
        break missingId;
      }

      id = R.id.tv_index;
      BaseTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // All seven lookups have succeeded at this point. The root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new DetectionCameraBinding((ConstraintLayout) rootView, btnDetectionCameraNo,
          btnDetectionCameraYes, pvCamera, tvDetectionCameraDescription, tvDetectionCameraTip,
          tvDetectionType, tvIndex);
    }
    // Example: with tv_detection_type and tv_index both missing, id was last set to
    // R.id.tv_detection_type before the break. The message therefore names tv_detection_type, not
    // tv_index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
