/*
 * Binds an item layout rooted in a LinearLayout and exposes its course text views, time hint row,
 * divider and teacher image as final fields. Both inflate methods produce a detached root, which
 * is added to a parent only on request, and both end in bind. bind treats the root itself as
 * llCourseContent and then resolves the other twelve child ids in a fixed order, so one missing id
 * stops the whole binding with an error that names it.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;

/**
 * Java view binding for file: item_1v1_unstart_view_v2_pad.xml
 */
public final class ItemUnstartViewBinding implements ViewBinding {
  /**
   * This is the same object as llCourseContent; both fields point at the inflated root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view rather than a child found by id, so changes made through it apply to the
   * whole item.
   */
  @NonNull
  public final LinearLayout llCourseContent;

  @NonNull
  public final LinearLayout llTimeHint;

  @NonNull
  public final BaseTextView tvCourseEnter;

  @NonNull
  public final BaseTextView tvCourseGrade;

  @NonNull
  public final BaseTextView tvCourseLabel;

  @NonNull
  public final BaseTextView tvCourseLabelH5;

  @NonNull
  public final BaseTextView tvCourseNameCh;

  @NonNull
  public final BaseTextView tvCourseNameEn;

  @NonNull
  public final BaseTextView tvCourseTeacherName;

  @NonNull
  public final BaseTextView tvCourseTime;

  @NonNull
  public final BaseTextView tvCourseTimeHint;

  @NonNull
  public final View vLine;

  @NonNull
  public final WebImageView wivCourseTeacherIcon;

  private ItemUnstartViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCourseContent, @NonNull LinearLayout llTimeHint,
      @NonNull BaseTextView tvCourseEnter, @NonNull BaseTextView tvCourseGrade,
      @NonNull BaseTextView tvCourseLabel, @NonNull BaseTextView tvCourseLabelH5,
      @NonNull BaseTextView tvCourseNameCh, @NonNull BaseTextView tvCourseNameEn,
      @NonNull BaseTextView tvCourseTeacherName, @NonNull BaseTextView tvCourseTime,
      @NonNull BaseTextView tvCourseTimeHint, @NonNull View vLine,
      @NonNull WebImageView wivCourseTeacherIcon) {
    this.rootView = rootView;
    this.llCourseContent = llCourseContent;
    this.llTimeHint = llTimeHint;
    this.tvCourseEnter = tvCourseEnter;
    this.tvCourseGrade = tvCourseGrade;
    this.tvCourseLabel = tvCourseLabel;
    this.tvCourseLabelH5 = tvCourseLabelH5;
    this.tvCourseNameCh = tvCourseNameCh;
    this.tvCourseNameEn = tvCourseNameEn;
    this.tvCourseTeacherName = tvCourseTeacherName;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTimeHint = tvCourseTimeHint;
    this.vLine = vLine;
    this.wivCourseTeacherIcon = wivCourseTeacherIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a parent and is never
   * attached.
   */
  @NonNull
  public static ItemUnstartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ItemUnstartViewBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root rather than the parent; adding
    // happens separately at the caller's choice, and attachToParent true needs a non-null parent.
    View view = inflater.inflate(R.layout.item_1v1_unstart_view_v2_pad, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemUnstartViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of this block to the error below.
    int id;
    missingId: {
      // The root doubles as llCourseContent; this cast, like the one in the constructor call,
      // throws ClassCastException if the root is not a LinearLayout, before any child lookup runs.
      LinearLayout llCourseContent = (LinearLayout) rootView;

      // Lookups run in a fixed order and stop at the first miss: if both tv_course_grade and
      // v_line are absent, only tv_course_grade is reported, because id still holds its value when
      // the break happens.
      id = R.id.ll_time_hint;
      LinearLayout llTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (llTimeHint == null) {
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

      id = R.id.tv_course_time_hint;
      BaseTextView tvCourseTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTimeHint == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is bound as a plain View, so a view of any type with this id satisfies the lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.wiv_course_teacher_icon;
      // As with the BaseTextView lookups, the result goes into a typed local, so a view of another
      // class with this id throws ClassCastException rather than reaching the missing-id path.
      WebImageView wivCourseTeacherIcon = ViewBindings.findChildViewById(rootView, id);
      if (wivCourseTeacherIcon == null) {
        break missingId;
      }

      return new ItemUnstartViewBinding((LinearLayout) rootView, llCourseContent, llTimeHint,
          tvCourseEnter, tvCourseGrade, tvCourseLabel, tvCourseLabelH5, tvCourseNameCh,
          tvCourseNameEn, tvCourseTeacherName, tvCourseTime, tvCourseTimeHint, vLine,
          wivCourseTeacherIcon);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // exception type is NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
