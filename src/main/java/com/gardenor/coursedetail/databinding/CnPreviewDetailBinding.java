/*
 * Binds the fragment_course_cnpreview_detail layout, whose root is a NestedScrollView, to typed
 * fields for its buttons, cells, dividers, text views and a web image. Both inflate overloads
 * route to bind, which finds each child in a fixed order and passes all fifteen views to the
 * private constructor. One field, scrollContent, is not looked up: it is the root itself, so it
 * refers to the same object that getRoot returns. Dividers and the top view are held as plain
 * View, so only their presence is checked. A missing child ends binding with a
 * NullPointerException naming its resource.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.coursedetail.view.CourseDetailItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CnPreviewDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final BaseButtonView btnCancel;

  @NonNull
  public final BaseButtonView btnChangeTime;

  @NonNull
  public final CourseDetailCellView cellDownloadPdf;

  @NonNull
  public final View changeTimeDivider;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final CourseDetailItemView courseDetailItemView;

  @NonNull
  public final BaseTextView courseTime;

  @NonNull
  public final BaseTextView courseTitle;

  @NonNull
  public final View coursedetailcellviewDivider;

  @NonNull
  public final WebImageView ivCourseTeaPic;

  @NonNull
  public final BaseTextView tvCancelNotice;

  @NonNull
  public final BaseTextView tvCourseCost;

  @NonNull
  public final BaseTextView tvCourseTeaName;

  @NonNull
  public final View viewTopCancel;

  private CnPreviewDetailBinding(@NonNull NestedScrollView root, @NonNull BaseButtonView btnCancel,
      @NonNull BaseButtonView btnChangeTime, @NonNull CourseDetailCellView cellDownloadPdf,
      @NonNull View changeTimeDivider, @NonNull NestedScrollView scrollContent,
      @NonNull CourseDetailItemView courseDetailItemView, @NonNull BaseTextView courseTime,
      @NonNull BaseTextView courseTitle, @NonNull View coursedetailcellviewDivider,
      @NonNull WebImageView ivCourseTeaPic, @NonNull BaseTextView tvCancelNotice,
      @NonNull BaseTextView tvCourseCost, @NonNull BaseTextView tvCourseTeaName,
      @NonNull View viewTopCancel) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnChangeTime = btnChangeTime;
    this.cellDownloadPdf = cellDownloadPdf;
    this.changeTimeDivider = changeTimeDivider;
    this.scrollContent = scrollContent;
    this.courseDetailItemView = courseDetailItemView;
    this.courseTime = courseTime;
    this.courseTitle = courseTitle;
    this.coursedetailcellviewDivider = coursedetailcellviewDivider;
    this.ivCourseTeaPic = ivCourseTeaPic;
    this.tvCancelNotice = tvCancelNotice;
    this.tvCourseCost = tvCourseCost;
    this.tvCourseTeaName = tvCourseTeaName;
    this.viewTopCancel = viewTopCancel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static CnPreviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and its root has no layout params from a parent; the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CnPreviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the root take layout params from
    // the parent, while attaching stays a separate, optional step. Requesting attachment with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_course_cnpreview_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CnPreviewDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // ViewBindings.findChildViewById searches the views below rootView but skips rootView itself.
    // For that reason the root cannot be found by id and is cast directly further down.
    missingId: {
      id = R.id.btn_cancel;
      BaseButtonView btnCancel = (BaseButtonView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_change_time;
      BaseButtonView btnChangeTime = (BaseButtonView) ViewBindings.findChildViewById(rootView, id);
      if (btnChangeTime == null) {
        break missingId;
      }

      id = R.id.cell_download_pdf;
      CourseDetailCellView cellDownloadPdf = (CourseDetailCellView) ViewBindings.findChildViewById(rootView, id);
      if (cellDownloadPdf == null) {
        break missingId;
      }

      id = R.id.change_time_divider;
      // There is no cast here, so any view type with this id is accepted. For the typed lookups, a
      // view with the right id but the wrong class throws ClassCastException rather than being
      // reported as missing.
      View changeTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (changeTimeDivider == null) {
        break missingId;
      }

      // No lookup and no id update happen here, because the root is reused. The id variable still
      // holds change_time_divider, which is harmless because nothing can break at this step.
      NestedScrollView scrollContent = (NestedScrollView) rootView;

      // The order of these checks decides which view is reported when several are missing; only
      // the first absent one in this sequence is named.
      id = R.id.course_detail_item_view;
      CourseDetailItemView courseDetailItemView = (CourseDetailItemView) ViewBindings.findChildViewById(rootView, id);
      if (courseDetailItemView == null) {
        break missingId;
      }

      id = R.id.course_time;
      BaseTextView courseTime = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (courseTime == null) {
        break missingId;
      }

      id = R.id.course_title;
      BaseTextView courseTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.coursedetailcellview_divider;
      View coursedetailcellviewDivider = ViewBindings.findChildViewById(rootView, id);
      if (coursedetailcellviewDivider == null) {
        break missingId;
      }

      id = R.id.iv_course_tea_pic;
      WebImageView ivCourseTeaPic = (WebImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCourseTeaPic == null) {
        break missingId;
      }

      id = R.id.tv_cancel_notice;
      BaseTextView tvCancelNotice = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelNotice == null) {
        break missingId;
      }

      id = R.id.tv_course_cost;
      BaseTextView tvCourseCost = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCost == null) {
        break missingId;
      }

      id = R.id.tv_course_tea_name;
      BaseTextView tvCourseTeaName = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTeaName == null) {
        break missingId;
      }

      id = R.id.view_top_cancel;
      View viewTopCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewTopCancel == null) {
        break missingId;
      }

      // The root is cast a second time for the root field, so root and scrollContent both point at
      // the same NestedScrollView. Changing the layout's root type breaks both the cast and this
      // shared reference.
      return new CnPreviewDetailBinding((NestedScrollView) rootView, btnCancel, btnChangeTime,
          cellDownloadPdf, changeTimeDivider, scrollContent, courseDetailItemView, courseTime,
          courseTitle, coursedetailcellviewDivider, ivCourseTeaPic, tvCancelNotice, tvCourseCost,
          tvCourseTeaName, viewTopCancel);
    }
    // getResourceName returns a package:type/entry string, so a missing course_time yields a
    // message ending in id/course_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
