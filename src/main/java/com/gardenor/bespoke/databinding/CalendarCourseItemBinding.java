/*
 * Turns an inflated calendar course item view tree into one object holding typed references to 35
 * of its descendants, found by resource id, so callers read fields instead of searching the tree
 * themselves. Both inflate overloads inflate the layout and pass the result to bind, and bind can
 * also be called directly on a view that already exists. bind looks the views up one by one in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that view's resource id. Only when all 35 are found does it build the binding through the
 * private constructor. Every field is final and set once, so the binding is a fixed snapshot of
 * the tree it was built from.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;

/**
 * A view binding class for the layout {@code R.layout.calendar_course_item_layout}.
 */
public final class CalendarCourseItemBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed only through getRoot; bind casts it
   * to ConstraintLayout, so a layout whose top element is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout courseActionArea;

  @NonNull
  public final LinearLayout courseActionCancel;

  @NonNull
  public final LinearLayout courseActionChangeTeacher;

  @NonNull
  public final LinearLayout courseActionChangeTime;

  @NonNull
  public final View courseActionDividerOne;

  @NonNull
  public final View courseActionDividerTwo;

  @NonNull
  public final LinearLayout courseActionRestrictionHintArea;

  /**
   * A Guideline is a ConstraintLayout helper for positioning other views; it is held here like any
   * other child and is still required, so bind fails if it is absent.
   */
  @NonNull
  public final Guideline guidelineHalf;

  /**
   * bind requires the view with id imgAvatar to be a WebImageView; a plain ImageView there would
   * fail the assignment with a ClassCastException.
   */
  @NonNull
  public final WebImageView imgAvatar;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView ivCourseActionCancel;

  @NonNull
  public final ImageView ivCourseActionChangeTeacher;

  @NonNull
  public final ImageView ivCourseActionChangeTime;

  @NonNull
  public final ConstraintLayout lvTimeArea;

  /**
   * Not the same view as rootView: this is a descendant whose id is R.id.root, found by bind's
   * lookup, while getRoot returns the top view of the layout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View split;

  @NonNull
  public final LinearLayout tags;

  @NonNull
  public final LinearLayout teacherHintArea;

  @NonNull
  public final TextView tvCourseActionCancel;

  @NonNull
  public final TextView tvCourseActionChangeTeacher;

  @NonNull
  public final TextView tvCourseActionChangeTime;

  @NonNull
  public final BaseTextView txtClassName;

  /**
   * Typed as a plain TextView, unlike most text fields here, so methods specific to BaseTextView
   * are not available on it without a cast.
   */
  @NonNull
  public final TextView txtClassNameEn;

  @NonNull
  public final BaseTextView txtCourseActionRestrictionHint;

  @NonNull
  public final BaseTextView txtH5Tag;

  @NonNull
  public final BaseTextView txtRegular;

  @NonNull
  public final BaseTextView txtTeacherHint;

  @NonNull
  public final BaseTextView txtTeacherName;

  @NonNull
  public final BaseTextView txtTimeDate;

  @NonNull
  public final BaseTextView txtTimeHint;

  @NonNull
  public final BaseTextView txtTimeHour;

  @NonNull
  public final BaseTextView txtTimeWeek;

  @NonNull
  public final BaseTextView txtType;

  @NonNull
  public final BaseTextView txtUnit;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself stores the references without further checks.
   */
  private CalendarCourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ConstraintLayout courseActionArea,
      @NonNull LinearLayout courseActionCancel, @NonNull LinearLayout courseActionChangeTeacher,
      @NonNull LinearLayout courseActionChangeTime, @NonNull View courseActionDividerOne,
      @NonNull View courseActionDividerTwo,
      @NonNull LinearLayout courseActionRestrictionHintArea, @NonNull Guideline guidelineHalf,
      @NonNull WebImageView imgAvatar, @NonNull ImageView imgRight,
      @NonNull ImageView ivCourseActionCancel, @NonNull ImageView ivCourseActionChangeTeacher,
      @NonNull ImageView ivCourseActionChangeTime, @NonNull ConstraintLayout lvTimeArea,
      @NonNull ConstraintLayout root, @NonNull View split, @NonNull LinearLayout tags,
      @NonNull LinearLayout teacherHintArea, @NonNull TextView tvCourseActionCancel,
      @NonNull TextView tvCourseActionChangeTeacher, @NonNull TextView tvCourseActionChangeTime,
      @NonNull BaseTextView txtClassName, @NonNull TextView txtClassNameEn,
      @NonNull BaseTextView txtCourseActionRestrictionHint, @NonNull BaseTextView txtH5Tag,
      @NonNull BaseTextView txtRegular, @NonNull BaseTextView txtTeacherHint,
      @NonNull BaseTextView txtTeacherName, @NonNull BaseTextView txtTimeDate,
      @NonNull BaseTextView txtTimeHint, @NonNull BaseTextView txtTimeHour,
      @NonNull BaseTextView txtTimeWeek, @NonNull BaseTextView txtType,
      @NonNull BaseTextView txtUnit) {
    this.rootView = rootView;
    this.content = content;
    this.courseActionArea = courseActionArea;
    this.courseActionCancel = courseActionCancel;
    this.courseActionChangeTeacher = courseActionChangeTeacher;
    this.courseActionChangeTime = courseActionChangeTime;
    this.courseActionDividerOne = courseActionDividerOne;
    this.courseActionDividerTwo = courseActionDividerTwo;
    this.courseActionRestrictionHintArea = courseActionRestrictionHintArea;
    this.guidelineHalf = guidelineHalf;
    this.imgAvatar = imgAvatar;
    this.imgRight = imgRight;
    this.ivCourseActionCancel = ivCourseActionCancel;
    this.ivCourseActionChangeTeacher = ivCourseActionChangeTeacher;
    this.ivCourseActionChangeTime = ivCourseActionChangeTime;
    this.lvTimeArea = lvTimeArea;
    this.root = root;
    this.split = split;
    this.tags = tags;
    this.teacherHintArea = teacherHintArea;
    this.tvCourseActionCancel = tvCourseActionCancel;
    this.tvCourseActionChangeTeacher = tvCourseActionChangeTeacher;
    this.tvCourseActionChangeTime = tvCourseActionChangeTime;
    this.txtClassName = txtClassName;
    this.txtClassNameEn = txtClassNameEn;
    this.txtCourseActionRestrictionHint = txtCourseActionRestrictionHint;
    this.txtH5Tag = txtH5Tag;
    this.txtRegular = txtRegular;
    this.txtTeacherHint = txtTeacherHint;
    this.txtTeacherName = txtTeacherName;
    this.txtTimeDate = txtTimeDate;
    this.txtTimeHint = txtTimeHint;
    this.txtTimeHour = txtTimeHour;
    this.txtTimeWeek = txtTimeWeek;
    this.txtType = txtType;
    this.txtUnit = txtUnit;
  }

  /**
   * Returns the top view the binding was built from, the one to hand to setContentView or add to a
   * parent, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the view comes back detached, and
   * without a parent the inflater has no container to derive layout params from.
   */
  @NonNull
  public static CalendarCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass attachToParent as true must pass a non-null parent, because the view is
   * added to it with addView after inflating.
   */
  @NonNull
  public static CalendarCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so the inflater only uses parent to create matching layout
    // params; attaching, when asked, happens in the next step, which keeps the returned view as
    // the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.calendar_course_item_layout, parent, false);
    if (attachToParent) {
      // Adds the view as the parent's last child, using the layout params produced during
      // inflation.
      parent.addView(root);
    }
    // Binding happens after attaching, so a failed lookup throws while the view is already in the
    // parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the layout's top view: lookups start from it and it is cast to
   * ConstraintLayout at the end. Each found view goes into a local, and the locals reach the
   * constructor only once every lookup has passed.
   */
  @NonNull
  public static CalendarCourseItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A labeled block gives every failed lookup one exit: a break skips past the return to the
    // error path below, and the block can only otherwise end through its return.
    missingId: {
      id = R.id.content;
      // findChildViewById searches below rootView by id and returns null when nothing matches; the
      // result is assigned to the declared type, so a view whose id matches but whose class
      // differs fails with a ClassCastException rather than taking the null path.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Views are checked in this order, so when several are missing the message names only the
      // first; fixing one may reveal the next on the following run.
      id = R.id.course_action_area;
      ConstraintLayout courseActionArea = ViewBindings.findChildViewById(rootView, id);
      if (courseActionArea == null) {
        break missingId;
      }

      id = R.id.course_action_cancel;
      LinearLayout courseActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (courseActionCancel == null) {
        break missingId;
      }

      id = R.id.course_action_change_teacher;
      LinearLayout courseActionChangeTeacher = ViewBindings.findChildViewById(rootView, id);
      if (courseActionChangeTeacher == null) {
        break missingId;
      }

      id = R.id.course_action_change_time;
      LinearLayout courseActionChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (courseActionChangeTime == null) {
        break missingId;
      }

      id = R.id.course_action_divider_one;
      View courseActionDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (courseActionDividerOne == null) {
        break missingId;
      }

      id = R.id.course_action_divider_two;
      View courseActionDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (courseActionDividerTwo == null) {
        break missingId;
      }

      id = R.id.course_action_restriction_hint_area;
      LinearLayout courseActionRestrictionHintArea = ViewBindings.findChildViewById(rootView, id);
      if (courseActionRestrictionHintArea == null) {
        break missingId;
      }

      id = R.id.guideline_half;
      Guideline guidelineHalf = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHalf == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      WebImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.iv_course_action_cancel;
      ImageView ivCourseActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseActionCancel == null) {
        break missingId;
      }

      id = R.id.iv_course_action_change_teacher;
      ImageView ivCourseActionChangeTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseActionChangeTeacher == null) {
        break missingId;
      }

      id = R.id.iv_course_action_change_time;
      ImageView ivCourseActionChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseActionChangeTime == null) {
        break missingId;
      }

      id = R.id.lv_time_area;
      ConstraintLayout lvTimeArea = ViewBindings.findChildViewById(rootView, id);
      if (lvTimeArea == null) {
        break missingId;
      }

      // Looks up the descendant with id R.id.root that fills the root field; this search skips the
      // rootView argument itself, so the two are separate views.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tags;
      LinearLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.teacher_hint_area;
      LinearLayout teacherHintArea = ViewBindings.findChildViewById(rootView, id);
      if (teacherHintArea == null) {
        break missingId;
      }

      id = R.id.tv_course_action_cancel;
      TextView tvCourseActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseActionCancel == null) {
        break missingId;
      }

      id = R.id.tv_course_action_change_teacher;
      TextView tvCourseActionChangeTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseActionChangeTeacher == null) {
        break missingId;
      }

      id = R.id.tv_course_action_change_time;
      TextView tvCourseActionChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseActionChangeTime == null) {
        break missingId;
      }

      id = R.id.txtClassName;
      BaseTextView txtClassName = ViewBindings.findChildViewById(rootView, id);
      if (txtClassName == null) {
        break missingId;
      }

      id = R.id.txtClassNameEn;
      TextView txtClassNameEn = ViewBindings.findChildViewById(rootView, id);
      if (txtClassNameEn == null) {
        break missingId;
      }

      id = R.id.txtCourseActionRestrictionHint;
      BaseTextView txtCourseActionRestrictionHint = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseActionRestrictionHint == null) {
        break missingId;
      }

      id = R.id.txtH5Tag;
      BaseTextView txtH5Tag = ViewBindings.findChildViewById(rootView, id);
      if (txtH5Tag == null) {
        break missingId;
      }

      id = R.id.txtRegular;
      BaseTextView txtRegular = ViewBindings.findChildViewById(rootView, id);
      if (txtRegular == null) {
        break missingId;
      }

      id = R.id.txtTeacherHint;
      BaseTextView txtTeacherHint = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherHint == null) {
        break missingId;
      }

      id = R.id.txtTeacherName;
      BaseTextView txtTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherName == null) {
        break missingId;
      }

      id = R.id.txtTimeDate;
      BaseTextView txtTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeDate == null) {
        break missingId;
      }

      id = R.id.txtTimeHint;
      BaseTextView txtTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeHint == null) {
        break missingId;
      }

      id = R.id.txtTimeHour;
      BaseTextView txtTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeHour == null) {
        break missingId;
      }

      id = R.id.txtTimeWeek;
      BaseTextView txtTimeWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeWeek == null) {
        break missingId;
      }

      id = R.id.txtType;
      BaseTextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      BaseTextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      // Reached only when all 35 locals are non-null; the cast of rootView is the last check
      // before the binding exists.
      return new CalendarCourseItemBinding((ConstraintLayout) rootView, content, courseActionArea,
          courseActionCancel, courseActionChangeTeacher, courseActionChangeTime,
          courseActionDividerOne, courseActionDividerTwo, courseActionRestrictionHintArea,
          guidelineHalf, imgAvatar, imgRight, ivCourseActionCancel, ivCourseActionChangeTeacher,
          ivCourseActionChangeTime, lvTimeArea, root, split, tags, teacherHintArea,
          tvCourseActionCancel, tvCourseActionChangeTeacher, tvCourseActionChangeTime, txtClassName,
          txtClassNameEn, txtCourseActionRestrictionHint, txtH5Tag, txtRegular, txtTeacherHint,
          txtTeacherName, txtTimeDate, txtTimeHint, txtTimeHour, txtTimeWeek, txtType, txtUnit);
    }
    // Reached only through a break, so id holds the id of the view that was not found;
    // getResourceName turns it into a full name of the form package:id/entry, so a missing tags
    // view gives a name ending in id/tags.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, and its message, Missing required view with ID:
    // followed by that name, tells callers which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
