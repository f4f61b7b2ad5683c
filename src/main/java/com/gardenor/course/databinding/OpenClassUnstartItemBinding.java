/*
 * Converts the inflated unstarted open-class item layout into a binding whose root LinearLayout
 * and fifteen view fields are fixed at construction. The inflate overloads create the view tree
 * detached and delegate to bind, which looks up fourteen children by id in declaration order and
 * reuses the root for the course-content field. The first missing id ends the lookups and becomes
 * a NullPointerException; otherwise the private constructor stores every view, and the binding
 * never changes afterwards.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;

public final class OpenClassUnstartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCourseIcon;

  /**
   * Same object as rootView and getRoot(), so padding or visibility changes made through either
   * reference affect the whole item.
   */
  @NonNull
  public final LinearLayout llCourseContent;

  @NonNull
  public final LinearLayout llCourseLabels;

  @NonNull
  public final LinearLayout llTeacherInfo;

  @NonNull
  public final LinearLayout llTimeHint;

  @NonNull
  public final SequentialLayout slClassLabel;

  @NonNull
  public final BaseTextView tvCourseEnter;

  @NonNull
  public final BaseTextView tvCourseName;

  @NonNull
  public final BaseTextView tvCourseTeacherName;

  @NonNull
  public final BaseTextView tvCourseTime;

  @NonNull
  public final BaseTextView tvCourseTimeHint;

  @NonNull
  public final BaseTextView tvCourseType;

  @NonNull
  public final View vLine;

  @NonNull
  public final WebImageView wivCourseIcon;

  @NonNull
  public final WebImageView wivCourseTeacherIcon;

  private OpenClassUnstartItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCourseIcon,
      @NonNull LinearLayout llCourseContent, @NonNull LinearLayout llCourseLabels,
      @NonNull LinearLayout llTeacherInfo, @NonNull LinearLayout llTimeHint,
      @NonNull SequentialLayout slClassLabel, @NonNull BaseTextView tvCourseEnter,
      @NonNull BaseTextView tvCourseName, @NonNull BaseTextView tvCourseTeacherName,
      @NonNull BaseTextView tvCourseTime, @NonNull BaseTextView tvCourseTimeHint,
      @NonNull BaseTextView tvCourseType, @NonNull View vLine, @NonNull WebImageView wivCourseIcon,
      @NonNull WebImageView wivCourseTeacherIcon) {
    this.rootView = rootView;
    this.flCourseIcon = flCourseIcon;
    this.llCourseContent = llCourseContent;
    this.llCourseLabels = llCourseLabels;
    this.llTeacherInfo = llTeacherInfo;
    this.llTimeHint = llTimeHint;
    this.slClassLabel = slClassLabel;
    this.tvCourseEnter = tvCourseEnter;
    this.tvCourseName = tvCourseName;
    this.tvCourseTeacherName = tvCourseTeacherName;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTimeHint = tvCourseTimeHint;
    this.tvCourseType = tvCourseType;
    this.vLine = vLine;
    this.wivCourseIcon = wivCourseIcon;
    this.wivCourseTeacherIcon = wivCourseTeacherIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenClassUnstartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassUnstartItemBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root instead of the parent, which bind
    // needs because it casts the root to LinearLayout.
    View root = inflater.inflate(R.layout.item_open_class_unstart_view_v2_pad, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassUnstartItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null, so the order decides which id is
    // reported when several are missing. For example, with both tv_course_name and v_line absent,
    // only tv_course_name appears in the message.
    missingId: {
      id = R.id.fl_course_icon;
      FrameLayout flCourseIcon = ViewBindings.findChildViewById(rootView, id);
      if (flCourseIcon == null) {
        break missingId;
      }

      // The root cannot be found through findChildViewById, which only searches descendants, so it
      // is cast directly. A root that is not a LinearLayout makes this throw ClassCastException
      // rather than the missing-id error.
      LinearLayout llCourseContent = (LinearLayout) rootView;

      id = R.id.ll_course_labels;
      LinearLayout llCourseLabels = ViewBindings.findChildViewById(rootView, id);
      if (llCourseLabels == null) {
        break missingId;
      }

      id = R.id.ll_teacher_info;
      LinearLayout llTeacherInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherInfo == null) {
        break missingId;
      }

      id = R.id.ll_time_hint;
      LinearLayout llTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (llTimeHint == null) {
        break missingId;
      }

      id = R.id.sl_class_label;
      SequentialLayout slClassLabel = ViewBindings.findChildViewById(rootView, id);
      if (slClassLabel == null) {
        break missingId;
      }

      id = R.id.tv_course_enter;
      BaseTextView tvCourseEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseEnter == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      BaseTextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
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

      id = R.id.tv_course_type;
      BaseTextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.wiv_course_icon;
      WebImageView wivCourseIcon = ViewBindings.findChildViewById(rootView, id);
      if (wivCourseIcon == null) {
        break missingId;
      }

      id = R.id.wiv_course_teacher_icon;
      WebImageView wivCourseTeacherIcon = ViewBindings.findChildViewById(rootView, id);
      if (wivCourseTeacherIcon == null) {
        break missingId;
      }

      // All fourteen looked-up views are non-null here. rootView is cast again for the root field,
      // giving the same object already passed as llCourseContent.
      return new OpenClassUnstartItemBinding((LinearLayout) rootView, flCourseIcon,
          llCourseContent, llCourseLabels, llTeacherInfo, llTimeHint, slClassLabel, tvCourseEnter,
          tvCourseName, tvCourseTeacherName, tvCourseTime, tvCourseTimeHint, tvCourseType, vLine,
          wivCourseIcon, wivCourseTeacherIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a fully populated binding or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
