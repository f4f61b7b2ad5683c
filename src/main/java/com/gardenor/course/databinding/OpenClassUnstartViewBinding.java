/*
 * Wraps the item_open_class_unstart_view_v2 layout in an object with typed references to its
 * LinearLayout root and fifteen views. These cover the course icon, name, type, time and time
 * hint, an enter label, class labels, a divider line and the teacher's icon and name. Both inflate
 * overloads build the tree and delegate to bind. bind checks fourteen ids in a fixed order and
 * uses the root itself as the course content layout. Binding an existing view with bind alone
 * works the same way.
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

public final class OpenClassUnstartViewBinding implements ViewBinding {
  /**
   * Named root here and returned by getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout flCourseIcon;

  /**
   * Set from the root, not from an id lookup, so it refers to the same view as getRoot.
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

  /**
   * A plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final WebImageView wivCourseIcon;

  @NonNull
  public final WebImageView wivCourseTeacherIcon;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private OpenClassUnstartViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCourseIcon, @NonNull LinearLayout llCourseContent,
      @NonNull LinearLayout llCourseLabels, @NonNull LinearLayout llTeacherInfo,
      @NonNull LinearLayout llTimeHint, @NonNull SequentialLayout slClassLabel,
      @NonNull BaseTextView tvCourseEnter, @NonNull BaseTextView tvCourseName,
      @NonNull BaseTextView tvCourseTeacherName, @NonNull BaseTextView tvCourseTime,
      @NonNull BaseTextView tvCourseTimeHint, @NonNull BaseTextView tvCourseType,
      @NonNull View vLine, @NonNull WebImageView wivCourseIcon,
      @NonNull WebImageView wivCourseTeacherIcon) {
    this.root = rootView;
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
    return root;
  }

  @NonNull
  public static OpenClassUnstartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassUnstartViewBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root without attaching. attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_open_class_unstart_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassUnstartViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    // The id is set before each search, so the first failed check decides which id the exception
    // names. For example, with tv_course_time and v_line both absent, only tv_course_time is
    // reported.
    missingId: {
      id = R.id.fl_course_icon;
      FrameLayout flCourseIcon = ViewBindings.findChildViewById(rootView, id);
      if (flCourseIcon == null) {
        break missingId;
      }

      // Cast instead of looked up. A root that is not a LinearLayout throws ClassCastException
      // here, before ll_course_labels is checked.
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

      // The root is passed twice, once as the binding root and once as llCourseContent.
      return new OpenClassUnstartViewBinding((LinearLayout) rootView, flCourseIcon, llCourseContent,
          llCourseLabels, llTeacherInfo, llTimeHint, slClassLabel, tvCourseEnter, tvCourseName,
          tvCourseTeacherName, tvCourseTime, tvCourseTimeHint, tvCourseType, vLine, wivCourseIcon,
          wivCourseTeacherIcon);
    }
    // The name comes from getResourceName in package:type/entry form, so a missing divider
    // produces a message ending in ":id/v_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
