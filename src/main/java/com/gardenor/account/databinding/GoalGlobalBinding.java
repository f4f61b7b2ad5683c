/*
 * Binds the tab_account_goal_global layout: inflate builds the tree, and bind looks up thirteen
 * required views below the LinearLayout root and wraps them, plus the root, in one holder. The
 * root is exposed twice, through getRoot and as mLlGoalRootGlobal, and both refer to the same
 * object. Lookups run in field order and stop at the first missing view, which is reported by its
 * resource name.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class GoalGlobalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view type that carries iv_month_target_line_global satisfies
   * bind.
   */
  @NonNull
  public final View ivMonthTargetLineGlobal;

  @NonNull
  public final LinearLayout llGoalClastime;

  @NonNull
  public final LinearLayout llMonthTargetGlobal;

  @NonNull
  public final LinearLayout llMygoalClassnum;

  @NonNull
  public final LinearLayout llWeekGoalGlobal;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout mLlGoalRootGlobal;

  @NonNull
  public final BaseTextView mTvAllCourseGlobal;

  @NonNull
  public final BaseTextView mTvAllTimeGlobal;

  @NonNull
  public final BaseTextView mTvMonthAllCourseGlobal;

  @NonNull
  public final BaseTextView mTvWeekAllCourseGlobal;

  @NonNull
  public final BaseTextView tvAccountClassnumGlobal;

  @NonNull
  public final BaseTextView tvAccountMygoalGlobal;

  @NonNull
  public final BaseTextView tvAccountTimeGlobal;

  @NonNull
  public final BaseTextView tvMonthTotalGlobal;

  /**
   * Arguments arrive in the order bind gathers them; the constructor stores them unchanged and
   * does no checks, so it relies on bind having already rejected missing views.
   */
  private GoalGlobalBinding(@NonNull LinearLayout rootView, @NonNull View ivMonthTargetLineGlobal,
      @NonNull LinearLayout llGoalClastime, @NonNull LinearLayout llMonthTargetGlobal,
      @NonNull LinearLayout llMygoalClassnum, @NonNull LinearLayout llWeekGoalGlobal,
      @NonNull LinearLayout mLlGoalRootGlobal, @NonNull BaseTextView mTvAllCourseGlobal,
      @NonNull BaseTextView mTvAllTimeGlobal, @NonNull BaseTextView mTvMonthAllCourseGlobal,
      @NonNull BaseTextView mTvWeekAllCourseGlobal, @NonNull BaseTextView tvAccountClassnumGlobal,
      @NonNull BaseTextView tvAccountMygoalGlobal, @NonNull BaseTextView tvAccountTimeGlobal,
      @NonNull BaseTextView tvMonthTotalGlobal) {
    this.rootView = rootView;
    this.ivMonthTargetLineGlobal = ivMonthTargetLineGlobal;
    this.llGoalClastime = llGoalClastime;
    this.llMonthTargetGlobal = llMonthTargetGlobal;
    this.llMygoalClassnum = llMygoalClassnum;
    this.llWeekGoalGlobal = llWeekGoalGlobal;
    this.mLlGoalRootGlobal = mLlGoalRootGlobal;
    this.mTvAllCourseGlobal = mTvAllCourseGlobal;
    this.mTvAllTimeGlobal = mTvAllTimeGlobal;
    this.mTvMonthAllCourseGlobal = mTvMonthAllCourseGlobal;
    this.mTvWeekAllCourseGlobal = mTvWeekAllCourseGlobal;
    this.tvAccountClassnumGlobal = tvAccountClassnumGlobal;
    this.tvAccountMygoalGlobal = tvAccountMygoalGlobal;
    this.tvAccountTimeGlobal = tvAccountTimeGlobal;
    this.tvMonthTotalGlobal = tvMonthTotalGlobal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself only when asked, so the parent's layout params
    // still apply when attachToParent is false.
    View root = inflater.inflate(R.layout.tab_account_goal_global, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalGlobalBinding bind(@NonNull View rootView) {
    int id;
    // Every id assignment comes before its lookup, so on a break id holds the first missing view;
    // e.g. if ll_week_goal_global is absent, id is R.id.ll_week_goal_global and the eight lookups
    // after it never run.
    missingId: {
      id = R.id.iv_month_target_line_global;
      View ivMonthTargetLineGlobal = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthTargetLineGlobal == null) {
        break missingId;
      }

      id = R.id.ll_goal_clastime;
      LinearLayout llGoalClastime = ViewBindings.findChildViewById(rootView, id);
      if (llGoalClastime == null) {
        break missingId;
      }

      id = R.id.ll_month_target_global;
      LinearLayout llMonthTargetGlobal = ViewBindings.findChildViewById(rootView, id);
      if (llMonthTargetGlobal == null) {
        break missingId;
      }

      id = R.id.ll_mygoal_classnum;
      LinearLayout llMygoalClassnum = ViewBindings.findChildViewById(rootView, id);
      if (llMygoalClassnum == null) {
        break missingId;
      }

      id = R.id.ll_week_goal_global;
      LinearLayout llWeekGoalGlobal = ViewBindings.findChildViewById(rootView, id);
      if (llWeekGoalGlobal == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root cannot be found that way and
      // is cast instead; this step sets no id because it never breaks to the error path.
      LinearLayout mLlGoalRootGlobal = (LinearLayout) rootView;

      id = R.id.mTvAllCourseGlobal;
      BaseTextView mTvAllCourseGlobal = ViewBindings.findChildViewById(rootView, id);
      if (mTvAllCourseGlobal == null) {
        break missingId;
      }

      id = R.id.mTvAllTimeGlobal;
      BaseTextView mTvAllTimeGlobal = ViewBindings.findChildViewById(rootView, id);
      if (mTvAllTimeGlobal == null) {
        break missingId;
      }

      id = R.id.mTvMonthAllCourseGlobal;
      BaseTextView mTvMonthAllCourseGlobal = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthAllCourseGlobal == null) {
        break missingId;
      }

      id = R.id.mTvWeekAllCourseGlobal;
      BaseTextView mTvWeekAllCourseGlobal = ViewBindings.findChildViewById(rootView, id);
      if (mTvWeekAllCourseGlobal == null) {
        break missingId;
      }

      id = R.id.tv_account_classnum_global;
      BaseTextView tvAccountClassnumGlobal = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountClassnumGlobal == null) {
        break missingId;
      }

      id = R.id.tv_account_mygoal_global;
      BaseTextView tvAccountMygoalGlobal = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMygoalGlobal == null) {
        break missingId;
      }

      id = R.id.tv_account_time_global;
      BaseTextView tvAccountTimeGlobal = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTimeGlobal == null) {
        break missingId;
      }

      id = R.id.tv_month_total_global;
      BaseTextView tvMonthTotalGlobal = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTotalGlobal == null) {
        break missingId;
      }

      // This cast applies to the same object as the earlier one, so a root that is not a
      // LinearLayout would already have thrown there.
      return new GoalGlobalBinding((LinearLayout) rootView, ivMonthTargetLineGlobal,
          llGoalClastime, llMonthTargetGlobal, llMygoalClassnum, llWeekGoalGlobal, mLlGoalRootGlobal,
          mTvAllCourseGlobal, mTvAllTimeGlobal, mTvMonthAllCourseGlobal, mTvWeekAllCourseGlobal,
          tvAccountClassnumGlobal, tvAccountMygoalGlobal, tvAccountTimeGlobal, tvMonthTotalGlobal);
    }
    // Converts the stored int id into its resource name for the message, e.g. a name ending in
    // id/tv_month_total_global when the last lookup fails; the exception type is
    // NullPointerException even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
