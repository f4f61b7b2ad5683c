/*
 * Gives typed access to the activity_receive_experience_course layout: a RelativeLayout root and
 * 22 required children. They are a BaseButtonView, a GridView, two ImageViews, three
 * RelativeLayouts, three LinearLayouts, nine BaseTextViews and three plain Views. Both inflate
 * overloads inflate the layout and delegate to bind, and bind can also wrap a tree the caller
 * already has. bind resolves every child once, in the order the fields are declared, and stops at
 * the first absent one; the resulting references are final.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class ReceiveExperienceCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Bound to btn_next_step. Like every public field here, it is final and set only by the
   * constructor.
   */
  @NonNull
  public final BaseButtonView nextStepButton;

  @NonNull
  public final GridView ageGrid;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView topBackground;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Bound to ll_btn and typed RelativeLayout. The lookup in bind uses the same type, so both must
   * change together with the layout file.
   */
  @NonNull
  public final RelativeLayout buttonLayout;

  /**
   * step1Layout, step2Layout and step3Layout are bound to ll_step1, ll_step2 and ll_step3, in that
   * order in bind.
   */
  @NonNull
  public final LinearLayout step1Layout;

  @NonNull
  public final LinearLayout step2Layout;

  @NonNull
  public final LinearLayout step3Layout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final BaseTextView ageText;

  @NonNull
  public final BaseTextView levelText;

  @NonNull
  public final BaseTextView optionTitleText;

  @NonNull
  public final BaseTextView rightText;

  /**
   * step1Text to step3Text come from tv_step1 to tv_step3; their lookups run after tv_right and
   * before tv_target.
   */
  @NonNull
  public final BaseTextView step1Text;

  @NonNull
  public final BaseTextView step2Text;

  @NonNull
  public final BaseTextView step3Text;

  @NonNull
  public final BaseTextView targetText;

  @NonNull
  public final BaseTextView titleText;

  /**
   * The three dash fields are typed View, so bind accepts any widget at view_dash_line1,
   * view_dash_line2 and view_dash_line_center; only their presence is checked.
   */
  @NonNull
  public final View dashLine1;

  @NonNull
  public final View dashLine2;

  @NonNull
  public final View dashLineCenter;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * non-null; that is what keeps the NonNull markers true.
   */
  private ReceiveExperienceCourseBinding(@NonNull RelativeLayout rootLayout,
      @NonNull BaseButtonView nextStepButton, @NonNull GridView ageGrid,
      @NonNull ImageView leftIcon, @NonNull ImageView topBackground,
      @NonNull RelativeLayout topLayout, @NonNull RelativeLayout buttonLayout,
      @NonNull LinearLayout step1Layout, @NonNull LinearLayout step2Layout,
      @NonNull LinearLayout step3Layout, @NonNull RelativeLayout titleLayout,
      @NonNull BaseTextView ageText, @NonNull BaseTextView levelText,
      @NonNull BaseTextView optionTitleText, @NonNull BaseTextView rightText,
      @NonNull BaseTextView step1Text, @NonNull BaseTextView step2Text,
      @NonNull BaseTextView step3Text, @NonNull BaseTextView targetText,
      @NonNull BaseTextView titleText, @NonNull View dashLine1, @NonNull View dashLine2,
      @NonNull View dashLineCenter) {
    this.rootLayout = rootLayout;
    this.nextStepButton = nextStepButton;
    this.ageGrid = ageGrid;
    this.leftIcon = leftIcon;
    this.topBackground = topBackground;
    this.topLayout = topLayout;
    this.buttonLayout = buttonLayout;
    this.step1Layout = step1Layout;
    this.step2Layout = step2Layout;
    this.step3Layout = step3Layout;
    this.titleLayout = titleLayout;
    this.ageText = ageText;
    this.levelText = levelText;
    this.optionTitleText = optionTitleText;
    this.rightText = rightText;
    this.step1Text = step1Text;
    this.step2Text = step2Text;
    this.step3Text = step3Text;
    this.targetText = targetText;
    this.titleText = titleText;
    this.dashLine1 = dashLine1;
    this.dashLine2 = dashLine2;
    this.dashLineCenter = dashLineCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ReceiveExperienceCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiveExperienceCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent, if any, only sets layout parameters. addView
    // below runs only for attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_receive_experience_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveExperienceCourseBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups follow the alphabetical order of the IDs, from btn_next_step to
    // view_dash_line_center. Each step assigns id before searching, so after a break id names the
    // failing child. With tv_step2 and tv_title both missing, tv_step2 is tried first and is the
    // one reported.
    missingId: {
      id = R.id.btn_next_step;
      BaseButtonView nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      // gv_age is read into a GridView local whose type matches the field; both must stay aligned
      // with the layout.
      id = R.id.gv_age;
      GridView ageGrid = ViewBindings.findChildViewById(rootView, id);
      if (ageGrid == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // ll_btn is read into a RelativeLayout local. If the layout holds some other class here, the
      // checked assignment throws ClassCastException before the later lookups run.
      id = R.id.ll_btn;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.ll_step1;
      LinearLayout step1Layout = ViewBindings.findChildViewById(rootView, id);
      if (step1Layout == null) {
        break missingId;
      }

      id = R.id.ll_step2;
      LinearLayout step2Layout = ViewBindings.findChildViewById(rootView, id);
      if (step2Layout == null) {
        break missingId;
      }

      id = R.id.ll_step3;
      LinearLayout step3Layout = ViewBindings.findChildViewById(rootView, id);
      if (step3Layout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_age;
      BaseTextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.tv_level;
      BaseTextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tv_option_title;
      BaseTextView optionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (optionTitleText == null) {
        break missingId;
      }

      id = R.id.tv_right;
      BaseTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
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
      BaseTextView targetText = ViewBindings.findChildViewById(rootView, id);
      if (targetText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // These last three lookups only require a View, so they fail only when the ID is absent,
      // never on type.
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

      // Reached only when all 22 lookups succeed. The cast needs rootView itself to be a
      // RelativeLayout; otherwise it throws ClassCastException.
      return new ReceiveExperienceCourseBinding((RelativeLayout) rootView, nextStepButton, ageGrid,
          leftIcon, topBackground, topLayout, buttonLayout, step1Layout, step2Layout, step3Layout,
          titleLayout, ageText, levelText, optionTitleText, rightText, step1Text, step2Text,
          step3Text, targetText, titleText, dashLine1, dashLine2, dashLineCenter);
    }
    // Reached only through a break; getResourceName renders the ID as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
