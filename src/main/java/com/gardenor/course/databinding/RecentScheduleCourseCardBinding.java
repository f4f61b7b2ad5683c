/*
 * Binds the recent schedule course card: inflate builds item_recent_schedule_course_card and bind
 * resolves eighteen child views by id into public final fields. The lookups run in the order the
 * fields are declared, and the first one that returns null stops bind. bind then throws a
 * NullPointerException naming that resource. The constructor is private, so any instance comes
 * from bind, and in every instance all eighteen references are non-null. The root must be a
 * CardView, and getRoot returns it typed as one.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.gardenor.basiclib.view.customtextview.CalloutSemiboldTextView;
import com.gardenor.basiclib.view.customtextview.Caption1MediumTextView;
import com.gardenor.basiclib.view.customtextview.FootnoteSemiboldTextView;
import com.gardenor.basiclib.view.customtextview.SubheadlineSemiboldTextView;
import com.gardenor.basiclib.view.customtextview.Title2BoldTextView;
import com.gardenor.basiclib.view.customtextview.Title3SemiboldTextView;
import com.gardenor.course.R;

/**
 * Holds references only; it sets no listeners and changes no view state after bind.
 */
public final class RecentScheduleCourseCardBinding implements ViewBinding {
  /**
   * The card itself; it is never looked up by id and comes from casting the view passed to bind.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout Barrier is a View, so it is found and null-checked like the visible
   * children.
   */
  @NonNull
  public final Barrier barrierCourseStatus;

  @NonNull
  public final CardView cvCourseBtn;

  @NonNull
  public final CardView cvCourseStatus;

  /**
   * Typed as MaterialCardView, so cv_lesson_type needs that class, while the two CardView fields
   * also accept a MaterialCardView, since it extends CardView.
   */
  @NonNull
  public final MaterialCardView cvLessonType;

  @NonNull
  public final ImageView ivCourseIcon;

  @NonNull
  public final ShapeableImageView ivCourseTeacherAvatar;

  @NonNull
  public final LinearLayout llCourseInfoLine;

  @NonNull
  public final LinearLayout llCourseTeacherProfileClickArea;

  /**
   * The button and the live status each hold a LottieAnimationView; bind only finds them and sets
   * no animation.
   */
  @NonNull
  public final LottieAnimationView lottieCourseBtn;

  @NonNull
  public final LottieAnimationView lottieCourseStatusLive;

  @NonNull
  public final CalloutSemiboldTextView tvCourseBtnText;

  @NonNull
  public final Title2BoldTextView tvCourseDate;

  @NonNull
  public final SubheadlineSemiboldTextView tvCourseName;

  @NonNull
  public final FootnoteSemiboldTextView tvCourseStatusText;

  @NonNull
  public final Caption1MediumTextView tvCourseTeacherName;

  @NonNull
  public final Title3SemiboldTextView tvCourseTime;

  @NonNull
  public final Caption1MediumTextView tvCourseUnit;

  @NonNull
  public final Caption1MediumTextView tvLessonTypeText;

