/*
 * Binds the layout_learing_plan_in_progress layout, a ConstraintLayout root plus ten views found
 * by id, into one object whose fields are all non-null. inflate produces the tree and defers to
 * bind; bind looks views up in a fixed order and throws naming the first id it cannot find, so
 * construction never proceeds with a gap. llDiligentRoot is not looked up at all but aliases the
 * root.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LearningPlanInProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed RelativeLayout and bound from R.id.cl_title__layout; the id keeps its double underscore.
   */
  @NonNull
  public final RelativeLayout clTitleLayout;

  @NonNull
  public final ImageView ivPlanMax;

  /**
   * Same object as rootView, so getRoot and this field can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout llDiligentRoot;

  @NonNull
  public final LinearLayout llTaskBottom;

  @NonNull
  public final LinearLayout llTaskTop;

  @NonNull
  public final RelativeLayout rlMax;

  @NonNull
  public final BaseTextView tvLearnPlanEmpty;

  @NonNull
  public final BaseTextView tvModuleMore;

  @NonNull
  public final BaseTextView tvModuleName;

  @NonNull
  public final BaseTextView tvPlanTitle;

  @NonNull
  public final BaseTextView tvWeekTaskTitle;

  private LearningPlanInProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout clTitleLayout, @NonNull ImageView ivPlanMax,
      @NonNull ConstraintLayout llDiligentRoot, @NonNull LinearLayout llTaskBottom,
      @NonNull LinearLayout llTaskTop, @NonNull RelativeLayout rlMax,
      @NonNull BaseTextView tvLearnPlanEmpty, @NonNull BaseTextView tvModuleMore,
      @NonNull BaseTextView tvModuleName, @NonNull BaseTextView tvPlanTitle,
      @NonNull BaseTextView tvWeekTaskTitle) {
    this.rootView = rootView;
    this.clTitleLayout = clTitleLayout;
    this.ivPlanMax = ivPlanMax;
    this.llDiligentRoot = llDiligentRoot;
    this.llTaskBottom = llTaskBottom;
    this.llTaskTop = llTaskTop;
    this.rlMax = rlMax;
    this.tvLearnPlanEmpty = tvLearnPlanEmpty;
    this.tvModuleMore = tvModuleMore;
    this.tvModuleName = tvModuleName;
    this.tvPlanTitle = tvPlanTitle;
    this.tvWeekTaskTitle = tvWeekTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree; the caller adds getRoot to a container later if needed.
   */
  @NonNull
  public static LearningPlanInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is always called with false and attaching is done by addView afterwards, so parent
   * only supplies layout params here; a null parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static LearningPlanInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_learing_plan_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in the shared id variable so the code after the labeled block
   * knows which view was absent; for example, a layout missing only rl_max passes the first four
   * lookups and throws with the name of R.id.rl_max.
   */
  @NonNull
  public static LearningPlanInProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_title__layout;
      RelativeLayout clTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTitleLayout == null) {
        break missingId;
      }

      id = R.id.iv_plan_max;
      ImageView ivPlanMax = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanMax == null) {
        break missingId;
      }

      // The root itself is this view, so no lookup and no null check are needed; the cast fails if
      // the root is not a ConstraintLayout.
      ConstraintLayout llDiligentRoot = (ConstraintLayout) rootView;

      id = R.id.ll_task_bottom;
      LinearLayout llTaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (llTaskBottom == null) {
        break missingId;
      }

      id = R.id.ll_task_top;
      LinearLayout llTaskTop = ViewBindings.findChildViewById(rootView, id);
      if (llTaskTop == null) {
        break missingId;
      }

      id = R.id.rl_max;
      RelativeLayout rlMax = ViewBindings.findChildViewById(rootView, id);
      if (rlMax == null) {
        break missingId;
      }

      id = R.id.tv_learn_plan_empty;
      BaseTextView tvLearnPlanEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnPlanEmpty == null) {
        break missingId;
      }

      id = R.id.tv_module_more;
      BaseTextView tvModuleMore = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleMore == null) {
        break missingId;
      }

      id = R.id.tv_module_name;
      BaseTextView tvModuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleName == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      BaseTextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_week_task_title;
      BaseTextView tvWeekTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTaskTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts refer to the same object that
      // llDiligentRoot already holds.
      return new LearningPlanInProgressBinding((ConstraintLayout) rootView, clTitleLayout,
          ivPlanMax, llDiligentRoot, llTaskBottom, llTaskTop, rlMax, tvLearnPlanEmpty,
          tvModuleMore, tvModuleName, tvPlanTitle, tvWeekTaskTitle);
    }
    // Turns the failing numeric id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
