/*
 * Binds the view_plan_book_layout, a RelativeLayout root with two plan BaseTextViews, a close
 * ImageView, a plan image and a start BaseTextView. inflate creates the tree unattached, adds it
 * to the parent only when asked, and calls bind. bind resolves plan_a, plan_b, plan_book_close,
 * plan_img and start_plan in that order. The first one missing ends the block and raises a
 * NullPointerException naming it.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class ViewPlanBookLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final BaseTextView planAText;

  @NonNull
  public final BaseTextView planBText;

  @NonNull
  public final ImageView planBookCloseIcon;

  @NonNull
  public final ImageView planImage;

  @NonNull
  public final BaseTextView startPlanButton;

  /**
   * Only stores references; every null check has already happened in bind before this is called.
   */
  private ViewPlanBookLayoutBinding(@NonNull RelativeLayout rootView, @NonNull BaseTextView planA,
      @NonNull BaseTextView planB, @NonNull ImageView planBookClose, @NonNull ImageView planImg,
      @NonNull BaseTextView startPlan) {
    this.root = rootView;
    this.planAText = planA;
    this.planBText = planB;
    this.planBookCloseIcon = planBookClose;
    this.planImage = planImg;
    this.startPlanButton = startPlan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewPlanBookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanBookLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root's layout attributes resolve
    // against parent, while the next line makes the attach decision.
    View root = inflater.inflate(R.layout.view_plan_book_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanBookLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.plan_a;
      BaseTextView planA = ViewBindings.findChildViewById(rootView, id);
      if (planA == null) {
        break missingId;
      }

      id = R.id.plan_b;
      BaseTextView planB = ViewBindings.findChildViewById(rootView, id);
      if (planB == null) {
        break missingId;
      }

      id = R.id.plan_book_close;
      ImageView planBookClose = ViewBindings.findChildViewById(rootView, id);
      if (planBookClose == null) {
        break missingId;
      }

      id = R.id.plan_img;
      ImageView planImg = ViewBindings.findChildViewById(rootView, id);
      if (planImg == null) {
        break missingId;
      }

      id = R.id.start_plan;
      BaseTextView startPlan = ViewBindings.findChildViewById(rootView, id);
      if (startPlan == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout the cast throws ClassCastException, and only after all
      // five children were found.
      return new ViewPlanBookLayoutBinding((RelativeLayout) rootView, planA, planB, planBookClose,
          planImg, startPlan);
    }
    // Reached only after a break, when id names the missing view; with every child present the
    // method has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
