/*
 * Binds the item_open_class_after_view_v2 layout to thirteen typed references: four LinearLayouts,
 * a SequentialLayout, five BaseTextViews, a plain View and two WebImageViews. One of them,
 * courseContent, is the root itself rather than a child, so it and getRoot() return the same
 * LinearLayout. The inflate overloads create the layout and pass its root into bind, which
 * resolves the remaining twelve children by id and only then calls the private constructor.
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
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;

public final class OpenClassAfterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it by casting the root, not by an id search.
   */
  @NonNull
  public final LinearLayout courseContent;

  @NonNull
  public final LinearLayout courseLabels;

  @NonNull
  public final LinearLayout teacherInfo;

  @NonNull
  public final LinearLayout timeHint;

  @NonNull
  public final SequentialLayout classLabel;

  @NonNull
  public final BaseTextView courseEnter;

  @NonNull
  public final BaseTextView courseNameCh;

  @NonNull
  public final BaseTextView courseTeacherName;

  @NonNull
  public final BaseTextView courseTime;

  @NonNull
  public final BaseTextView courseType;

  /**
   * Typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final WebImageView courseIcon;

  @NonNull
  public final WebImageView courseTeacherIcon;

  /**
   * Reachable only through bind, so each reference passed in has already been checked non-null.
   */
  private OpenClassAfterViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseContent, @NonNull LinearLayout courseLabels,
      @NonNull LinearLayout teacherInfo, @NonNull LinearLayout timeHint,
      @NonNull SequentialLayout classLabel, @NonNull BaseTextView courseEnter,
      @NonNull BaseTextView courseNameCh, @NonNull BaseTextView courseTeacherName,
      @NonNull BaseTextView courseTime, @NonNull BaseTextView courseType, @NonNull View line,
      @NonNull WebImageView courseIcon, @NonNull WebImageView courseTeacherIcon) {
    this.rootView = rootView;
    this.courseContent = courseContent;
    this.courseLabels = courseLabels;
    this.teacherInfo = teacherInfo;
    this.timeHint = timeHint;
    this.classLabel = classLabel;
    this.courseEnter = courseEnter;
    this.courseNameCh = courseNameCh;
    this.courseTeacherName = courseTeacherName;
    this.courseTime = courseTime;
    this.courseType = courseType;
    this.line = line;
    this.courseIcon = courseIcon;
    this.courseTeacherIcon = courseTeacherIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenClassAfterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassAfterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while attachToRoot false
    // keeps the returned view as the layout root. Attaching is a separate addView that needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_open_class_after_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassAfterViewBinding bind(@NonNull View rootView) {
    int id;
    // A miss at any lookup breaks out with id still naming the view that was not found. The twelve
    // lookups run from ll_course_labels to wiv_course_teacher_icon in this order, so if only the
    // teacher icon is absent, all eleven earlier views are found first and the message names
    // wiv_course_teacher_icon.
    missingId: {
      // Taken before any lookup, so a root that is not a LinearLayout throws ClassCastException at
      // once, before any missing child could be reported.
      LinearLayout courseContent = (LinearLayout) rootView;

      id = R.id.ll_course_labels;
      LinearLayout courseLabels = ViewBindings.findChildViewById(rootView, id);
      if (courseLabels == null) {
        break missingId;
      }

      id = R.id.ll_teacher_info;
      LinearLayout teacherInfo = ViewBindings.findChildViewById(rootView, id);
      if (teacherInfo == null) {
        break missingId;
      }

      id = R.id.ll_time_hint;
      LinearLayout timeHint = ViewBindings.findChildViewById(rootView, id);
      if (timeHint == null) {
        break missingId;
      }

      id = R.id.sl_class_label;
      SequentialLayout classLabel = ViewBindings.findChildViewById(rootView, id);
      if (classLabel == null) {
        break missingId;
      }

      id = R.id.tv_course_enter;
      BaseTextView courseEnter = ViewBindings.findChildViewById(rootView, id);
      if (courseEnter == null) {
        break missingId;
      }

      id = R.id.tv_course_name_ch;
      BaseTextView courseNameCh = ViewBindings.findChildViewById(rootView, id);
      if (courseNameCh == null) {
        break missingId;
      }

      id = R.id.tv_course_teacher_name;
      BaseTextView courseTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (courseTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      BaseTextView courseTime = ViewBindings.findChildViewById(rootView, id);
      if (courseTime == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      BaseTextView courseType = ViewBindings.findChildViewById(rootView, id);
      if (courseType == null) {
        break missingId;
      }

      // v_line is looked up as a plain View, so any widget type with that id satisfies the check.
      id = R.id.v_line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.wiv_course_icon;
      WebImageView courseIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseIcon == null) {
        break missingId;
      }

      id = R.id.wiv_course_teacher_icon;
      WebImageView courseTeacherIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseTeacherIcon == null) {
        break missingId;
      }

      return new OpenClassAfterViewBinding((LinearLayout) rootView, courseContent, courseLabels,
          teacherInfo, timeHint, classLabel, courseEnter, courseNameCh, courseTeacherName,
          courseTime, courseType, line, courseIcon, courseTeacherIcon);
    }
    // Reached only via break; id here is the last assigned value, which is the failing lookup's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
