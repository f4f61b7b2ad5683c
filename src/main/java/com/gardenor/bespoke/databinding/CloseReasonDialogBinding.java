/*
 * Binds the dialog_close_plan_reason_layout layout, which has a ConstraintLayout root, to nine
 * typed child views. inflate creates the tree and passes it to bind. bind looks up each child by
 * ID and builds the binding only when all nine are present; otherwise it throws, naming the first
 * missing ID.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseEditText;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class CloseReasonDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.close.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout reasonContainer;

  @NonNull
  public final BaseEditText reasonEdit;

  @NonNull
  public final FrameLayout reasonEditFrame;

  /**
   * Bound from R.id.submit. It is typed as a BaseTextView, not as a button class.
   */
  @NonNull
  public final BaseTextView submitButton;

  @NonNull
  public final BaseTextView titleText;

  /**
   * Bound from R.id.txt_num.
   */
  @NonNull
  public final BaseTextView numText;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private CloseReasonDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull Guideline guideline, @NonNull View line,
      @NonNull LinearLayout reasonContainer, @NonNull BaseEditText reasonEdit,
      @NonNull FrameLayout reasonEditFrame, @NonNull BaseTextView submitButton,
      @NonNull BaseTextView titleText, @NonNull BaseTextView numText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.guideline = guideline;
    this.line = line;
    this.reasonContainer = reasonContainer;
    this.reasonEdit = reasonEdit;
    this.reasonEditFrame = reasonEditFrame;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.numText = numText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true, so the inflater returns
    // the layout root for bind rather than parent.
    View root = inflater.inflate(R.layout.dialog_close_plan_reason_layout, parent, false);
    // A true value requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseReasonDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break here skips the return. id then names the lookup that failed.
    missingId: {
      id = R.id.close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The Guideline and the plain View for R.id.line are required like the other children, so
      // removing either from the layout makes bind throw.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.reason_container;
      LinearLayout reasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (reasonContainer == null) {
        break missingId;
      }

      id = R.id.reason_edit;
      BaseEditText reasonEdit = ViewBindings.findChildViewById(rootView, id);
      if (reasonEdit == null) {
        break missingId;
      }

      id = R.id.reason_edit_fl;
      FrameLayout reasonEditFrame = ViewBindings.findChildViewById(rootView, id);
      if (reasonEditFrame == null) {
        break missingId;
      }

      id = R.id.submit;
      BaseTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tv_close_title;
      BaseTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txt_num;
      BaseTextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout.
      return new CloseReasonDialogBinding((ConstraintLayout) rootView, closeImage, guideline, line,
          reasonContainer, reasonEdit, reasonEditFrame, submitButton, titleText, numText);
    }
    // Example: if txt_num is absent, id stays R.id.txt_num and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
