/*
 * Binds the views of the activity_new_study_plan_submit layout to typed final fields, so callers
 * reach each child directly instead of looking it up again. Both inflate overloads build the view
 * tree from that layout resource and pass its root to bind. bind looks up every required child by
 * id in a fixed order and stops at the first one that is absent, throwing a NullPointerException
 * that names the id's resource name. Only when every lookup succeeds is the private constructor
 * called, so a returned instance never holds a null field. The root must be a ConstraintLayout
 * because bind casts it, which makes clRoot and getRoot the same object.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class ActivityNewStudyPlanSubmitBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; it holds the same object as clRoot, since bind passes the cast
   * rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as BaseTextView even though its id is btn_next: the type of the local variable in
   * bind decides the cast, so the layout must declare a BaseTextView or a subclass under this id.
   */
  @NonNull
  public final BaseTextView btnNext;

  /**
   * Unlike btnNext, this one is retrieved as BaseButtonView; changing the view class in the layout
   * requires changing this field's type too, or bind fails with a ClassCastException.
   */
  @NonNull
  public final BaseButtonView btnService;

  /**
   * Never looked up by id; bind assigns the root view itself here, so it is identical to the
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivHabitPre;

  @NonNull
  public final ImageView ivHabitReview;

  @NonNull
  public final ImageView ivInterest;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ImageView ivTop;

  /**
   * Typed as plain View, so any widget class placed under this id in the layout binds without a
   * cast failure.
   */
  @NonNull
  public final View line;

  /**
   * Retrieved as a RelativeLayout despite the ll prefix; the field type, not the name, is what the
   * layout must match.
   */
  @NonNull
  public final RelativeLayout llHabit;

  @NonNull
  public final LinearLayout llHabitTitle;

  @NonNull
  public final RelativeLayout llInterest;

  @NonNull
  public final LinearLayout llInterestMiddle;

  @NonNull
  public final LinearLayout llInterestTitle;

  @NonNull
  public final LinearLayout llPreTimes;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llProgressTimes;

  @NonNull
  public final LinearLayout llReviewTimes;

  @NonNull
  public final RelativeLayout llService;

  @NonNull
  public final LinearLayout llServiceMiddle;

  @NonNull
  public final LinearLayout llServiceTitle;

  @NonNull
  public final RelativeLayout llTitle;

  /**
   * A ConstraintLayout despite the rl prefix; bind's cast follows this declared type.
   */
  @NonNull
  public final ConstraintLayout rlBtnNext;

  @NonNull
  public final RelativeLayout rlPre;

  @NonNull
  public final RelativeLayout rlProgressItem;

  @NonNull
  public final BaseTextView title;

  @NonNull
  public final BaseTextView tvHabit;

  @NonNull
  public final BaseTextView tvHabitDesc;

  @NonNull
  public final BaseTextView tvHabitPre;

  @NonNull
  public final BaseTextView tvHabitPreTimes;

  @NonNull
  public final BaseTextView tvHabitPreTimesAfter;

  @NonNull
  public final BaseTextView tvHabitReview;

  @NonNull
  public final BaseTextView tvHabitReviewTimes;

  @NonNull
  public final BaseTextView tvHabitReviewTimesAfter;

  @NonNull
  public final BaseTextView tvHint;

  @NonNull
  public final BaseTextView tvInterest;

  @NonNull
  public final BaseTextView tvInterestDesc;

  @NonNull
  public final BaseTextView tvInterestHint1;

  @NonNull
  public final BaseTextView tvInterestHint2;

  @NonNull
  public final BaseTextView tvProgress;

  @NonNull
  public final BaseTextView tvProgressDesc;

  @NonNull
  public final BaseTextView tvProgressTimes;

  @NonNull
  public final BaseTextView tvProgressTimesAfter;

  @NonNull
  public final BaseTextView tvRecommendedCourses;

  @NonNull
  public final BaseTextView tvReset;

  @NonNull
  public final BaseTextView tvService;

  /**
   * The three service description rows each come as a triple of main, Pre and After text views,
   * and all nine must exist in the layout for bind to succeed.
   */
  @NonNull
  public final BaseTextView tvServiceDesc1;

  @NonNull
  public final BaseTextView tvServiceDesc1After;

  @NonNull
  public final BaseTextView tvServiceDesc1Pre;

  @NonNull
  public final BaseTextView tvServiceDesc2;

  @NonNull
  public final BaseTextView tvServiceDesc2After;

  @NonNull
  public final BaseTextView tvServiceDesc2Pre;

  @NonNull
  public final BaseTextView tvServiceDesc3;

  @NonNull
  public final BaseTextView tvServiceDesc3After;

  @NonNull
  public final BaseTextView tvServiceDesc3Pre;

  /**
   * Both placeholders are typed as plain View, so the layout may use any View class for them.
   */
  @NonNull
  public final View viewNavBarPlaceHolder;

  @NonNull
  public final View viewStatusBarPlaceholder;

  /**
   * Private, so instances come only from bind after every view has been checked non-null. Many
   * parameters share the type BaseTextView, so a swapped argument in the call from bind would
   * still compile and silently bind the wrong view; the order here must match the call exactly.
   */
  private ActivityNewStudyPlanSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTextView btnNext, @NonNull BaseButtonView btnService,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivHabitPre,
      @NonNull ImageView ivHabitReview, @NonNull ImageView ivInterest, @NonNull ImageView ivLeft,
      @NonNull ImageView ivProgress, @NonNull ImageView ivTop, @NonNull View line,
      @NonNull RelativeLayout llHabit, @NonNull LinearLayout llHabitTitle,
      @NonNull RelativeLayout llInterest, @NonNull LinearLayout llInterestMiddle,
      @NonNull LinearLayout llInterestTitle, @NonNull LinearLayout llPreTimes,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llProgressTimes,
      @NonNull LinearLayout llReviewTimes, @NonNull RelativeLayout llService,
      @NonNull LinearLayout llServiceMiddle, @NonNull LinearLayout llServiceTitle,
      @NonNull RelativeLayout llTitle, @NonNull ConstraintLayout rlBtnNext,
      @NonNull RelativeLayout rlPre, @NonNull RelativeLayout rlProgressItem,
      @NonNull BaseTextView title, @NonNull BaseTextView tvHabit, @NonNull BaseTextView tvHabitDesc,
      @NonNull BaseTextView tvHabitPre, @NonNull BaseTextView tvHabitPreTimes,
      @NonNull BaseTextView tvHabitPreTimesAfter, @NonNull BaseTextView tvHabitReview,
      @NonNull BaseTextView tvHabitReviewTimes, @NonNull BaseTextView tvHabitReviewTimesAfter,
      @NonNull BaseTextView tvHint, @NonNull BaseTextView tvInterest,
      @NonNull BaseTextView tvInterestDesc, @NonNull BaseTextView tvInterestHint1,
      @NonNull BaseTextView tvInterestHint2, @NonNull BaseTextView tvProgress,
      @NonNull BaseTextView tvProgressDesc, @NonNull BaseTextView tvProgressTimes,
      @NonNull BaseTextView tvProgressTimesAfter, @NonNull BaseTextView tvRecommendedCourses,
      @NonNull BaseTextView tvReset, @NonNull BaseTextView tvService,
      @NonNull BaseTextView tvServiceDesc1, @NonNull BaseTextView tvServiceDesc1After,
      @NonNull BaseTextView tvServiceDesc1Pre, @NonNull BaseTextView tvServiceDesc2,
      @NonNull BaseTextView tvServiceDesc2After, @NonNull BaseTextView tvServiceDesc2Pre,
      @NonNull BaseTextView tvServiceDesc3, @NonNull BaseTextView tvServiceDesc3After,
      @NonNull BaseTextView tvServiceDesc3Pre, @NonNull View viewNavBarPlaceHolder,
      @NonNull View viewStatusBarPlaceholder) {
    // Only stores references; no lookup or validation happens here, because bind has already done
    // both.
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnService = btnService;
    this.clRoot = clRoot;
    this.ivHabitPre = ivHabitPre;
    this.ivHabitReview = ivHabitReview;
    this.ivInterest = ivInterest;
    this.ivLeft = ivLeft;
    this.ivProgress = ivProgress;
    this.ivTop = ivTop;
    this.line = line;
    this.llHabit = llHabit;
    this.llHabitTitle = llHabitTitle;
    this.llInterest = llInterest;
    this.llInterestMiddle = llInterestMiddle;
    this.llInterestTitle = llInterestTitle;
    this.llPreTimes = llPreTimes;
    this.llProgress = llProgress;
    this.llProgressTimes = llProgressTimes;
    this.llReviewTimes = llReviewTimes;
    this.llService = llService;
    this.llServiceMiddle = llServiceMiddle;
    this.llServiceTitle = llServiceTitle;
    this.llTitle = llTitle;
    this.rlBtnNext = rlBtnNext;
    this.rlPre = rlPre;
    this.rlProgressItem = rlProgressItem;
    this.title = title;
    this.tvHabit = tvHabit;
    this.tvHabitDesc = tvHabitDesc;
    this.tvHabitPre = tvHabitPre;
    this.tvHabitPreTimes = tvHabitPreTimes;
    this.tvHabitPreTimesAfter = tvHabitPreTimesAfter;
    this.tvHabitReview = tvHabitReview;
    this.tvHabitReviewTimes = tvHabitReviewTimes;
    this.tvHabitReviewTimesAfter = tvHabitReviewTimesAfter;
    this.tvHint = tvHint;
    this.tvInterest = tvInterest;
    this.tvInterestDesc = tvInterestDesc;
    this.tvInterestHint1 = tvInterestHint1;
    this.tvInterestHint2 = tvInterestHint2;
    this.tvProgress = tvProgress;
    this.tvProgressDesc = tvProgressDesc;
    this.tvProgressTimes = tvProgressTimes;
    this.tvProgressTimesAfter = tvProgressTimesAfter;
    this.tvRecommendedCourses = tvRecommendedCourses;
    this.tvReset = tvReset;
    this.tvService = tvService;
    this.tvServiceDesc1 = tvServiceDesc1;
    this.tvServiceDesc1After = tvServiceDesc1After;
    this.tvServiceDesc1Pre = tvServiceDesc1Pre;
    this.tvServiceDesc2 = tvServiceDesc2;
    this.tvServiceDesc2After = tvServiceDesc2After;
    this.tvServiceDesc2Pre = tvServiceDesc2Pre;
    this.tvServiceDesc3 = tvServiceDesc3;
    this.tvServiceDesc3After = tvServiceDesc3After;
    this.tvServiceDesc3Pre = tvServiceDesc3Pre;
    this.viewNavBarPlaceHolder = viewNavBarPlaceHolder;
    this.viewStatusBarPlaceholder = viewStatusBarPlaceholder;
  }

  /**
   * Returns the root that was passed to bind, typed as ConstraintLayout rather than View so
   * callers can pass it straight to setContentView or add it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater cannot build layout
   * params for the root, so the root's layout_ attributes are not applied until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityNewStudyPlanSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced for addView;
   * when false, parent only supplies layout params for the root.
   */
  @NonNull
  public static ActivityNewStudyPlanSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root instead of the
    // parent; that root is what bind needs to find the children.
    View root = inflater.inflate(R.layout.activity_new_study_plan_submit, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout root while still adding
    // it to the parent when requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind propagates after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout; otherwise the cast for clRoot throws a
   * ClassCastException. That cast runs only after btn_next and btn_service are found, so a layout
   * missing either reports a NullPointerException first.
   */
  @NonNull
  public static ActivityNewStudyPlanSubmitBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id always holds the id most recently tried, so after a break it names the view that was not
    // found. For example, if iv_top is absent, the lookups from btn_next through iv_progress
    // succeed, id is set to R.id.iv_top, the null check breaks out, and the message names iv_top.
    missingId: {
      id = R.id.btn_next;
      // findChildViewById looks among rootView's children and returns the view cast to the type of
      // the assignment target, so a view of the wrong class under this id throws a
      // ClassCastException rather than returning null.
      BaseTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_service;
      BaseButtonView btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      // No null check is needed here because rootView is the method's non-null argument.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_habit_pre;
      ImageView ivHabitPre = ViewBindings.findChildViewById(rootView, id);
      if (ivHabitPre == null) {
        break missingId;
      }

      id = R.id.iv_habit_review;
      ImageView ivHabitReview = ViewBindings.findChildViewById(rootView, id);
      if (ivHabitReview == null) {
        break missingId;
      }

      id = R.id.iv_interest;
      ImageView ivInterest = ViewBindings.findChildViewById(rootView, id);
      if (ivInterest == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // A lookup typed as plain View cannot fail on the cast, only on absence.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Assigned to a RelativeLayout, so a LinearLayout declared under ll_habit in the layout
      // would fail the cast even though the name suggests one.
      id = R.id.ll_habit;
      RelativeLayout llHabit = ViewBindings.findChildViewById(rootView, id);
      if (llHabit == null) {
        break missingId;
      }

      id = R.id.ll_habit_title;
      LinearLayout llHabitTitle = ViewBindings.findChildViewById(rootView, id);
      if (llHabitTitle == null) {
        break missingId;
      }

      id = R.id.ll_interest;
      RelativeLayout llInterest = ViewBindings.findChildViewById(rootView, id);
      if (llInterest == null) {
        break missingId;
      }

      id = R.id.ll_interest_middle;
      LinearLayout llInterestMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llInterestMiddle == null) {
        break missingId;
      }

      id = R.id.ll_interest_title;
      LinearLayout llInterestTitle = ViewBindings.findChildViewById(rootView, id);
      if (llInterestTitle == null) {
        break missingId;
      }

      // Each lookup in this block follows the same pattern: set id, find, break if null. Adding a
      // view means adding a field, a constructor parameter in matching order, and one such step.
      id = R.id.ll_pre_times;
      LinearLayout llPreTimes = ViewBindings.findChildViewById(rootView, id);
      if (llPreTimes == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_progress_times;
      LinearLayout llProgressTimes = ViewBindings.findChildViewById(rootView, id);
      if (llProgressTimes == null) {
        break missingId;
      }

      id = R.id.ll_review_times;
      LinearLayout llReviewTimes = ViewBindings.findChildViewById(rootView, id);
      if (llReviewTimes == null) {
        break missingId;
      }

      id = R.id.ll_service;
      RelativeLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.ll_service_middle;
      LinearLayout llServiceMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llServiceMiddle == null) {
        break missingId;
      }

      id = R.id.ll_service_title;
      LinearLayout llServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (llServiceTitle == null) {
        break missingId;
      }

      id = R.id.ll_title;
      RelativeLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // Retrieved as a ConstraintLayout; the local type overrides the rl prefix for the cast.
      id = R.id.rl_btn_next;
      ConstraintLayout rlBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnNext == null) {
        break missingId;
      }

      id = R.id.rl_pre;
      RelativeLayout rlPre = ViewBindings.findChildViewById(rootView, id);
      if (rlPre == null) {
        break missingId;
      }

      id = R.id.rl_progress_item;
      RelativeLayout rlProgressItem = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressItem == null) {
        break missingId;
      }

      // The id is R.id.title, so it must be unique within this layout, or the lookup returns
      // whichever matching child the search reaches first.
      id = R.id.title;
      BaseTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_habit;
      BaseTextView tvHabit = ViewBindings.findChildViewById(rootView, id);
      if (tvHabit == null) {
        break missingId;
      }

      id = R.id.tv_habit_desc;
      BaseTextView tvHabitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitDesc == null) {
        break missingId;
      }

      // The pre-study habit row needs three text views here plus the image and container looked up
      // earlier; all must be present.
      id = R.id.tv_habit_pre;
      BaseTextView tvHabitPre = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitPre == null) {
        break missingId;
      }

      id = R.id.tv_habit_pre_times;
      BaseTextView tvHabitPreTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitPreTimes == null) {
        break missingId;
      }

      id = R.id.tv_habit_pre_times_after;
      BaseTextView tvHabitPreTimesAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitPreTimesAfter == null) {
        break missingId;
      }

      id = R.id.tv_habit_review;
      BaseTextView tvHabitReview = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitReview == null) {
        break missingId;
      }

      id = R.id.tv_habit_review_times;
      BaseTextView tvHabitReviewTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitReviewTimes == null) {
        break missingId;
      }

      id = R.id.tv_habit_review_times_after;
      BaseTextView tvHabitReviewTimesAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitReviewTimesAfter == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      BaseTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_interest;
      BaseTextView tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tv_interest_desc;
      BaseTextView tvInterestDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestDesc == null) {
        break missingId;
      }

      id = R.id.tv_interest_hint1;
      BaseTextView tvInterestHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestHint1 == null) {
        break missingId;
      }

      id = R.id.tv_interest_hint2;
      BaseTextView tvInterestHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestHint2 == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      BaseTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_desc;
      BaseTextView tvProgressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDesc == null) {
        break missingId;
      }

      id = R.id.tv_progress_times;
      BaseTextView tvProgressTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTimes == null) {
        break missingId;
      }

      id = R.id.tv_progress_times_after;
      BaseTextView tvProgressTimesAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTimesAfter == null) {
        break missingId;
      }

      id = R.id.tv_recommended_courses;
      BaseTextView tvRecommendedCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedCourses == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      BaseTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_service;
      BaseTextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // The nine service description views are checked in order main, After, Pre for rows 1 to 3,
      // so the first absent one in that order is the one reported.
      id = R.id.tv_service_desc1;
      BaseTextView tvServiceDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_service_desc1_after;
      BaseTextView tvServiceDesc1After = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDesc1After == null) {
        break missingId;
      }

      id = R.id.tv_service_desc1_pre;
      BaseTextView tvServiceDesc1Pre = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDesc1Pre == null) {
        break missingId;
      }

      id = R.id.tv_service_desc2;
      BaseTextView tvServiceDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_service_desc2_after;
      BaseTextView tvServiceDesc2After = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDesc2After == null) {
        break missingId;
      }

      id = R.id.tv_service_desc2_pre;
      BaseTextView tvServiceDesc2Pre = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDesc2Pre == null) {
        break missingId;
      }

      id = R.id.tv_service_desc3;
      BaseTextView tvServiceDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_service_desc3_after;
      BaseTextView tvServiceDesc3After = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDesc3After == null) {
        break missingId;
      }

      id = R.id.tv_service_desc3_pre;
      BaseTextView tvServiceDesc3Pre = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDesc3Pre == null) {
        break missingId;
      }

      // Both placeholder lookups are typed as View, so they fail only when the id is absent.
      id = R.id.view_nav_bar_place_holder;
      View viewNavBarPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewNavBarPlaceHolder == null) {
        break missingId;
      }

      // Last required view; reaching the return below means all lookups succeeded.
      id = R.id.view_status_bar_placeholder;
      View viewStatusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBarPlaceholder == null) {
        break missingId;
      }

      // The first argument and clRoot are the same object, cast twice; every other argument is a
      // non-null view found above.
      return new ActivityNewStudyPlanSubmitBinding((ConstraintLayout) rootView, btnNext, btnService,
          clRoot, ivHabitPre, ivHabitReview, ivInterest, ivLeft, ivProgress, ivTop, line, llHabit,
          llHabitTitle, llInterest, llInterestMiddle, llInterestTitle, llPreTimes, llProgress,
          llProgressTimes, llReviewTimes, llService, llServiceMiddle, llServiceTitle, llTitle,
          rlBtnNext, rlPre, rlProgressItem, title, tvHabit, tvHabitDesc, tvHabitPre,
          tvHabitPreTimes, tvHabitPreTimesAfter, tvHabitReview, tvHabitReviewTimes,
          tvHabitReviewTimesAfter, tvHint, tvInterest, tvInterestDesc, tvInterestHint1,
          tvInterestHint2, tvProgress, tvProgressDesc, tvProgressTimes, tvProgressTimesAfter,
          tvRecommendedCourses, tvReset, tvService, tvServiceDesc1, tvServiceDesc1After,
          tvServiceDesc1Pre, tvServiceDesc2, tvServiceDesc2After, tvServiceDesc2Pre, tvServiceDesc3,
          tvServiceDesc3After, tvServiceDesc3Pre, viewNavBarPlaceHolder, viewStatusBarPlaceholder);
    }
    // Reached only through a break, so id is the missing view's id; getResourceName returns the
    // fully qualified name in package:type/entry form, which makes the message identify the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so bind and both inflate
    // overloads never return null; callers that want to handle an incomplete layout must catch
    // this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
