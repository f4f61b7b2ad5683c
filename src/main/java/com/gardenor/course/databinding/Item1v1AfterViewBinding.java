/*
 * Binds the item_1v1_after_view_v2_pad layout to typed fields: a LinearLayout root with an arrow
 * ImageView, two inner LinearLayouts, eleven BaseTextViews, a divider View and a WebImageView.
 * inflate creates the tree unattached, attaches it only when asked, and passes it to bind. bind
 * resolves sixteen children by id in a fixed order and stops at the first absent one, throwing a
 * NullPointerException with that id's resource name. contentLayout is not looked up but is the
 * root itself. The binding only holds references and adds no behavior to the views.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;

public final class Item1v1AfterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout absentHandleLayout;

  /**
   * Not a child: bind assigns the root itself, so this field and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final BaseTextView absentText;

  @NonNull
  public final BaseTextView absentHandleHintText;

  @NonNull
  public final BaseTextView appraiseText;

  @NonNull
  public final BaseTextView enterText;

  @NonNull
  public final BaseTextView gradeText;

  @NonNull
  public final BaseTextView labelText;

  /**
   * Bound to tv_course_label_h5, a separate view from labelText under tv_course_label; both ids
   * must exist for bind to succeed.
   */
  @NonNull
  public final BaseTextView labelH5Text;

  @NonNull
  public final BaseTextView nameChText;

  @NonNull
  public final BaseTextView nameEnText;

  @NonNull
  public final BaseTextView teacherNameText;

  @NonNull
  public final BaseTextView timeText;

  @NonNull
  public final View lineView;

  /**
   * Last in bind's lookup order, so its absence is reported only when every other child was found.
   */
  @NonNull
  public final WebImageView teacherIcon;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private Item1v1AfterViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llCourseAbsentHandle, @NonNull LinearLayout llCourseContent,
      @NonNull LinearLayout llCourseTime, @NonNull BaseTextView tvCourseAbsent,
      @NonNull BaseTextView tvCourseAbsentHandleHint, @NonNull BaseTextView tvCourseAppraise,
      @NonNull BaseTextView tvCourseEnter, @NonNull BaseTextView tvCourseGrade,
      @NonNull BaseTextView tvCourseLabel, @NonNull BaseTextView tvCourseLabelH5,
      @NonNull BaseTextView tvCourseNameCh, @NonNull BaseTextView tvCourseNameEn,
      @NonNull BaseTextView tvCourseTeacherName, @NonNull BaseTextView tvCourseTime,
      @NonNull View vLine, @NonNull WebImageView wivCourseTeacherIcon) {
    this.root = rootView;
    this.ivArrow = ivArrow;
    this.absentHandleLayout = llCourseAbsentHandle;
    this.contentLayout = llCourseContent;
    this.timeLayout = llCourseTime;
    this.absentText = tvCourseAbsent;
    this.absentHandleHintText = tvCourseAbsentHandleHint;
    this.appraiseText = tvCourseAppraise;
    this.enterText = tvCourseEnter;
    this.gradeText = tvCourseGrade;
    this.labelText = tvCourseLabel;
    this.labelH5Text = tvCourseLabelH5;
    this.nameChText = tvCourseNameCh;
    this.nameEnText = tvCourseNameEn;
    this.teacherNameText = tvCourseTeacherName;
    this.timeText = tvCourseTime;
    this.lineView = vLine;
    this.teacherIcon = wivCourseTeacherIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static Item1v1AfterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1v1AfterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always uses this layout; bind accepts any view whose tree holds the ids looked up
    // below.
    View root = inflater.inflate(R.layout.item_1v1_after_view_v2_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1v1AfterViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Lookups run in field order; in a tree missing both tv_course_grade and v_line, only
    // tv_course_grade is reported, because the block exits at the first null.
    missingId: {
      id = R.id.iv_arrow;
      // ViewBindings.findChildViewById searches rootView's children and their descendants but not
      // rootView itself, so a child id cannot match the root.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_course_absent_handle;
      LinearLayout llCourseAbsentHandle = ViewBindings.findChildViewById(rootView, id);
      if (llCourseAbsentHandle == null) {
        break missingId;
      }

      // Taken from rootView rather than found by id; a root that is not a LinearLayout throws
      // ClassCastException here, before any of the remaining lookups.
      LinearLayout llCourseContent = (LinearLayout) rootView;

      id = R.id.ll_course_time;
      LinearLayout llCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (llCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_course_absent;
      BaseTextView tvCourseAbsent = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseAbsent == null) {
        break missingId;
      }

      id = R.id.tv_course_absent_handle_hint;
      BaseTextView tvCourseAbsentHandleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseAbsentHandleHint == null) {
        break missingId;
      }

      id = R.id.tv_course_appraise;
      BaseTextView tvCourseAppraise = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseAppraise == null) {
        break missingId;
      }

      id = R.id.tv_course_enter;
      BaseTextView tvCourseEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseEnter == null) {
        break missingId;
      }

      id = R.id.tv_course_grade;
      BaseTextView tvCourseGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseGrade == null) {
        break missingId;
      }

      id = R.id.tv_course_label;
      BaseTextView tvCourseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLabel == null) {
        break missingId;
      }

      id = R.id.tv_course_label_h5;
      BaseTextView tvCourseLabelH5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLabelH5 == null) {
        break missingId;
      }

      id = R.id.tv_course_name_ch;
      BaseTextView tvCourseNameCh = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseNameCh == null) {
        break missingId;
      }

      id = R.id.tv_course_name_en;
      BaseTextView tvCourseNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseNameEn == null) {
        break missingId;
      }

      id = R.id.tv_course_teacher_name;
      BaseTextView tvCourseTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      BaseTextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.wiv_course_teacher_icon;
      WebImageView wivCourseTeacherIcon = ViewBindings.findChildViewById(rootView, id);
      if (wivCourseTeacherIcon == null) {
        break missingId;
      }

      // rootView is cast a second time for root; it is the same object as llCourseContent.
      return new Item1v1AfterViewBinding((LinearLayout) rootView, ivArrow, llCourseAbsentHandle,
          llCourseContent, llCourseTime, tvCourseAbsent, tvCourseAbsentHandleHint, tvCourseAppraise,
          tvCourseEnter, tvCourseGrade, tvCourseLabel, tvCourseLabelH5, tvCourseNameCh,
          tvCourseNameEn, tvCourseTeacherName, tvCourseTime, vLine, wivCourseTeacherIcon);
    }
    // id still holds the last value assigned before the break, which is the missing view's id;
    // getResourceName turns it into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
