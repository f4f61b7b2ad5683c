/*
 * Maps the course-time item layout, R.layout.itemview_choose_course_time, to typed view
 * references. Both inflate overloads build the view tree without attaching it, add it to the
 * parent only when asked, and then pass the root to bind. bind looks up each required child by id
 * and throws if any is absent. The private constructor is called only from bind, so every public
 * field is non-null once an instance exists. The root LinearLayout also fills singleCourseTimeLl,
 * so callers reach the same object through that field or through getRoot.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;

public final class ChooseCourseTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cbSelItem;

  @NonNull
  public final FrameLayout flContinueAppoint;

  @NonNull
  public final WebImageView ivTeacherAvatar;

  /**
   * This is the same object as rootView, not a separate child: bind assigns it from the cast root
   * instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout singleCourseTimeLl;

  @NonNull
  public final BaseTextView tvContinueAppoint;

  @NonNull
  public final BaseTextView tvCourseDate;

  @NonNull
  public final BaseTextView tvCourseName;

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

  /**
   * Private, because bind is the only caller and it passes only views it has already null-checked.
   */
  private ChooseCourseTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbSelItem,
      @NonNull FrameLayout flContinueAppoint, @NonNull WebImageView ivTeacherAvatar,
      @NonNull LinearLayout singleCourseTimeLl, @NonNull BaseTextView tvContinueAppoint,
      @NonNull BaseTextView tvCourseDate, @NonNull BaseTextView tvCourseName,
      @NonNull BaseTextView tvCourseStatus, @NonNull BaseTextView tvCourseType,
      @NonNull BaseTextView tvCourseUnit, @NonNull BaseTextView tvH5Tag,
      @NonNull BaseTextView tvTeaName) {
    this.rootView = rootView;
    this.cbSelItem = cbSelItem;
    this.flContinueAppoint = flContinueAppoint;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.singleCourseTimeLl = singleCourseTimeLl;
    this.tvContinueAppoint = tvContinueAppoint;
    this.tvCourseDate = tvCourseDate;
    this.tvCourseName = tvCourseName;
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
  public static ChooseCourseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCourseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false here. This lets the inflater build layout
    // params for the parent's type while the explicit addView below decides attachment. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.itemview_choose_course_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCourseTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup returns null and breaks out, id still names
      // the view that failed. For example, if cb_sel_item is found but fl_continue_appoint is not,
      // id holds R.id.fl_continue_appoint at the throw.
      id = R.id.cb_sel_item;
      ImageView cbSelItem = ViewBindings.findChildViewById(rootView, id);
      if (cbSelItem == null) {
        break missingId;
      }

      id = R.id.fl_continue_appoint;
      FrameLayout flContinueAppoint = ViewBindings.findChildViewById(rootView, id);
      if (flContinueAppoint == null) {
        break missingId;
      }

      id = R.id.iv_teacher_avatar;
      WebImageView ivTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      // The root is taken by cast rather than found among the children, so this step has no
      // missing-id path. It fails only with a ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout singleCourseTimeLl = (LinearLayout) rootView;

      id = R.id.tv_continue_appoint;
      BaseTextView tvContinueAppoint = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueAppoint == null) {
        break missingId;
      }

      id = R.id.tv_course_date;
      BaseTextView tvCourseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDate == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      BaseTextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_status;
      BaseTextView tvCourseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStatus == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      BaseTextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.tv_course_unit;
      BaseTextView tvCourseUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseUnit == null) {
        break missingId;
      }

      id = R.id.tv_h5_tag;
      BaseTextView tvH5Tag = ViewBindings.findChildViewById(rootView, id);
      if (tvH5Tag == null) {
        break missingId;
      }

      id = R.id.tv_tea_name;
      BaseTextView tvTeaName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. rootView is cast again here, which
      // gives the same object as singleCourseTimeLl.
      return new ChooseCourseTimeBinding((LinearLayout) rootView, cbSelItem, flContinueAppoint,
          ivTeacherAvatar, singleCourseTimeLl, tvContinueAppoint, tvCourseDate, tvCourseName,
          tvCourseStatus, tvCourseType, tvCourseUnit, tvH5Tag, tvTeaName);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // string, so the message reads like "Missing required view with ID:
    // <package>:id/tv_course_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
