/*
 * Binds the item_1v1_after_view_v2 layout and collects seventeen typed references: BaseTextView
 * labels plus three LinearLayouts, an arrow ImageView, a divider View and a WebImageView. Either
 * inflate overload routes the inflated root into bind, which runs sixteen id lookups in a fixed
 * order and throws with the name of the first missing one. The seventeenth reference,
 * llCourseContent, is not looked up; it is the root LinearLayout itself, so it and getRoot return
 * the same object. Because the constructor is private, every instance has passed bind's checks and
 * holds only non-null, unchanging references.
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

public final class Item1v1AfterViewV2Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as llCourseContent, because bind passes the root
   * cast for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llCourseAbsentHandle;

  /**
   * Holds the same view as rootView, not a separate child, so changes made through either
   * reference affect a single LinearLayout.
   */
  @NonNull
  public final LinearLayout llCourseContent;

  @NonNull
  public final LinearLayout llCourseTime;

  @NonNull
  public final BaseTextView tvCourseAbsent;

  @NonNull
  public final BaseTextView tvCourseAbsentHandleHint;

  @NonNull
  public final BaseTextView tvCourseAppraise;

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

  /**
   * Typed as plain View, so any view class carrying the v_line id satisfies bind, and callers get
   * no narrower type.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final WebImageView wivCourseTeacherIcon;

  /**
   * Private so that bind, after its null checks, is the only way to create an instance.
   */
  private Item1v1AfterViewV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llCourseAbsentHandle, @NonNull LinearLayout llCourseContent,
      @NonNull LinearLayout llCourseTime, @NonNull BaseTextView tvCourseAbsent,
      @NonNull BaseTextView tvCourseAbsentHandleHint, @NonNull BaseTextView tvCourseAppraise,
      @NonNull BaseTextView tvCourseEnter, @NonNull BaseTextView tvCourseGrade,
      @NonNull BaseTextView tvCourseLabel, @NonNull BaseTextView tvCourseLabelH5,
      @NonNull BaseTextView tvCourseNameCh, @NonNull BaseTextView tvCourseNameEn,
      @NonNull BaseTextView tvCourseTeacherName, @NonNull BaseTextView tvCourseTime,
      @NonNull View vLine, @NonNull WebImageView wivCourseTeacherIcon) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llCourseAbsentHandle = llCourseAbsentHandle;
    this.llCourseContent = llCourseContent;
    this.llCourseTime = llCourseTime;
    this.tvCourseAbsent = tvCourseAbsent;
    this.tvCourseAbsentHandleHint = tvCourseAbsentHandleHint;
    this.tvCourseAppraise = tvCourseAppraise;
    this.tvCourseEnter = tvCourseEnter;
    this.tvCourseGrade = tvCourseGrade;
    this.tvCourseLabel = tvCourseLabel;
    this.tvCourseLabelH5 = tvCourseLabelH5;
    this.tvCourseNameCh = tvCourseNameCh;
    this.tvCourseNameEn = tvCourseNameEn;
    this.tvCourseTeacherName = tvCourseTeacherName;
    this.tvCourseTime = tvCourseTime;
    this.vLine = vLine;
    this.wivCourseTeacherIcon = wivCourseTeacherIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1v1AfterViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no LayoutParams are built from one, and the caller must attach the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1v1AfterViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout root. The parent is
    // passed only so the inflater can build matching LayoutParams.
    View root = inflater.inflate(R.layout.item_1v1_after_view_v2, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1v1AfterViewV2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure message can name the missing view.
    int id;
    // A missing view breaks out of this labeled block with id still holding the failing id. For
    // example, if tv_course_grade is absent, seven lookups succeed first (iv_arrow through
    // tv_course_enter), id is left at R.id.tv_course_grade, and the throw below names it.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_course_absent_handle;
      LinearLayout llCourseAbsentHandle = ViewBindings.findChildViewById(rootView, id);
      if (llCourseAbsentHandle == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, because ViewBindings.findChildViewById searches only the
      // root's children and never the root itself. A root that is not a LinearLayout throws
      // ClassCastException here.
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

      // The same cast root is passed twice, once as rootView and once as llCourseContent, so both
      // fields refer to one object.
      return new Item1v1AfterViewV2Binding((LinearLayout) rootView, ivArrow,
          llCourseAbsentHandle, llCourseContent, llCourseTime, tvCourseAbsent,
          tvCourseAbsentHandleHint, tvCourseAppraise, tvCourseEnter, tvCourseGrade,
          tvCourseLabel, tvCourseLabelH5, tvCourseNameCh, tvCourseNameEn, tvCourseTeacherName,
          tvCourseTime, vLine, wivCourseTeacherIcon);
    }
    // Reached only through a break. getResourceName gives the full resource name for the id that
    // failed, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
