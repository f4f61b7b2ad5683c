/*
 * Binds the first grading evaluation step layout, exposing a title TextView, a RecyclerView and a
 * next-step TextView under a ConstraintLayout root. inflate loads
 * fragment_grading_evaluation_step1 and passes the root to bind. bind looks up the three children
 * in order and constructs the binding only if every one is found, otherwise it throws naming the
 * first missing id.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.raccoon.business.daltenix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GradingStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView, not a Button; the caller attaches any click handling.
   */
  @NonNull
  public final TextView btnNextStep;

  /**
   * bind only locates this RecyclerView; it sets no adapter or layout manager, so the caller must
   * supply both before the list shows anything.
   */
  @NonNull
  public final RecyclerView rvStep1;

  @NonNull
  public final TextView tvStepTitle;

  private GradingStep1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNextStep,
      @NonNull RecyclerView rvStep1, @NonNull TextView tvStepTitle) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.rvStep1 = rvStep1;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradingStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradingStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; attaching is decided by attachToParent below.
    View root = inflater.inflate(R.layout.fragment_grading_evaluation_step1, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradingStep1Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out leaves id at the first child not found, which the code after the block reports.
    missingId: {
      id = R.id.btn_next_step;
      TextView btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.rv_step1;
      RecyclerView rvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (rvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new GradingStep1Binding((ConstraintLayout) rootView, btnNextStep, rvStep1,
          tvStepTitle);
    }
    // Example: if rv_step1 is absent, btn_next_step is found, id stays at R.id.rv_step1,
    // tv_step_title is not searched, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
