/*
 * Binds the item_pre_class_guide_step layout, rooted in a CardView, to typed fields for a nested
 * CardView, a FrameLayout, an ImageView, two FootnoteSemiboldTextView views and a plain View. Each
 * inflate path ends in bind, which resolves the six children by id in the order written and
 * constructs the binding only once all are present, so no public field is ever null. The first
 * child not found ends the search with an exception carrying its resource name.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.customtextview.FootnoteSemiboldTextView;
import com.gardenor.course.R;

/**
 * 课前准备指引步骤 Item
 */
public final class ItemPreClassGuideStepBinding implements ViewBinding {
  /**
   * Distinct from cvGoBtn: this is the outer CardView passed to bind, while cvGoBtn is found by id
   * below it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvGoBtn;

  @NonNull
  public final FrameLayout flStatusContainer;

  @NonNull
  public final ImageView ivPass;

  @NonNull
  public final FootnoteSemiboldTextView tvContent;

  @NonNull
  public final FootnoteSemiboldTextView tvStepNumber;

  @NonNull
  public final View vColorBar;

  /**
   * Private, so bind is the only caller and does so only with all six children found.
   */
  private ItemPreClassGuideStepBinding(@NonNull CardView rootView, @NonNull CardView cvGoBtn,
      @NonNull FrameLayout flStatusContainer, @NonNull ImageView ivPass,
      @NonNull FootnoteSemiboldTextView tvContent, @NonNull FootnoteSemiboldTextView tvStepNumber,
      @NonNull View vColorBar) {
    this.rootView = rootView;
    this.cvGoBtn = cvGoBtn;
    this.flStatusContainer = flStatusContainer;
    this.ivPass = ivPass;
    this.tvContent = tvContent;
    this.tvStepNumber = tvStepNumber;
    this.vColorBar = vColorBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreClassGuideStepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreClassGuideStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done separately and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_pre_class_guide_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreClassGuideStepBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // cv_go_btn is looked up first; if it is missing, id still equals R.id.cv_go_btn when
      // control leaves the block, and the other five views are not searched.
      id = R.id.cv_go_btn;
      CardView cvGoBtn = ViewBindings.findChildViewById(rootView, id);
      if (cvGoBtn == null) {
        break missingId;
      }

      id = R.id.fl_status_container;
      FrameLayout flStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (flStatusContainer == null) {
        break missingId;
      }

      id = R.id.iv_pass;
      ImageView ivPass = ViewBindings.findChildViewById(rootView, id);
      if (ivPass == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FootnoteSemiboldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_step_number;
      FootnoteSemiboldTextView tvStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNumber == null) {
        break missingId;
      }

      id = R.id.v_color_bar;
      View vColorBar = ViewBindings.findChildViewById(rootView, id);
      if (vColorBar == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a non-CardView root surfaces
      // as ClassCastException only when no child is missing.
      return new ItemPreClassGuideStepBinding((CardView) rootView, cvGoBtn, flStatusContainer,
          ivPass, tvContent, tvStepNumber, vColorBar);
    }
    // Resolves the id left by the failed lookup to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
