/*
 * Binds the learning_plan_popup_window layout: a triangle image, two divider views, three text
 * views and a constraint Barrier under a ConstraintLayout root. inflate builds the view tree and
 * delegates to bind, which resolves the children in a fixed order and throws on the first ID it
 * cannot find. The root serves twice, as getRoot and as moreList, so changes made through either
 * field act on the same view.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class LearningPlanPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView triangle;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Same object as root; bind assigns it from the root view rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout moreList;

  @NonNull
  public final BaseTextView moreCloseStudy;

  @NonNull
  public final BaseTextView moreRule;

  @NonNull
  public final BaseTextView moreRuleDesc;

  /**
   * The Barrier must exist as a child too; bind treats it like any other view and fails when it is
   * absent.
   */
  @NonNull
  public final Barrier barrier;

  private LearningPlanPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTriangle, @NonNull View line1, @NonNull View line2,
      @NonNull ConstraintLayout llMoreList, @NonNull BaseTextView tvMoreCloseStudy,
      @NonNull BaseTextView tvMoreRule, @NonNull BaseTextView tvMoreRuleDesc,
      @NonNull Barrier viewBarrier) {
    this.root = rootView;
    this.triangle = ivTriangle;
    this.line1 = line1;
    this.line2 = line2;
    this.moreList = llMoreList;
    this.moreCloseStudy = tvMoreCloseStudy;
    this.moreRule = tvMoreRule;
    this.moreRuleDesc = tvMoreRuleDesc;
    this.barrier = viewBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LearningPlanPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearningPlanPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the call returns the popup's own root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.learning_plan_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearningPlanPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is triangle, line1, line2, then the three text views and the barrier. On a
    // break, id holds the ID being checked, and the code after the block reports it.
    missingId: {
      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The root is reused for moreList. findChildViewById only searches below the root, so the
      // root is taken by cast instead of by lookup, and no ID check is needed for it.
      ConstraintLayout llMoreList = (ConstraintLayout) rootView;

      id = R.id.tv_more_close_study;
      BaseTextView tvMoreCloseStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCloseStudy == null) {
        break missingId;
      }

      id = R.id.tv_more_rule;
      BaseTextView tvMoreRule = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRule == null) {
        break missingId;
      }

      id = R.id.tv_more_rule_desc;
      BaseTextView tvMoreRuleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreRuleDesc == null) {
        break missingId;
      }

      id = R.id.view_barrier;
      Barrier viewBarrier = ViewBindings.findChildViewById(rootView, id);
      if (viewBarrier == null) {
        break missingId;
      }

      return new LearningPlanPopupBinding((ConstraintLayout) rootView, ivTriangle, line1, line2,
          llMoreList, tvMoreCloseStudy, tvMoreRule, tvMoreRuleDesc, viewBarrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