  /**
   * Private, so bind is the only way in; it stores the arguments as given, without checks.
   */
  private RecentScheduleCourseCardBinding(@NonNull CardView rootView,
      @NonNull Barrier barrierCourseStatus, @NonNull CardView cvCourseBtn,
      @NonNull CardView cvCourseStatus, @NonNull MaterialCardView cvLessonType,
      @NonNull ImageView ivCourseIcon, @NonNull ShapeableImageView ivCourseTeacherAvatar,
      @NonNull LinearLayout llCourseInfoLine, @NonNull LinearLayout llCourseTeacherProfileClickArea,
      @NonNull LottieAnimationView lottieCourseBtn,
      @NonNull LottieAnimationView lottieCourseStatusLive,
      @NonNull CalloutSemiboldTextView tvCourseBtnText, @NonNull Title2BoldTextView tvCourseDate,
      @NonNull SubheadlineSemiboldTextView tvCourseName,
      @NonNull FootnoteSemiboldTextView tvCourseStatusText,
      @NonNull Caption1MediumTextView tvCourseTeacherName,
      @NonNull Title3SemiboldTextView tvCourseTime, @NonNull Caption1MediumTextView tvCourseUnit,
      @NonNull Caption1MediumTextView tvLessonTypeText) {
    this.rootView = rootView;
    this.barrierCourseStatus = barrierCourseStatus;
    this.cvCourseBtn = cvCourseBtn;
    this.cvCourseStatus = cvCourseStatus;
    this.cvLessonType = cvLessonType;
    this.ivCourseIcon = ivCourseIcon;
    this.ivCourseTeacherAvatar = ivCourseTeacherAvatar;
    this.llCourseInfoLine = llCourseInfoLine;
    this.llCourseTeacherProfileClickArea = llCourseTeacherProfileClickArea;
    this.lottieCourseBtn = lottieCourseBtn;
    this.lottieCourseStatusLive = lottieCourseStatusLive;
    this.tvCourseBtnText = tvCourseBtnText;
    this.tvCourseDate = tvCourseDate;
    this.tvCourseName = tvCourseName;
    this.tvCourseStatusText = tvCourseStatusText;
    this.tvCourseTeacherName = tvCourseTeacherName;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseUnit = tvCourseUnit;
    this.tvLessonTypeText = tvLessonTypeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentScheduleCourseCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the card comes back unattached, with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentScheduleCourseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the card, not the parent; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_recent_schedule_course_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentScheduleCourseCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so the error names the first missing view.
    int id;
    missingId: {
      // findChildViewById searches only below rootView and returns null on no match; a wrong class
      // throws ClassCastException at the assignment.
      id = R.id.barrier_course_status;
      Barrier barrierCourseStatus = ViewBindings.findChildViewById(rootView, id);
      if (barrierCourseStatus == null) {
        break missingId;
      }

      id = R.id.cv_course_btn;
      // The two CardView lookups accept any CardView subclass under these ids.
      CardView cvCourseBtn = ViewBindings.findChildViewById(rootView, id);
      if (cvCourseBtn == null) {
        break missingId;
      }

      id = R.id.cv_course_status;
      CardView cvCourseStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvCourseStatus == null) {
        break missingId;
      }

      id = R.id.cv_lesson_type;
      MaterialCardView cvLessonType = ViewBindings.findChildViewById(rootView, id);
      if (cvLessonType == null) {
        break missingId;
      }

      // From here to the end, each step sets id before its lookup, so a break always leaves id on
      // the view just tried.
      id = R.id.iv_course_icon;
      ImageView ivCourseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseIcon == null) {
        break missingId;
      }

      id = R.id.iv_course_teacher_avatar;
      ShapeableImageView ivCourseTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.ll_course_info_line;
      LinearLayout llCourseInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (llCourseInfoLine == null) {
        break missingId;
      }

      id = R.id.ll_course_teacher_profile_click_area;
      LinearLayout llCourseTeacherProfileClickArea = ViewBindings.findChildViewById(rootView, id);
      if (llCourseTeacherProfileClickArea == null) {
        break missingId;
      }

      id = R.id.lottie_course_btn;
      LottieAnimationView lottieCourseBtn = ViewBindings.findChildViewById(rootView, id);
      if (lottieCourseBtn == null) {
        break missingId;
      }

      id = R.id.lottie_course_status_live;
      LottieAnimationView lottieCourseStatusLive = ViewBindings.findChildViewById(rootView, id);
      if (lottieCourseStatusLive == null) {
        break missingId;
      }

      // For example, if tv_course_btn_text is missing, the ten lookups before it have succeeded
      // and the error names tv_course_btn_text.
      id = R.id.tv_course_btn_text;
      CalloutSemiboldTextView tvCourseBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseBtnText == null) {
        break missingId;
      }

      id = R.id.tv_course_date;
      Title2BoldTextView tvCourseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDate == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      SubheadlineSemiboldTextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_status_text;
      FootnoteSemiboldTextView tvCourseStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStatusText == null) {
        break missingId;
      }

      id = R.id.tv_course_teacher_name;
      Caption1MediumTextView tvCourseTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      Title3SemiboldTextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_course_unit;
      Caption1MediumTextView tvCourseUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseUnit == null) {
        break missingId;
      }

      // Last lookup; once it finds its view, every field is set and the block returns.
      id = R.id.tv_lesson_type_text;
      Caption1MediumTextView tvLessonTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonTypeText == null) {
        break missingId;
      }

      // The cast is the only check on the root; a root that is not a CardView throws
      // ClassCastException here.
      return new RecentScheduleCourseCardBinding((CardView) rootView, barrierCourseStatus,
          cvCourseBtn, cvCourseStatus, cvLessonType, ivCourseIcon, ivCourseTeacherAvatar,
          llCourseInfoLine, llCourseTeacherProfileClickArea, lottieCourseBtn, lottieCourseStatusLive,
          tvCourseBtnText, tvCourseDate, tvCourseName, tvCourseStatusText, tvCourseTeacherName,
          tvCourseTime, tvCourseUnit, tvLessonTypeText);
    }
    // Reached only by a break, so id is one of the eighteen ids above and names a real resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
