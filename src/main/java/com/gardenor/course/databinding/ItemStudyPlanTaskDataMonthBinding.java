/*
 * Binds the item_study_plan_task_data_month layout and exposes an ImageView, three LinearLayouts,
 * a ProgressBar, a RelativeLayout and three text views as typed fields. inflate builds the tree
 * and hands its root to bind, which resolves the children by id in a fixed order. The binding is
 * created only when every one of them is present. The root ConstraintLayout is exposed twice,
 * through getRoot and through the rlRoot field.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStudyPlanTaskDataMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtnArrow;

  @NonNull
  public final LinearLayout llAward;

  @NonNull
  public final LinearLayout llBtnGo;

  @NonNull
  public final LinearLayout llPb;

  @NonNull
  public final ProgressBar pbMonthTask;

  /**
   * The same object as the view returned by getRoot; bind assigns it from rootView directly
   * instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final BaseTextView tvFinish;

  @NonNull
  public final BaseTextView tvTaskProgress;

  @NonNull
  public final BaseTextView tvTaskTitle;

  private ItemStudyPlanTaskDataMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBtnArrow, @NonNull LinearLayout llAward, @NonNull LinearLayout llBtnGo,
      @NonNull LinearLayout llPb, @NonNull ProgressBar pbMonthTask,
      @NonNull ConstraintLayout rlRoot, @NonNull RelativeLayout rlTitle,
      @NonNull BaseTextView tvFinish, @NonNull BaseTextView tvTaskProgress,
      @NonNull BaseTextView tvTaskTitle) {
    this.rootView = rootView;
    this.ivBtnArrow = ivBtnArrow;
    this.llAward = llAward;
    this.llBtnGo = llBtnGo;
    this.llPb = llPb;
    this.pbMonthTask = pbMonthTask;
    this.rlRoot = rlRoot;
    this.rlTitle = rlTitle;
    this.tvFinish = tvFinish;
    this.tvTaskProgress = tvTaskProgress;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyPlanTaskDataMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyPlanTaskDataMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent with attachToRoot false so that root is the layout's own
    // ConstraintLayout, which bind needs; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_study_plan_task_data_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyPlanTaskDataMonthBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.iv_btn_arrow;
      ImageView ivBtnArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnArrow == null) {
        break missingId;
      }

      id = R.id.ll_award;
      LinearLayout llAward = ViewBindings.findChildViewById(rootView, id);
      if (llAward == null) {
        break missingId;
      }

      id = R.id.ll_btn_go;
      LinearLayout llBtnGo = ViewBindings.findChildViewById(rootView, id);
      if (llBtnGo == null) {
        break missingId;
      }

      id = R.id.ll_pb;
      LinearLayout llPb = ViewBindings.findChildViewById(rootView, id);
      if (llPb == null) {
        break missingId;
      }

      id = R.id.pb_month_task;
      ProgressBar pbMonthTask = ViewBindings.findChildViewById(rootView, id);
      if (pbMonthTask == null) {
        break missingId;
      }

      // rlRoot is cast straight from rootView, since it is the root itself. The cast runs after
      // the first five lookups, so a non-ConstraintLayout root throws ClassCastException here only
      // if iv_btn_arrow through pb_month_task all exist; otherwise the missing view is reported
      // first.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      BaseTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_task_progress;
      BaseTextView tvTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgress == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      BaseTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // The first argument and rlRoot both refer to rootView, so the two fields share one object.
      return new ItemStudyPlanTaskDataMonthBinding((ConstraintLayout) rootView, ivBtnArrow, llAward,
          llBtnGo, llPb, pbMonthTask, rlRoot, rlTitle, tvFinish, tvTaskProgress, tvTaskTitle);
    }
    // If only tv_finish is missing, the earlier lookups succeed and id still holds R.id.tv_finish,
    // whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
