/*
 * Binds the layout_detection_result layout, a RelativeLayout root with thirteen children of mixed
 * types, into one object with a public final field per child. The children include a success
 * container and a failure container, their icons, texts and buttons, and a scrolling list of fail
 * reasons. inflate builds the tree and hands it to bind, which finds every child in a fixed order
 * and throws on the first absent one. The binding only holds references; showing, hiding or
 * filling any view is left to the caller.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class DetectionResultBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTextView btnExit;

  @NonNull
  public final BaseTextView btnResultAgain;

  @NonNull
  public final BaseTextView btnResultExit;

  @NonNull
  public final ImageView ivDetectionDone;

  @NonNull
  public final ImageView ivDetectionNotPass;

  /**
   * Both result containers are held at once; nothing here sets their visibility, so the caller
   * decides which of the two is shown.
   */
  @NonNull
  public final ConstraintLayout layoutDetectionResultFail;

  @NonNull
  public final ConstraintLayout layoutDetectionResultOk;

  @NonNull
  public final LinearLayout llFailReason;

  /**
   * Held separately from llFailReason; the binding records no parent and child relation between
   * the two, only that both exist under the root.
   */
  @NonNull
  public final ScrollView svFailReason;

  @NonNull
  public final BaseTextView tvDetectionSuccess;

  @NonNull
  public final BaseTextView tvDetectionSuccessTip;

  @NonNull
  public final BaseTextView tvNotPass;

  /**
   * Typed as plain View, so any view class carrying the view_divider id is accepted.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored as given, with no further checks.
   */
  private DetectionResultBinding(@NonNull RelativeLayout rootView, @NonNull BaseTextView btnExit,
      @NonNull BaseTextView btnResultAgain, @NonNull BaseTextView btnResultExit,
      @NonNull ImageView ivDetectionDone, @NonNull ImageView ivDetectionNotPass,
      @NonNull ConstraintLayout layoutDetectionResultFail,
      @NonNull ConstraintLayout layoutDetectionResultOk, @NonNull LinearLayout llFailReason,
      @NonNull ScrollView svFailReason, @NonNull BaseTextView tvDetectionSuccess,
      @NonNull BaseTextView tvDetectionSuccessTip, @NonNull BaseTextView tvNotPass,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnResultAgain = btnResultAgain;
    this.btnResultExit = btnResultExit;
    this.ivDetectionDone = ivDetectionDone;
    this.ivDetectionNotPass = ivDetectionNotPass;
    this.layoutDetectionResultFail = layoutDetectionResultFail;
    this.layoutDetectionResultOk = layoutDetectionResultOk;
    this.llFailReason = llFailReason;
    this.svFailReason = svFailReason;
    this.tvDetectionSuccess = tvDetectionSuccess;
    this.tvDetectionSuccessTip = tvDetectionSuccessTip;
    this.tvNotPass = tvNotPass;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetectionResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflater does not attach; the explicit addView
    // below does that only when asked, and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.layout_detection_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetectionResultBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its id.
    int id;
    // A null lookup breaks to the code after the block, skipping the return, while id keeps the
    // value that failed. If btn_exit and btn_result_again exist but btn_result_exit does not, the
    // message names btn_result_exit and the later ten ids are never tried.
    missingId: {
      id = R.id.btn_exit;
      // findChildViewById is generic, so the assignment to a typed local checks the class; a view
      // with this id that is not a BaseTextView throws ClassCastException here instead of breaking
      // out.
      BaseTextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_result_again;
      BaseTextView btnResultAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnResultAgain == null) {
        break missingId;
      }

      id = R.id.btn_result_exit;
      BaseTextView btnResultExit = ViewBindings.findChildViewById(rootView, id);
      if (btnResultExit == null) {
        break missingId;
      }

      id = R.id.iv_detection_done;
      ImageView ivDetectionDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDetectionDone == null) {
        break missingId;
      }

      id = R.id.iv_detection_not_pass;
      ImageView ivDetectionNotPass = ViewBindings.findChildViewById(rootView, id);
      if (ivDetectionNotPass == null) {
        break missingId;
      }

      id = R.id.layout_detection_result_fail;
      ConstraintLayout layoutDetectionResultFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetectionResultFail == null) {
        break missingId;
      }

      id = R.id.layout_detection_result_ok;
      ConstraintLayout layoutDetectionResultOk = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetectionResultOk == null) {
        break missingId;
      }

      id = R.id.ll_fail_reason;
      LinearLayout llFailReason = ViewBindings.findChildViewById(rootView, id);
      if (llFailReason == null) {
        break missingId;
      }

      id = R.id.sv_fail_reason;
      ScrollView svFailReason = ViewBindings.findChildViewById(rootView, id);
      if (svFailReason == null) {
        break missingId;
      }

      id = R.id.tv_detection_success;
      BaseTextView tvDetectionSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionSuccess == null) {
        break missingId;
      }

      id = R.id.tv_detection_success_tip;
      BaseTextView tvDetectionSuccessTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionSuccessTip == null) {
        break missingId;
      }

      id = R.id.tv_not_pass;
      BaseTextView tvNotPass = ViewBindings.findChildViewById(rootView, id);
      if (tvNotPass == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups return non-null; the root cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new DetectionResultBinding((RelativeLayout) rootView, btnExit, btnResultAgain,
          btnResultExit, ivDetectionDone, ivDetectionNotPass, layoutDetectionResultFail,
          layoutDetectionResultOk, llFailReason, svFailReason, tvDetectionSuccess,
          tvDetectionSuccessTip, tvNotPass, viewDivider);
    }
    // id now holds the first id whose lookup returned null, and getResourceName converts it to a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
