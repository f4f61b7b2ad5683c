/*
 * Binds the item_open_class_after_view_v2_pad layout, a LinearLayout root whose required children
 * are three LinearLayout containers, a SequentialLayout, five BaseTextViews, a plain View and two
 * WebImageViews. inflate produces a detached tree and optionally attaches it, then bind resolves
 * twelve children by id in a fixed order, stopping at the first absent one with a
 * NullPointerException that names it. The root is also published as courseContent, so a successful
 * bind yields thirteen non-null fields.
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

public final class OpenClassAfterViewV2PadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind stores the cast root here, so courseContent and getRoot() refer to the same
   * LinearLayout.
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
   * Taken from the v_line id; because the field is typed View, any view class placed there
   * satisfies it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final WebImageView courseIcon;

  @NonNull
  public final WebImageView courseTeacherIcon;

  private OpenClassAfterViewV2PadBinding(@NonNull LinearLayout rootView,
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
  public static OpenClassAfterViewV2PadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassAfterViewV2PadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false during inflation so the returned view is the item root rather
    // than the parent; attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_open_class_after_view_v2_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassAfterViewV2PadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in the exception below.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException even when
      // all children exist; this failure never produces the missing-id message.
      LinearLayout llCourseContent = (LinearLayout) rootView;

      // Each lookup writes id before searching, which is what lets the message after the block
      // name the failing child.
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

      id = R.id.tv_course_name_ch;
      BaseTextView tvCourseNameCh = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseNameCh == null) {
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

      // Fourteen arguments in constructor order; five BaseTextViews sit next to each other, so a
      // reorder would still compile yet bind texts to the wrong fields.
      return new OpenClassAfterViewV2PadBinding((LinearLayout) rootView, llCourseContent,
          llCourseLabels, llTeacherInfo, llTimeHint, slClassLabel, tvCourseEnter, tvCourseNameCh,
          tvCourseTeacherName, tvCourseTime, tvCourseType, vLine, wivCourseIcon,
          wivCourseTeacherIcon);
    }
    // If, say, tv_course_time is absent, the block breaks with id equal to R.id.tv_course_time,
    // and getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
