/*
 * Binds the layout_guide_study_plan layout: one BaseButtonView and one BaseTextView under a
 * ConstraintLayout root. Both inflate methods inflate the layout and pass it to bind, which
 * resolves the two ids in order. It returns a binding only if both are found, and otherwise throws
 * with the missing id's name.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGuideStudyPlanBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is declared as BaseButtonView, so the btn_guide_confirm element must be that type or
   * a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final BaseButtonView btnGuideConfirm;

  @NonNull
  public final BaseTextView tvGuideTips;

  /**
   * Takes references already found by bind and stores them without checks.
   */
  private LayoutGuideStudyPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseButtonView btnGuideConfirm, @NonNull BaseTextView tvGuideTips) {
    this.rootView = rootView;
    this.btnGuideConfirm = btnGuideConfirm;
    this.tvGuideTips = tvGuideTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and its layout_ attributes yield no
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static LayoutGuideStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_guide_study_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideStudyPlanBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // btn_guide_confirm is checked first; if it is absent, tv_guide_tips is not searched and the
    // message names btn_guide_confirm.
    missingId: {
      id = R.id.btn_guide_confirm;
      BaseButtonView btnGuideConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideConfirm == null) {
        break missingId;
      }

      id = R.id.tv_guide_tips;
      BaseTextView tvGuideTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTips == null) {
        break missingId;
      }

      // Reached only when both views exist. The cast fails if the root is not a ConstraintLayout.
      return new LayoutGuideStudyPlanBinding((ConstraintLayout) rootView, btnGuideConfirm, tvGuideTips);
    }
    // The package:type/entry name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
