/*
 * Holds typed references to the views of the tab_account_goal layout, so callers can reach them
 * without repeated id lookups. Both inflate overloads end in bind. bind searches the inflated root
 * for each required child id and either builds the binding or throws an error naming the first id
 * it could not find. The root and container fields point to the same LinearLayout. Nothing is
 * reassigned after bind returns: callers read the public fields and attach getRoot() wherever the
 * tree should appear.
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

public final class AccountGoalBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot so the ViewBinding contract
   * returns the concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Found under R.id.iv_month_target_line but typed as a plain View, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View targetLine;

  @NonNull
  public final LinearLayout goalLayout;

  @NonNull
  public final LinearLayout goalTimeLayout;

  @NonNull
  public final LinearLayout monthTargetLayout;

  @NonNull
  public final LinearLayout goalClassnumLayout;

  @NonNull
  public final BaseTextView allCourseText;

  @NonNull
  public final BaseTextView allTimeText;

  @NonNull
  public final BaseTextView monthAllCourseText;

  @NonNull
  public final BaseTextView weekAllCourseText;

  /**
   * Not looked up by id: bind assigns the root itself here, so container and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BaseTextView classnumText;

  @NonNull
  public final BaseTextView mygoalText;

  @NonNull
  public final BaseTextView timeText;

  @NonNull
  public final BaseTextView monthTotalText;

  private AccountGoalBinding(@NonNull LinearLayout rootView, @NonNull View targetLine,
      @NonNull LinearLayout goalLayout, @NonNull LinearLayout goalTimeLayout,
      @NonNull LinearLayout monthTargetLayout, @NonNull LinearLayout goalClassnumLayout,
      @NonNull BaseTextView allCourseText, @NonNull BaseTextView allTimeText,
      @NonNull BaseTextView monthAllCourseText, @NonNull BaseTextView weekAllCourseText,
      @NonNull LinearLayout container, @NonNull BaseTextView classnumText,
      @NonNull BaseTextView mygoalText, @NonNull BaseTextView timeText,
      @NonNull BaseTextView monthTotalText) {
    this.root = rootView;
    this.targetLine = targetLine;
    this.goalLayout = goalLayout;
    this.goalTimeLayout = goalTimeLayout;
    this.monthTargetLayout = monthTargetLayout;
    this.goalClassnumLayout = goalClassnumLayout;
    this.allCourseText = allCourseText;
    this.allTimeText = allTimeText;
    this.monthAllCourseText = monthAllCourseText;
    this.weekAllCourseText = weekAllCourseText;
    this.container = container;
    this.classnumText = classnumText;
    this.mygoalText = mygoalText;
    this.timeText = timeText;
    this.monthTotalText = monthTotalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root gets no layout params from a container until it
    // is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because with true LayoutInflater returns the
    // parent instead of the new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.tab_account_goal, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountGoalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed.
    // For example, if ll_goal_clastime is absent, id equals R.id.ll_goal_clastime, the message
    // below names it, and later ids are never tried.
    missingId: {
      id = R.id.iv_month_target_line;
      View targetLine = ViewBindings.findChildViewById(rootView, id);
      if (targetLine == null) {
        break missingId;
      }

      id = R.id.ll_goal;
      LinearLayout goalLayout = ViewBindings.findChildViewById(rootView, id);
      if (goalLayout == null) {
        break missingId;
      }

      id = R.id.ll_goal_clastime;
      LinearLayout goalTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (goalTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_month_target;
      LinearLayout monthTargetLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthTargetLayout == null) {
        break missingId;
      }

      id = R.id.ll_mygoal_classnum;
      LinearLayout goalClassnumLayout = ViewBindings.findChildViewById(rootView, id);
      if (goalClassnumLayout == null) {
        break missingId;
      }

      id = R.id.mTvAllCourse;
      BaseTextView allCourseText = ViewBindings.findChildViewById(rootView, id);
      if (allCourseText == null) {
        break missingId;
      }

      id = R.id.mTvAllTime;
      BaseTextView allTimeText = ViewBindings.findChildViewById(rootView, id);
      if (allTimeText == null) {
        break missingId;
      }

      id = R.id.mTvMonthAllCourse;
      BaseTextView monthAllCourseText = ViewBindings.findChildViewById(rootView, id);
      if (monthAllCourseText == null) {
        break missingId;
      }

      id = R.id.mTvWeekAllCourse;
      BaseTextView weekAllCourseText = ViewBindings.findChildViewById(rootView, id);
      if (weekAllCourseText == null) {
        break missingId;
      }

      // This is a cast rather than a lookup, so it throws ClassCastException if the layout root is
      // not a LinearLayout, before the four lookups after it run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_account_classnum;
      BaseTextView classnumText = ViewBindings.findChildViewById(rootView, id);
      if (classnumText == null) {
        break missingId;
      }

      id = R.id.tv_account_mygoal;
      BaseTextView mygoalText = ViewBindings.findChildViewById(rootView, id);
      if (mygoalText == null) {
        break missingId;
      }

      id = R.id.tv_account_time;
      BaseTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_month_total;
      BaseTextView monthTotalText = ViewBindings.findChildViewById(rootView, id);
      if (monthTotalText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded.
      return new AccountGoalBinding((LinearLayout) rootView, targetLine, goalLayout, goalTimeLayout,
          monthTargetLayout, goalClassnumLayout, allCourseText, allTimeText, monthAllCourseText,
          weekAllCourseText, container, classnumText, mygoalText, timeText, monthTotalText);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
