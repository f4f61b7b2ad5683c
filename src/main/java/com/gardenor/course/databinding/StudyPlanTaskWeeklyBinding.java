/*
 * Exposes the item_study_plan_task_data_weekly layout as typed fields: nine child views found by
 * id, plus rlRoot, which is the ConstraintLayout root itself. inflate builds the tree and
 * delegates to bind, and bind returns a binding only after every lookup succeeded, otherwise
 * throwing with the name of the first missing id.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudyPlanTaskWeeklyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ImageView ivBtnArrow;

  @NonNull
  public final LinearLayout llBtnGo;

  /**
   * This class only binds the ProgressBar; setting its progress and max is left to callers.
   */
  @NonNull
  public final ProgressBar pbTaskWeekly;

  /**
   * Aliases rootView rather than a distinct child.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTaskPb;

  @NonNull
  public final BaseTextView tvFinish;

  @NonNull
  public final BaseTextView tvProgress;

  @NonNull
  public final BaseTextView tvTaskTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewDivider;

  private StudyPlanTaskWeeklyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBox,
      @NonNull ImageView ivBtnArrow, @NonNull LinearLayout llBtnGo,
      @NonNull ProgressBar pbTaskWeekly, @NonNull ConstraintLayout rlRoot,
      @NonNull RelativeLayout rlTaskPb, @NonNull BaseTextView tvFinish,
      @NonNull BaseTextView tvProgress, @NonNull BaseTextView tvTaskTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivBox = ivBox;
    this.ivBtnArrow = ivBtnArrow;
    this.llBtnGo = llBtnGo;
    this.pbTaskWeekly = pbTaskWeekly;
    this.rlRoot = rlRoot;
    this.rlTaskPb = rlTaskPb;
    this.tvFinish = tvFinish;
    this.tvProgress = tvProgress;
    this.tvTaskTitle = tvTaskTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the root gets no layout params from a container.
   */
  @NonNull
  public static StudyPlanTaskWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches on its own; addView runs only when attachToParent is true, and
   * then parent must not be null.
   */
  @NonNull
  public static StudyPlanTaskWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_study_plan_task_data_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if only view_divider is absent, all earlier lookups succeed, id ends as
   * R.id.view_divider, and the break jumps to the throw below.
   */
  @NonNull
  public static StudyPlanTaskWeeklyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_box;
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.iv_btn_arrow;
      ImageView ivBtnArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnArrow == null) {
        break missingId;
      }

      id = R.id.ll_btn_go;
      LinearLayout llBtnGo = ViewBindings.findChildViewById(rootView, id);
      if (llBtnGo == null) {
        break missingId;
      }

      id = R.id.pb_task_weekly;
      ProgressBar pbTaskWeekly = ViewBindings.findChildViewById(rootView, id);
      if (pbTaskWeekly == null) {
        break missingId;
      }

      // Taken from the root between the fourth and fifth lookups without a check, since the cast
      // itself is the only way this could fail.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.rl_task_pb;
      RelativeLayout rlTaskPb = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskPb == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      BaseTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      BaseTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      BaseTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // findChildViewById is generic, so asking for a View accepts any view class under this id.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new StudyPlanTaskWeeklyBinding((ConstraintLayout) rootView, ivBox, ivBtnArrow,
          llBtnGo, pbTaskWeekly, rlRoot, rlTaskPb, tvFinish, tvProgress, tvTaskTitle, viewDivider);
    }
    // getResourceName maps the numeric id to its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
