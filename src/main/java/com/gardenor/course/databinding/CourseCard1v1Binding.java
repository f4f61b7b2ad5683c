/*
 * Binds the one-to-one course card layout, a LinearLayout root with nineteen named child views,
 * held as public final fields. The inflate overloads build the layout and hand its root to bind.
 * bind resolves each child by id in a fixed order and runs the private constructor only when every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first id that was not
 * found. Callers then read and change the views through the fields.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CourseCard1v1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so bind applies no cast and accepts any view class under this id.
   */
  @NonNull
  public final View animation;

  @NonNull
  public final BaseButtonView btnEnterClass;

  @NonNull
  public final FrameLayout flContinueAppoint;

  @NonNull
  public final FrameLayout flCourseCover;

  @NonNull
  public final WebImageView ivCoursePic;

  @NonNull
  public final WebImageView ivTeacherAvatar;

  /**
   * The same object as rootView and getRoot(), exposed under the layout's own id name.
   */
  @NonNull
  public final LinearLayout llWhole;

  @NonNull
  public final RelativeLayout rlClassingCover;

  @NonNull
  public final BaseTextView tvClassingCoverState;

  @NonNull
  public final BaseTextView tvContinueAppoint;

  @NonNull
  public final BaseTextView tvCourseDate;

  @NonNull
  public final BaseTextView tvCourseDatePlanB;

  @NonNull
  public final BaseTextView tvCourseName;

  @NonNull
  public final TextView tvCourseNameEn;

  @NonNull
  public final BaseTextView tvCourseStatus;

  @NonNull
  public final BaseTextView tvCourseType;

  @NonNull
  public final BaseTextView tvCourseUnit;

  @NonNull
  public final BaseTextView tvH5Tag;

  @NonNull
  public final BaseTextView tvTeaName;

  private CourseCard1v1Binding(@NonNull LinearLayout rootView, @NonNull View animation,
      @NonNull BaseButtonView btnEnterClass, @NonNull FrameLayout flContinueAppoint,
      @NonNull FrameLayout flCourseCover, @NonNull WebImageView ivCoursePic,
      @NonNull WebImageView ivTeacherAvatar, @NonNull LinearLayout llWhole,
      @NonNull RelativeLayout rlClassingCover, @NonNull BaseTextView tvClassingCoverState,
      @NonNull BaseTextView tvContinueAppoint, @NonNull BaseTextView tvCourseDate,
      @NonNull BaseTextView tvCourseDatePlanB, @NonNull BaseTextView tvCourseName,
      @NonNull TextView tvCourseNameEn, @NonNull BaseTextView tvCourseStatus,
      @NonNull BaseTextView tvCourseType, @NonNull BaseTextView tvCourseUnit,
      @NonNull BaseTextView tvH5Tag, @NonNull BaseTextView tvTeaName) {
    this.rootView = rootView;
    this.animation = animation;
    this.btnEnterClass = btnEnterClass;
    this.flContinueAppoint = flContinueAppoint;
    this.flCourseCover = flCourseCover;
    this.ivCoursePic = ivCoursePic;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.llWhole = llWhole;
    this.rlClassingCover = rlClassingCover;
    this.tvClassingCoverState = tvClassingCoverState;
    this.tvContinueAppoint = tvContinueAppoint;
    this.tvCourseDate = tvCourseDate;
    this.tvCourseDatePlanB = tvCourseDatePlanB;
    this.tvCourseName = tvCourseName;
    this.tvCourseNameEn = tvCourseNameEn;
    this.tvCourseStatus = tvCourseStatus;
    this.tvCourseType = tvCourseType;
    this.tvCourseUnit = tvCourseUnit;
    this.tvH5Tag = tvH5Tag;
    this.tvTeaName = tvTeaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCard1v1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCard1v1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params because attachToRoot is false; attaching happens
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.itemview_couse_1v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCard1v1Binding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break leaves the labeled block it still holds
    // the id that failed, and the code after the block turns it into a resource name.
    int id;
    missingId: {
      id = R.id.animation;
      View animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.btn_enter_class;
      // Each cast assumes the layout declares that class or a subclass at this id; a view of
      // another class throws ClassCastException instead of the missing-view error.
      BaseButtonView btnEnterClass = (BaseButtonView) ViewBindings.findChildViewById(rootView, id);
      if (btnEnterClass == null) {
        break missingId;
      }

      id = R.id.fl_continue_appoint;
      FrameLayout flContinueAppoint = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContinueAppoint == null) {
        break missingId;
      }

      id = R.id.fl_course_cover;
      FrameLayout flCourseCover = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flCourseCover == null) {
        break missingId;
      }

      id = R.id.iv_course_pic;
      WebImageView ivCoursePic = (WebImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoursePic == null) {
        break missingId;
      }

      id = R.id.iv_teacher_avatar;
      WebImageView ivTeacherAvatar = (WebImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      // The root view itself is the ll_whole layout.
      LinearLayout llWhole = (LinearLayout) rootView;

      // llWhole needs no lookup or null check, and id is not set for it, so it can never be the id
      // named in the error message.
      id = R.id.rl_classing_cover;
      RelativeLayout rlClassingCover = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlClassingCover == null) {
        break missingId;
      }

      id = R.id.tv_classing_cover_state;
      BaseTextView tvClassingCoverState = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClassingCoverState == null) {
        break missingId;
      }

      id = R.id.tv_continue_appoint;
      BaseTextView tvContinueAppoint = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContinueAppoint == null) {
        break missingId;
      }

      id = R.id.tv_course_date;
      BaseTextView tvCourseDate = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDate == null) {
        break missingId;
      }

      id = R.id.tv_course_date_planB;
      BaseTextView tvCourseDatePlanB = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDatePlanB == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      BaseTextView tvCourseName = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_name_en;
      // Unlike the other text fields, this one is cast only to the framework TextView, so any
      // TextView subclass in the layout passes.
      TextView tvCourseNameEn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseNameEn == null) {
        break missingId;
      }

      id = R.id.tv_course_status;
      BaseTextView tvCourseStatus = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStatus == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      BaseTextView tvCourseType = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.tv_course_unit;
      BaseTextView tvCourseUnit = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseUnit == null) {
        break missingId;
      }

      id = R.id.tv_h5_tag;
      BaseTextView tvH5Tag = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvH5Tag == null) {
        break missingId;
      }

      id = R.id.tv_tea_name;
      BaseTextView tvTeaName = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeaName == null) {
        break missingId;
      }

      // The cast of rootView here and the earlier llWhole cast yield the same instance, so
      // getRoot() and llWhole stay identical.
      return new CourseCard1v1Binding((LinearLayout) rootView, animation, btnEnterClass,
          flContinueAppoint, flCourseCover, ivCoursePic, ivTeacherAvatar, llWhole, rlClassingCover,
          tvClassingCoverState, tvContinueAppoint, tvCourseDate, tvCourseDatePlanB, tvCourseName,
          tvCourseNameEn, tvCourseStatus, tvCourseType, tvCourseUnit, tvH5Tag, tvTeaName);
    }
    // Reached only through one of the breaks above; getResourceName expands the failed int id into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
