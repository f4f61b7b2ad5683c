/*
 * Binds the views of the fragment_course_detail_big layout to typed fields: a cell view, an item
 * view, several text views and a WebImageView, under a NestedScrollView root. inflate builds the
 * layout and hands it to bind, and bind can also wrap a view that is already inflated. All eight
 * child views are required. bind looks them up in a fixed order and throws on the first one that
 * is absent, so no instance it returns has a null field.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.coursedetail.view.CourseDetailItemView;

public final class CourseDetailBigBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the concrete NestedScrollView
   * type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CourseDetailCellView cellCourseRecord;

  @NonNull
  public final CourseDetailItemView courseDetailItemView;

  @NonNull
  public final BaseTextView courseTime;

  @NonNull
  public final BaseTextView courseTitle;

  @NonNull
  public final BaseTextView courseUnit;

  @NonNull
  public final WebImageView teaPicView;

  @NonNull
  public final BaseTextView countDownTime;

  @NonNull
  public final BaseTextView courseTeaName;

  private CourseDetailBigBinding(@NonNull NestedScrollView rootView,
      @NonNull CourseDetailCellView cellCourseRecord,
      @NonNull CourseDetailItemView courseDetailItemView, @NonNull BaseTextView courseTime,
      @NonNull BaseTextView courseTitle, @NonNull BaseTextView courseUnit,
      @NonNull WebImageView teaPicView, @NonNull BaseTextView countDownTime,
      @NonNull BaseTextView courseTeaName) {
    this.rootView = rootView;
    this.cellCourseRecord = cellCourseRecord;
    this.courseDetailItemView = courseDetailItemView;
    this.courseTime = courseTime;
    this.courseTitle = courseTitle;
    this.courseUnit = courseUnit;
    this.teaPicView = teaPicView;
    this.countDownTime = countDownTime;
    this.courseTeaName = courseTeaName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's own layout attributes from the layout file are not
    // applied, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps bind working on the layout
    // root itself. If the inflater attached the view, it would return parent instead.
    View root = inflater.inflate(R.layout.fragment_course_detail_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailBigBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so when several views are absent the error names the
    // first. For example, if both course_time and tv_course_tea_name are missing, the message
    // reports course_time.
    missingId: {
      id = R.id.cell_course_record;
      CourseDetailCellView cellCourseRecord = ViewBindings.findChildViewById(rootView, id);
      if (cellCourseRecord == null) {
        break missingId;
      }

      id = R.id.course_detail_item_view;
      CourseDetailItemView courseDetailItemView = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailItemView == null) {
        break missingId;
      }

      id = R.id.course_time;
      BaseTextView courseTime = ViewBindings.findChildViewById(rootView, id);
      if (courseTime == null) {
        break missingId;
      }

      id = R.id.course_title;
      BaseTextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.course_unit;
      BaseTextView courseUnit = ViewBindings.findChildViewById(rootView, id);
      if (courseUnit == null) {
        break missingId;
      }

      id = R.id.iv_course_tea_pic;
      WebImageView teaPicView = ViewBindings.findChildViewById(rootView, id);
      if (teaPicView == null) {
        break missingId;
      }

      id = R.id.tv_count_down_time;
      BaseTextView countDownTime = ViewBindings.findChildViewById(rootView, id);
      if (countDownTime == null) {
        break missingId;
      }

      id = R.id.tv_course_tea_name;
      BaseTextView courseTeaName = ViewBindings.findChildViewById(rootView, id);
      if (courseTeaName == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a NestedScrollView. Any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new CourseDetailBigBinding((NestedScrollView) rootView, cellCourseRecord,
          courseDetailItemView, courseTime, courseTitle, courseUnit, teaPicView, countDownTime,
          courseTeaName);
    }
    // getResourceName turns the missing int id into its full resource name, which is used only to
    // make the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
