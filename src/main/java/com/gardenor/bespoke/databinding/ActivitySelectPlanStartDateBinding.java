/*
 * Binds the views of activity_select_plan_start_date to typed fields: a teacher info container, a
 * radio group, a continue label and a title label. bind takes the root itself as rootLayout, finds
 * the four children by id in order, and throws with the first absent one's name. The constructor
 * then fills a second set of fields that point at the same view objects, so a change made through
 * either name acts on one view.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class ActivitySelectPlanStartDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind passes the root cast to ConstraintLayout for both
   * arguments.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout llTeacherInfo;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final BaseTextView tvContinue;

  @NonNull
  public final BaseTextView tvSelectTitle;

  /** The same views under the names the activity reads. */
  public final ConstraintLayout bottomLayout;
  public final RadioGroup radioGroupDates;
  public final LinearLayout teacherContainer;
  public final BaseTextView tvTips;

  /**
   * Private; called only from bind with views already found, so no field ends up null.
   */
  private ActivitySelectPlanStartDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout llTeacherInfo,
      @NonNull RadioGroup radioGroup, @NonNull BaseTextView tvContinue,
      @NonNull BaseTextView tvSelectTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.llTeacherInfo = llTeacherInfo;
    this.radioGroup = radioGroup;
    this.tvContinue = tvContinue;
    // bottomLayout refers to the root layout itself, not to a separate view inside it.
    this.bottomLayout = rootLayout;
    this.radioGroupDates = radioGroup;
    this.teacherContainer = llTeacherInfo;
    // tvTips and tvSelectTitle are one label, so text set through tvTips replaces the title text.
    this.tvTips = tvSelectTitle;
    this.tvSelectTitle = tvSelectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPlanStartDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPlanStartDateBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so bind receives the new root; attaching happens
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_plan_start_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPlanStartDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by a cast, not by an id lookup, because the lookups below search beneath
      // the root. A root that is not a ConstraintLayout throws ClassCastException here, before any
      // child is searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ll_teacher_info;
      LinearLayout llTeacherInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherInfo == null) {
        break missingId;
      }

      // The id here is radioGroup in camel case, unlike the underscored ids around it, and must
      // match the layout exactly.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      BaseTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      BaseTextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      return new ActivitySelectPlanStartDateBinding((ConstraintLayout) rootView, rootLayout,
          llTeacherInfo, radioGroup, tvContinue, tvSelectTitle);
    }
    // Reached only through a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
