/*
 * Binds the itemview_couse_new_banke layout, whose root is a LinearLayout, to nine typed child
 * fields. The inflate overloads build the tree and defer to bind. bind looks each child up by id
 * in field order, throws on the first one absent, and otherwise passes them to the private
 * constructor. getRoot returns the same LinearLayout that bind received.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;

public final class ItemCourseNewBankeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoursePic;

  @NonNull
  public final WebImageView ivTeaPic;

  /**
   * The field holds the ViewStub itself, not the view it inflates to; the inflated content is
   * reached through the return value of ViewStub.inflate.
   */
  @NonNull
  public final ViewStub rlClassingCover;

  @NonNull
  public final BaseTextView tvClassType;

  @NonNull
  public final BaseTextView tvCourseDate;

  @NonNull
  public final BaseTextView tvCourseName;

  @NonNull
  public final BaseTextView tvCourseTime;

  @NonNull
  public final BaseTextView tvCourseUnit;

  @NonNull
  public final BaseTextView tvTeaName;

  private ItemCourseNewBankeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCoursePic,
      @NonNull WebImageView ivTeaPic, @NonNull ViewStub rlClassingCover,
      @NonNull BaseTextView tvClassType, @NonNull BaseTextView tvCourseDate,
      @NonNull BaseTextView tvCourseName, @NonNull BaseTextView tvCourseTime,
      @NonNull BaseTextView tvCourseUnit, @NonNull BaseTextView tvTeaName) {
    this.rootView = rootView;
    this.ivCoursePic = ivCoursePic;
    this.ivTeaPic = ivTeaPic;
    this.rlClassingCover = rlClassingCover;
    this.tvClassType = tvClassType;
    this.tvCourseDate = tvCourseDate;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseUnit = tvCourseUnit;
    this.tvTeaName = tvTeaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseNewBankeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseNewBankeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item's own root. A non-null parent
    // still shapes the layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.itemview_couse_new_banke, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseNewBankeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // There are nine lookups in field order. Example: a tree with iv_course_pic, iv_tea_pic,
    // rl_classing_cover and tv_class_type but no tv_course_date stops with id equal to
    // R.id.tv_course_date.
    missingId: {
      id = R.id.iv_course_pic;
      ImageView ivCoursePic = ViewBindings.findChildViewById(rootView, id);
      if (ivCoursePic == null) {
        break missingId;
      }

      id = R.id.iv_tea_pic;
      WebImageView ivTeaPic = ViewBindings.findChildViewById(rootView, id);
      if (ivTeaPic == null) {
        break missingId;
      }

      id = R.id.rl_classing_cover;
      // This lookup succeeds only while the stub is still in the tree; once inflated, a ViewStub
      // detaches itself and the lookup would return null.
      ViewStub rlClassingCover = ViewBindings.findChildViewById(rootView, id);
      if (rlClassingCover == null) {
        break missingId;
      }

      id = R.id.tv_class_type;
      BaseTextView tvClassType = ViewBindings.findChildViewById(rootView, id);
      if (tvClassType == null) {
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

      id = R.id.tv_course_time;
      BaseTextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_course_unit;
      BaseTextView tvCourseUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseUnit == null) {
        break missingId;
      }

      id = R.id.tv_tea_name;
      BaseTextView tvTeaName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here,
      // even after every lookup has succeeded.
      return new ItemCourseNewBankeBinding((LinearLayout) rootView, ivCoursePic, ivTeaPic,
          rlClassingCover, tvClassType, tvCourseDate, tvCourseName, tvCourseTime, tvCourseUnit,
          tvTeaName);
    }
    // Converts the id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
