/*
 * Binds a course entry layout whose root LinearLayout also serves as the course content container.
 * bind takes the root as that container, then looks up twelve required descendants in a fixed
 * order: a time hint row, nine texts, a line view and a web image for the teacher. The first one
 * missing ends the chain, and bind throws with its resource name. The inflate overloads build the
 * tree without attaching, optionally add it to the parent, and pass the root to bind.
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
 * 1v1未开课课程条目
 *
 */
public final class UnstartCourseViewBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  /**
   * Refers to the root view itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull public final LinearLayout courseContent;

  @NonNull public final LinearLayout timeHint;

  @NonNull public final BaseTextView courseEnter;

  @NonNull public final BaseTextView courseGrade;

  @NonNull public final BaseTextView courseLabel;

  /**
   * Separate from courseLabel; bind requires both to exist.
   */
  @NonNull public final BaseTextView courseLabelH5;

  @NonNull public final BaseTextView courseNameCh;

  @NonNull public final BaseTextView courseNameEn;

  @NonNull public final BaseTextView courseTeacherName;

  @NonNull public final BaseTextView courseTime;

  @NonNull public final BaseTextView courseTimeHint;

  /**
   * Typed as a plain View, so bind accepts whatever view carries the v_line id.
   */
  @NonNull public final View line;

  /**
   * Web image view for the teacher, found under wiv_course_teacher_icon.
   */
  @NonNull public final WebImageView teacherIcon;

  private UnstartCourseViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCourseContent, @NonNull LinearLayout llTimeHint,
      @NonNull BaseTextView tvCourseEnter, @NonNull BaseTextView tvCourseGrade,
      @NonNull BaseTextView tvCourseLabel, @NonNull BaseTextView tvCourseLabelH5,
      @NonNull BaseTextView tvCourseNameCh, @NonNull BaseTextView tvCourseNameEn,
      @NonNull BaseTextView tvCourseTeacherName, @NonNull BaseTextView tvCourseTime,
      @NonNull BaseTextView tvCourseTimeHint, @NonNull View vLine,
      @NonNull WebImageView wivCourseTeacherIcon) {
    this.rootView = rootView;
    this.courseContent = llCourseContent;
    this.timeHint = llTimeHint;
    this.courseEnter = tvCourseEnter;
    this.courseGrade = tvCourseGrade;
    this.courseLabel = tvCourseLabel;
    this.courseLabelH5 = tvCourseLabelH5;
    this.courseNameCh = tvCourseNameCh;
    this.courseNameEn = tvCourseNameEn;
    this.courseTeacherName = tvCourseTeacherName;
    this.courseTime = tvCourseTime;
    this.courseTimeHint = tvCourseTimeHint;
    this.line = vLine;
    this.teacherIcon = wivCourseTeacherIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnstartCourseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnstartCourseViewBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the parent contributes layout parameters only. With attachToParent
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_1v1_unstart_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnstartCourseViewBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
    // before any child is checked.
    LinearLayout llCourseContent = (LinearLayout) rootView;

    // Assigned before each check below, so whenever a check fails it holds the id of the view
    // being examined.
    int id;

    LinearLayout llTimeHint;
    id = R.id.ll_time_hint;
    llTimeHint = ViewBindings.findChildViewById(rootView, id);
    if (llTimeHint != null) {
      BaseTextView tvCourseEnter;
      id = R.id.tv_course_enter;
      tvCourseEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseEnter != null) {
        BaseTextView tvCourseGrade;
        id = R.id.tv_course_grade;
        tvCourseGrade = ViewBindings.findChildViewById(rootView, id);
        if (tvCourseGrade != null) {
          BaseTextView tvCourseLabel;
          id = R.id.tv_course_label;
          tvCourseLabel = ViewBindings.findChildViewById(rootView, id);
          if (tvCourseLabel != null) {
            BaseTextView tvCourseLabelH5;
            id = R.id.tv_course_label_h5;
            tvCourseLabelH5 = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseLabelH5 != null) {
              BaseTextView tvCourseNameCh;
              id = R.id.tv_course_name_ch;
              tvCourseNameCh = ViewBindings.findChildViewById(rootView, id);
              if (tvCourseNameCh != null) {
                BaseTextView tvCourseNameEn;
                id = R.id.tv_course_name_en;
                tvCourseNameEn = ViewBindings.findChildViewById(rootView, id);
                if (tvCourseNameEn != null) {
                  BaseTextView tvCourseTeacherName;
                  id = R.id.tv_course_teacher_name;
                  tvCourseTeacherName = ViewBindings.findChildViewById(rootView, id);
                  if (tvCourseTeacherName != null) {
                    BaseTextView tvCourseTime;
                    id = R.id.tv_course_time;
                    tvCourseTime = ViewBindings.findChildViewById(rootView, id);
                    if (tvCourseTime != null) {
                      BaseTextView tvCourseTimeHint;
                      id = R.id.tv_course_time_hint;
                      tvCourseTimeHint = ViewBindings.findChildViewById(rootView, id);
                      if (tvCourseTimeHint != null) {
                        View vLine;
                        id = R.id.v_line;
                        vLine = ViewBindings.findChildViewById(rootView, id);
                        if (vLine != null) {
                          WebImageView wivCourseTeacherIcon;
                          id = R.id.wiv_course_teacher_icon;
                          wivCourseTeacherIcon = ViewBindings.findChildViewById(rootView, id);
                          if (wivCourseTeacherIcon != null) {
                            // Reached only after all twelve lookups succeed. The root is cast a
                            // second time here and is the same object as llCourseContent.
                            return new UnstartCourseViewBinding((LinearLayout) rootView,
                                llCourseContent, llTimeHint, tvCourseEnter, tvCourseGrade,
                                tvCourseLabel, tvCourseLabelH5, tvCourseNameCh, tvCourseNameEn,
                                tvCourseTeacherName, tvCourseTime, tvCourseTimeHint, vLine,
                                wivCourseTeacherIcon);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if the layout lacks tv_course_label_h5, the first four lookups pass, the fifth sets
    // id to R.id.tv_course_label_h5 and fails, and the message carries that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException instead of returning null, so callers get either a binding
    // with every required field non-null or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
