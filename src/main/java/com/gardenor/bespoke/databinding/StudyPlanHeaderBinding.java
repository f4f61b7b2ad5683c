/*
 * Binds the header_view_study_plan layout, which has a LinearLayout root, to seven direct child
 * views and four nested bindings. The four tab children are found by ID as plain Views, and each
 * is handed to TabStudyPlanBinding.bind. Their inner views are therefore reached through firstTab
 * to fourthTab. bind checks IDs in a fixed order and throws on the first absent one; inflate only
 * creates the tree and delegates to bind.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class StudyPlanHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view with R.id.first_tab, rather than that view itself.
   */
  @NonNull
  public final TabStudyPlanBinding firstTab;

  @NonNull
  public final TabStudyPlanBinding fourthTab;

  @NonNull
  public final ImageView courseListIcon;

  @NonNull
  public final ImageView currentWeekIcon;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final BaseTextView planGoal;

  @NonNull
  public final BaseTextView planGoalTitle;

  /**
   * Bound from R.id.rl_current_week_goal.
   */
  @NonNull
  public final RelativeLayout currentWeekGoalLayout;

  @NonNull
  public final TabStudyPlanBinding secondTab;

  @NonNull
  public final TabStudyPlanBinding thirdTab;

  @NonNull
  public final BaseTextView currentWeekGoalText;

  /**
   * Takes the four tab bindings, not their views. The parameter order mixes tabs with other
   * children and must match the call in bind.
   */
  private StudyPlanHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TabStudyPlanBinding firstTab, @NonNull TabStudyPlanBinding fourthTab,
      @NonNull ImageView courseListIcon, @NonNull ImageView currentWeekIcon,
      @NonNull ImageView settingsIcon, @NonNull BaseTextView planGoal,
      @NonNull BaseTextView planGoalTitle, @NonNull RelativeLayout currentWeekGoalLayout,
      @NonNull TabStudyPlanBinding secondTab, @NonNull TabStudyPlanBinding thirdTab,
      @NonNull BaseTextView currentWeekGoalText) {
    this.rootView = rootView;
    this.firstTab = firstTab;
    this.fourthTab = fourthTab;
    this.courseListIcon = courseListIcon;
    this.currentWeekIcon = currentWeekIcon;
    this.settingsIcon = settingsIcon;
    this.planGoal = planGoal;
    this.planGoalTitle = planGoalTitle;
    this.currentWeekGoalLayout = currentWeekGoalLayout;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.currentWeekGoalText = currentWeekGoalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPlanHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns the layout root, not parent. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.header_view_study_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPlanHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return and reaches the throw, with id naming the failed lookup.
    missingId: {
      id = R.id.first_tab;
      // Looked up as a plain View because it is only passed on to the nested bind.
      View firstTab = ViewBindings.findChildViewById(rootView, id);
      if (firstTab == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception from TabStudyPlanBinding.bind is not
      // caught here, so a failure inside this tab surfaces before any later missing ID.
      TabStudyPlanBinding binding_firstTab = TabStudyPlanBinding.bind(firstTab);

      // fourth_tab is checked second. If both fourth_tab and second_tab are absent, the message
      // names fourth_tab.
      id = R.id.fourth_tab;
      View fourthTab = ViewBindings.findChildViewById(rootView, id);
      if (fourthTab == null) {
        break missingId;
      }
      TabStudyPlanBinding binding_fourthTab = TabStudyPlanBinding.bind(fourthTab);

      id = R.id.iv_course_list;
      ImageView courseListIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseListIcon == null) {
        break missingId;
      }

      id = R.id.iv_current_week;
      ImageView currentWeekIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentWeekIcon == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.plan_goal;
      BaseTextView planGoal = ViewBindings.findChildViewById(rootView, id);
      if (planGoal == null) {
        break missingId;
      }

      id = R.id.plan_goal_title;
      BaseTextView planGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (planGoalTitle == null) {
        break missingId;
      }

      id = R.id.rl_current_week_goal;
      RelativeLayout currentWeekGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentWeekGoalLayout == null) {
        break missingId;
      }

      id = R.id.second_tab;
      View secondTab = ViewBindings.findChildViewById(rootView, id);
      if (secondTab == null) {
        break missingId;
      }
      TabStudyPlanBinding binding_secondTab = TabStudyPlanBinding.bind(secondTab);

      id = R.id.third_tab;
      View thirdTab = ViewBindings.findChildViewById(rootView, id);
      if (thirdTab == null) {
        break missingId;
      }
      TabStudyPlanBinding binding_thirdTab = TabStudyPlanBinding.bind(thirdTab);

      id = R.id.tv_current_week_goal;
      BaseTextView currentWeekGoalText = ViewBindings.findChildViewById(rootView, id);
      if (currentWeekGoalText == null) {
        break missingId;
      }

      // Reached only after all eleven IDs were found and all four nested binds returned.
      return new StudyPlanHeaderBinding((LinearLayout) rootView, binding_firstTab, binding_fourthTab,
          courseListIcon, currentWeekIcon, settingsIcon, planGoal, planGoalTitle,
          currentWeekGoalLayout, binding_secondTab, binding_thirdTab, currentWeekGoalText);
    }
    // Example: if rl_current_week_goal is absent, id is R.id.rl_current_week_goal at the break,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
