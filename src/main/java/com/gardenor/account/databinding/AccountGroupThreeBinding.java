/*
 * Binds the views of the tab_account_group_three layout, whose root is a LinearLayout, to typed
 * public fields so callers reach each child without their own findViewById calls. Both inflate
 * overloads inflate that layout and pass the root to bind. bind looks up every required child id
 * under the root in a fixed order and either builds one instance holding them all or throws,
 * naming the first id it could not find. Instances come only from bind, through the private
 * constructor, so every field of a returned object is set.
 */
package com.gardenor.account.databinding;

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

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class AccountGroupThreeBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; bind casts the view it is given to LinearLayout before storing it
   * here, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields below are final and each is assigned once from a lookup in bind that has
   * already been checked against null, so they stay non-null for the object's lifetime.
   */
  @NonNull
  public final ImageView myCertificateIcon;

  @NonNull
  public final ImageView myMedalIcon;

  @NonNull
  public final ImageView unitArrow;

  @NonNull
  public final ImageView unitTestArrow;

  @NonNull
  public final BaseTextView myAchievementText;

  @NonNull
  public final BaseTextView myCollectionText;

  @NonNull
  public final BaseTextView myCommentText;

  @NonNull
  public final BaseTextView myPunchInClockText;

  @NonNull
  public final BaseTextView myWordText;

  @NonNull
  public final ImageView redPoint;

  @NonNull
  public final RelativeLayout clockLayout;

  @NonNull
  public final RelativeLayout learningPlanLayout;

  @NonNull
  public final RelativeLayout myCertificateLayout;

  @NonNull
  public final RelativeLayout myMedalLayout;

  @NonNull
  public final RelativeLayout myCollectLayout;

  @NonNull
  public final RelativeLayout goalLayout;

  /**
   * Filled from R.id.rl_daltenix, whose spelling differs from this field's, so search by the id
   * when matching the field to the layout.
   */
  @NonNull
  public final RelativeLayout dalteNixLayout;

  @NonNull
  public final RelativeLayout remarkLayout;

  @NonNull
  public final RelativeLayout unitRecordLayout;

  @NonNull
  public final RelativeLayout unitTestLayout;

  @NonNull
  public final RelativeLayout wordBookLayout;

  @NonNull
  public final BaseTextView learningPlanText;

  @NonNull
  public final BaseTextView myCertificateText;

  @NonNull
  public final BaseTextView myCertificateNewText;

  @NonNull
  public final BaseTextView myMedalText;

  @NonNull
  public final BaseTextView myMedalNewText;

  @NonNull
  public final BaseTextView pictureViewText;

  @NonNull
  public final BaseTextView unitRecordNewText;

  @NonNull
  public final BaseTextView unitReportText;

  @NonNull
  public final BaseTextView unitTestText;

  @NonNull
  public final BaseTextView unitTestNewText;

  /**
   * Private so only bind can build an instance. The argument order must match the call at the end
   * of bind, and many parameters share a type (fifteen BaseTextView, eleven RelativeLayout), so a
   * swapped argument would still compile while wiring a field to the wrong view.
   */
  private AccountGroupThreeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView myCertificateIcon, @NonNull ImageView myMedalIcon,
      @NonNull ImageView unitArrow, @NonNull ImageView unitTestArrow,
      @NonNull BaseTextView myAchievementText, @NonNull BaseTextView myCollectionText,
      @NonNull BaseTextView myCommentText, @NonNull BaseTextView myPunchInClockText,
      @NonNull BaseTextView myWordText, @NonNull ImageView redPoint,
      @NonNull RelativeLayout clockLayout, @NonNull RelativeLayout learningPlanLayout,
      @NonNull RelativeLayout myCertificateLayout, @NonNull RelativeLayout myMedalLayout,
      @NonNull RelativeLayout myCollectLayout, @NonNull RelativeLayout goalLayout,
      @NonNull RelativeLayout dalteNixLayout, @NonNull RelativeLayout remarkLayout,
      @NonNull RelativeLayout unitRecordLayout, @NonNull RelativeLayout unitTestLayout,
      @NonNull RelativeLayout wordBookLayout, @NonNull BaseTextView learningPlanText,
      @NonNull BaseTextView myCertificateText, @NonNull BaseTextView myCertificateNewText,
      @NonNull BaseTextView myMedalText, @NonNull BaseTextView myMedalNewText,
      @NonNull BaseTextView pictureViewText, @NonNull BaseTextView unitRecordNewText,
      @NonNull BaseTextView unitReportText, @NonNull BaseTextView unitTestText,
      @NonNull BaseTextView unitTestNewText) {
    // Plain assignments with no checks; the null checks happen in bind before this constructor is
    // reached.
    this.rootView = rootView;
    this.myCertificateIcon = myCertificateIcon;
    this.myMedalIcon = myMedalIcon;
    this.unitArrow = unitArrow;
    this.unitTestArrow = unitTestArrow;
    this.myAchievementText = myAchievementText;
    this.myCollectionText = myCollectionText;
    this.myCommentText = myCommentText;
    this.myPunchInClockText = myPunchInClockText;
    this.myWordText = myWordText;
    this.redPoint = redPoint;
    this.clockLayout = clockLayout;
    this.learningPlanLayout = learningPlanLayout;
    this.myCertificateLayout = myCertificateLayout;
    this.myMedalLayout = myMedalLayout;
    this.myCollectLayout = myCollectLayout;
    this.goalLayout = goalLayout;
    this.dalteNixLayout = dalteNixLayout;
    this.remarkLayout = remarkLayout;
    this.unitRecordLayout = unitRecordLayout;
    this.unitTestLayout = unitTestLayout;
    this.wordBookLayout = wordBookLayout;
    this.learningPlanText = learningPlanText;
    this.myCertificateText = myCertificateText;
    this.myCertificateNewText = myCertificateNewText;
    this.myMedalText = myMedalText;
    this.myMedalNewText = myMedalNewText;
    this.pictureViewText = pictureViewText;
    this.unitRecordNewText = unitRecordNewText;
    this.unitReportText = unitReportText;
    this.unitTestText = unitTestText;
    this.unitTestNewText = unitTestNewText;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers can use the root
   * as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the inflated root gets no layout parameters
   * from a parent and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static AccountGroupThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountGroupThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true. The parent still supplies layout
    // parameters for the root, but attaching is done by the explicit addView below, so this call
    // returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.tab_account_group_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the binding wraps the root that was just attached, and a
    // missing child throws only after that root is already in the parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated view, such as one inflated elsewhere from the same layout. Its
   * descendants must carry every id checked below, and it must be a LinearLayout for the cast at
   * the end, which otherwise throws ClassCastException.
   */
  @NonNull
  public static AccountGroupThreeBinding bind(@NonNull View rootView) {
    // Holds the id being searched for; when a lookup fails, control leaves the block with this
    // still set to the failing id, which is what the error message reports.
    int id;
    // Labeled block used as a single exit: each null lookup breaks out of it, skipping the
    // remaining lookups and the return, and falls through to the throw below.
    missingId: {
      // Lookups run in field order and stop at the first null, so if both iv_my_medal and
      // tv_unit_test were absent, only iv_my_medal would be reported.
      id = R.id.iv_my_certificate;
      ImageView myCertificateIcon = ViewBindings.findChildViewById(rootView, id);
      if (myCertificateIcon == null) {
        break missingId;
      }

      id = R.id.iv_my_medal;
      ImageView myMedalIcon = ViewBindings.findChildViewById(rootView, id);
      if (myMedalIcon == null) {
        break missingId;
      }

      id = R.id.iv_unit_arrow;
      ImageView unitArrow = ViewBindings.findChildViewById(rootView, id);
      if (unitArrow == null) {
        break missingId;
      }

      id = R.id.iv_unit_test_arrow;
      ImageView unitTestArrow = ViewBindings.findChildViewById(rootView, id);
      if (unitTestArrow == null) {
        break missingId;
      }

      id = R.id.mTvMyAchievement;
      BaseTextView myAchievementText = ViewBindings.findChildViewById(rootView, id);
      if (myAchievementText == null) {
        break missingId;
      }

      id = R.id.mTvMyCollection;
      BaseTextView myCollectionText = ViewBindings.findChildViewById(rootView, id);
      if (myCollectionText == null) {
        break missingId;
      }

      id = R.id.mTvMyComment;
      BaseTextView myCommentText = ViewBindings.findChildViewById(rootView, id);
      if (myCommentText == null) {
        break missingId;
      }

      id = R.id.mTvMyPunchInClock;
      BaseTextView myPunchInClockText = ViewBindings.findChildViewById(rootView, id);
      if (myPunchInClockText == null) {
        break missingId;
      }

      id = R.id.mTvMyWord;
      BaseTextView myWordText = ViewBindings.findChildViewById(rootView, id);
      if (myWordText == null) {
        break missingId;
      }

      id = R.id.red_point;
      ImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.rl_clock;
      RelativeLayout clockLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockLayout == null) {
        break missingId;
      }

      id = R.id.rl_learning_plan;
      RelativeLayout learningPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (learningPlanLayout == null) {
        break missingId;
      }

      id = R.id.rl_my_certificate;
      RelativeLayout myCertificateLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCertificateLayout == null) {
        break missingId;
      }

      id = R.id.rl_my_medal;
      RelativeLayout myMedalLayout = ViewBindings.findChildViewById(rootView, id);
      if (myMedalLayout == null) {
        break missingId;
      }

      id = R.id.rl_myaccount_MyCollect;
      RelativeLayout myCollectLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCollectLayout == null) {
        break missingId;
      }

      id = R.id.rl_mygoal;
      RelativeLayout goalLayout = ViewBindings.findChildViewById(rootView, id);
      if (goalLayout == null) {
        break missingId;
      }

      id = R.id.rl_daltenix;
      RelativeLayout dalteNixLayout = ViewBindings.findChildViewById(rootView, id);
      if (dalteNixLayout == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.rl_unit_record;
      RelativeLayout unitRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitRecordLayout == null) {
        break missingId;
      }

      id = R.id.rl_unit_test;
      RelativeLayout unitTestLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitTestLayout == null) {
        break missingId;
      }

      id = R.id.rl_wordbook;
      RelativeLayout wordBookLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordBookLayout == null) {
        break missingId;
      }

      id = R.id.tv_learning_plan;
      BaseTextView learningPlanText = ViewBindings.findChildViewById(rootView, id);
      if (learningPlanText == null) {
        break missingId;
      }

      id = R.id.tv_my_certificate;
      BaseTextView myCertificateText = ViewBindings.findChildViewById(rootView, id);
      if (myCertificateText == null) {
        break missingId;
      }

      id = R.id.tv_my_certificate_new;
      BaseTextView myCertificateNewText = ViewBindings.findChildViewById(rootView, id);
      if (myCertificateNewText == null) {
        break missingId;
      }

      id = R.id.tv_my_medal;
      BaseTextView myMedalText = ViewBindings.findChildViewById(rootView, id);
      if (myMedalText == null) {
        break missingId;
      }

      id = R.id.tv_my_medal_new;
      BaseTextView myMedalNewText = ViewBindings.findChildViewById(rootView, id);
      if (myMedalNewText == null) {
        break missingId;
      }

      id = R.id.tv_picture_view;
      BaseTextView pictureViewText = ViewBindings.findChildViewById(rootView, id);
      if (pictureViewText == null) {
        break missingId;
      }

      id = R.id.tv_unit_record_new;
      BaseTextView unitRecordNewText = ViewBindings.findChildViewById(rootView, id);
      if (unitRecordNewText == null) {
        break missingId;
      }

      id = R.id.tv_unit_report;
      BaseTextView unitReportText = ViewBindings.findChildViewById(rootView, id);
      if (unitReportText == null) {
        break missingId;
      }

      id = R.id.tv_unit_test;
      BaseTextView unitTestText = ViewBindings.findChildViewById(rootView, id);
      if (unitTestText == null) {
        break missingId;
      }

      id = R.id.tv_unit_test_new;
      BaseTextView unitTestNewText = ViewBindings.findChildViewById(rootView, id);
      if (unitTestNewText == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null; the block above does not check the
      // root's type, so this cast throws ClassCastException for any root that is not a
      // LinearLayout.
      return new AccountGroupThreeBinding((LinearLayout) rootView, myCertificateIcon, myMedalIcon,
          unitArrow, unitTestArrow, myAchievementText, myCollectionText, myCommentText,
          myPunchInClockText, myWordText, redPoint, clockLayout, learningPlanLayout,
          myCertificateLayout, myMedalLayout, myCollectLayout, goalLayout, dalteNixLayout,
          remarkLayout, unitRecordLayout, unitTestLayout, wordBookLayout, learningPlanText,
          myCertificateText, myCertificateNewText, myMedalText, myMedalNewText, pictureViewText,
          unitRecordNewText, unitReportText, unitTestText, unitTestNewText);
    }
    // Turns the numeric id into its package:type/entry resource name, so a missing iv_my_medal is
    // reported by that name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends here, so a layout lacking any one of the listed ids cannot be bound
    // by this class at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
