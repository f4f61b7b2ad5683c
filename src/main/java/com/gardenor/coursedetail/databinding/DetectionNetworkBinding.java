/*
 * Binds the network detection layout, whose root must be a ConstraintLayout, to typed fields for
 * its buttons, result image, animation and text views. inflate builds the tree and passes it to
 * bind. bind checks the ten required children in a fixed order and constructs the binding only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

/**
 * Based on layout file : {@link R.layout#layout_detection_network}
 */
public final class DetectionNetworkBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BaseTextView btnNetworkErrorAgain;

  @NonNull
  public final BaseTextView btnNetworkErrorContinue;

  @NonNull
  public final BaseTextView btnNetworkNormalNext;

  @NonNull
  public final ImageView ivNetDetectionResult;

  @NonNull
  public final LinearLayout llNetworkErrorBtn;

  /**
   * Lottie animation view from the airbnb library, found by ID like the plain views, so only its
   * type differs from the other lookups.
   */
  @NonNull
  public final LottieAnimationView lottieNetDetectionMax;

  @NonNull
  public final BaseTextView tvDetectionNetIng;

  @NonNull
  public final BaseTextView tvDetectionNetTip;

  @NonNull
  public final BaseTextView tvDetectionType;

  @NonNull
  public final BaseTextView tvIndex;

  private DetectionNetworkBinding(@NonNull ConstraintLayout root,
      @NonNull BaseTextView btnNetworkErrorAgain,
      @NonNull BaseTextView btnNetworkErrorContinue,
      @NonNull BaseTextView btnNetworkNormalNext,
      @NonNull ImageView ivNetDetectionResult,
      @NonNull LinearLayout llNetworkErrorBtn,
      @NonNull LottieAnimationView lottieNetDetectionMax,
      @NonNull BaseTextView tvDetectionNetIng,
      @NonNull BaseTextView tvDetectionNetTip,
      @NonNull BaseTextView tvDetectionType, @NonNull BaseTextView tvIndex) {
    this.root = root;
    this.btnNetworkErrorAgain = btnNetworkErrorAgain;
    this.btnNetworkErrorContinue = btnNetworkErrorContinue;
    this.btnNetworkNormalNext = btnNetworkNormalNext;
    this.ivNetDetectionResult = ivNetDetectionResult;
    this.llNetworkErrorBtn = llNetworkErrorBtn;
    this.lottieNetDetectionMax = lottieNetDetectionMax;
    this.tvDetectionNetIng = tvDetectionNetIng;
    this.tvDetectionNetTip = tvDetectionNetTip;
    this.tvDetectionType = tvDetectionType;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetectionNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment; the returned root has no parent until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectionNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the layout root, not the parent; the
    // parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.layout_detection_network, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetectionNetworkBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the ID of the failed lookup survives the break and can be
    // turned into a name below.
    int id;
    missingId: {
      id = R.id.btn_network_error_again;
      // Checks run in the listed order and stop at the first null: if both btn_network_error_again
      // and tv_index were absent, only btn_network_error_again is reported.
      BaseTextView btnNetworkErrorAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnNetworkErrorAgain == null) {
        break missingId;
      }

      id = R.id.btn_network_error_continue;
      BaseTextView btnNetworkErrorContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnNetworkErrorContinue == null) {
        break missingId;
      }

      id = R.id.btn_network_normal_next;
      BaseTextView btnNetworkNormalNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNetworkNormalNext == null) {
        break missingId;
      }

      id = R.id.iv_net_detection_result;
      ImageView ivNetDetectionResult = ViewBindings.findChildViewById(rootView, id);
      if (ivNetDetectionResult == null) {
        break missingId;
      }

      id = R.id.ll_network_error_btn;
      LinearLayout llNetworkErrorBtn = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkErrorBtn == null) {
        break missingId;
      }

      id = R.id.lottie_net_detection_max;
      // The field type is inferred from the assignment, so a view with this ID that is not a
      // LottieAnimationView fails with ClassCastException rather than the missing-view error.
      LottieAnimationView lottieNetDetectionMax = ViewBindings.findChildViewById(rootView, id);
      if (lottieNetDetectionMax == null) {
        break missingId;
      }

      id = R.id.tv_detection_net_ing;
      BaseTextView tvDetectionNetIng = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionNetIng == null) {
        break missingId;
      }

      id = R.id.tv_detection_net_tip;
      BaseTextView tvDetectionNetTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionNetTip == null) {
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

      // Reached only when all ten lookups returned non-null; the root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new DetectionNetworkBinding((ConstraintLayout) rootView, btnNetworkErrorAgain,
          btnNetworkErrorContinue, btnNetworkNormalNext, ivNetDetectionResult, llNetworkErrorBtn,
          lottieNetDetectionMax, tvDetectionNetIng, tvDetectionNetTip, tvDetectionType, tvIndex);
    }
    // Resolves the failing integer ID to its resource name, for example id/tv_detection_type when
    // that view is absent, so the exception names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
