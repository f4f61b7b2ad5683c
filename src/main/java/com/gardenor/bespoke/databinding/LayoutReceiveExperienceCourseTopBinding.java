/*
 * Holds the views of layout_receive_experience_course_top: a LinearLayout with a background image,
 * age, level and target labels, and a three-step row built from step containers, step labels and
 * dash views. bind looks up all thirteen children by id, sorted by id name rather than in field
 * order. It constructs the holder only when every one of them is found. Any absent id ends binding
 * with a NullPointerException naming that id, so a returned instance never holds a null field.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class LayoutReceiveExperienceCourseTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView age;

  /**
   * The three dash lines are plain View instances, so only View-level calls are available on them
   * without a cast.
   */
  @NonNull
  public final View dashLine1;

  @NonNull
  public final View dashLine2;

  @NonNull
  public final View dashLineCenter;

  @NonNull
  public final BaseTextView level;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final LinearLayout llStep2;

  @NonNull
  public final LinearLayout llStep3;

  @NonNull
  public final BaseTextView step1Text;

  @NonNull
  public final BaseTextView step2Text;

  @NonNull
  public final BaseTextView step3Text;

  @NonNull
  public final BaseTextView target;

  /**
   * Filled from id iv_top_bg, which bind looks up first even though this field is declared last.
   */
  @NonNull
  public final ImageView topBg;

  /**
   * Private, so only bind can create an instance. Because many parameters share a type, a
   * reordered argument list would still compile, so the call at the end of bind must keep this
   * exact order.
   */
  private LayoutReceiveExperienceCourseTopBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView age, @NonNull View dashLine1, @NonNull View dashLine2,
      @NonNull View dashLineCenter, @NonNull BaseTextView level, @NonNull LinearLayout llStep1,
      @NonNull LinearLayout llStep2, @NonNull LinearLayout llStep3,
      @NonNull BaseTextView step1Text, @NonNull BaseTextView step2Text,
      @NonNull BaseTextView step3Text, @NonNull BaseTextView target, @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.age = age;
    this.dashLine1 = dashLine1;
    this.dashLine2 = dashLine2;
    this.dashLineCenter = dashLineCenter;
    this.level = level;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.llStep3 = llStep3;
    this.step1Text = step1Text;
    this.step2Text = step2Text;
    this.step3Text = step3Text;
    this.target = target;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReceiveExperienceCourseTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiveExperienceCourseTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root without attaching it. Attaching happens below
    // only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_receive_experience_course_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceiveExperienceCourseTopBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order follows the ids, not the fields: iv_top_bg, then ll_step1 to ll_step3, the tv_
    // labels, and finally the view_dash_ lines. If ll_step2 is missing, id holds ll_step2 when the
    // block breaks, and none of the later lookups run.
    missingId: {
      id = R.id.iv_top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.ll_step1;
      LinearLayout llStep1 = ViewBindings.findChildViewById(rootView, id);
      if (llStep1 == null) {
        break missingId;
      }

      id = R.id.ll_step2;
      LinearLayout llStep2 = ViewBindings.findChildViewById(rootView, id);
      if (llStep2 == null) {
        break missingId;
      }

      id = R.id.ll_step3;
      LinearLayout llStep3 = ViewBindings.findChildViewById(rootView, id);
      if (llStep3 == null) {
        break missingId;
      }

      id = R.id.tv_age;
      BaseTextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.tv_level;
      BaseTextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      BaseTextView step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      BaseTextView step2Text = ViewBindings.findChildViewById(rootView, id);
      if (step2Text == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      BaseTextView step3Text = ViewBindings.findChildViewById(rootView, id);
      if (step3Text == null) {
        break missingId;
      }

      id = R.id.tv_target;
      BaseTextView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.view_dash_line1;
      View dashLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dashLine1 == null) {
        break missingId;
      }

      id = R.id.view_dash_line2;
      View dashLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dashLine2 == null) {
        break missingId;
      }

      id = R.id.view_dash_line_center;
      View dashLineCenter = ViewBindings.findChildViewById(rootView, id);
      if (dashLineCenter == null) {
        break missingId;
      }

      // The found views are passed in constructor order here, not lookup order. The root cast
      // throws ClassCastException when the root is not a LinearLayout.
      return new LayoutReceiveExperienceCourseTopBinding((LinearLayout) rootView, age, dashLine1,
          dashLine2, dashLineCenter, level, llStep1, llStep2, llStep3, step1Text, step2Text,
          step3Text, target, topBg);
    }
    // The id is resolved to a resource name only on failure, so the successful path does no name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
