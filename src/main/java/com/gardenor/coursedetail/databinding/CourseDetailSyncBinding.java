/*
 * Gives typed access to fourteen views of the fragment_course_detail_sync layout, whose root is a
 * NestedScrollView. Either inflate overload builds the tree and forwards it to bind. bind resolves
 * each id in turn, including custom views such as CourseDetailCellView and WebImageView and three
 * plain View entries, and calls the private constructor only when all fourteen are present. A
 * single absent id ends binding with a NullPointerException naming that resource, so a caller
 * never receives a partly filled binding.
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

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.coursedetail.view.CourseDetailItemView;

public final class CourseDetailSyncBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BaseButtonView btnCancel;

  @NonNull
  public final CourseDetailCellView cellCourseRecord;

  @NonNull
  public final CourseDetailCellView cellDownloadPdf;

  @NonNull
  public final CourseDetailItemView courseDetailItemView;

  @NonNull
  public final BaseTextView courseTime;

  @NonNull
  public final BaseTextView courseTitle;

  @NonNull
  public final BaseTextView courseUnit;

  /**
   * Typed only as View, so any view class can carry this id in the layout; the same holds for
   * viewTopCancel and viewTopCancelNotice, and callers get no subtype methods without a cast.
   */
  @NonNull
  public final View coursedetailcellviewDivider;

  @NonNull
  public final WebImageView ivCourseTeaPic;

  @NonNull
  public final BaseTextView tvCancelNotice;

  @NonNull
  public final BaseTextView tvCountDownTime;

  @NonNull
  public final BaseTextView tvCourseTeaName;

  @NonNull
  public final View viewTopCancel;

  @NonNull
  public final View viewTopCancelNotice;

  /**
   * Called only from bind, after every argument has passed its null check; the fields keep these
   * same references for the life of the binding.
   */
  private CourseDetailSyncBinding(@NonNull NestedScrollView rootView,
      @NonNull BaseButtonView btnCancel, @NonNull CourseDetailCellView cellCourseRecord,
      @NonNull CourseDetailCellView cellDownloadPdf,
      @NonNull CourseDetailItemView courseDetailItemView, @NonNull BaseTextView courseTime,
      @NonNull BaseTextView courseTitle, @NonNull BaseTextView courseUnit,
      @NonNull View coursedetailcellviewDivider, @NonNull WebImageView ivCourseTeaPic,
      @NonNull BaseTextView tvCancelNotice, @NonNull BaseTextView tvCountDownTime,
      @NonNull BaseTextView tvCourseTeaName, @NonNull View viewTopCancel,
      @NonNull View viewTopCancelNotice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.cellCourseRecord = cellCourseRecord;
    this.cellDownloadPdf = cellDownloadPdf;
    this.courseDetailItemView = courseDetailItemView;
    this.courseTime = courseTime;
    this.courseTitle = courseTitle;
    this.courseUnit = courseUnit;
    this.coursedetailcellviewDivider = coursedetailcellviewDivider;
    this.ivCourseTeaPic = ivCourseTeaPic;
    this.tvCancelNotice = tvCancelNotice;
    this.tvCountDownTime = tvCountDownTime;
    this.tvCourseTeaName = tvCourseTeaName;
    this.viewTopCancel = viewTopCancel;
    this.viewTopCancelNotice = viewTopCancelNotice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is built detached and the root's XML layout parameters are not
    // applied, so the caller must attach it and supply parameters itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflation never attaches on its own; attaching happens
    // below only on request. When attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_course_detail_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailSyncBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this labelled block skips the return and leaves id holding the resource that
    // failed, because each id is stored before its lookup. For example, if course_time and
    // view_top_cancel are both absent, the sequence stops at course_time, the fifth lookup, and
    // only that name is reported.
    missingId: {
      id = R.id.btn_cancel;
      BaseButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cell_course_record;
      CourseDetailCellView cellCourseRecord = ViewBindings.findChildViewById(rootView, id);
      if (cellCourseRecord == null) {
        break missingId;
      }

      id = R.id.cell_download_pdf;
      CourseDetailCellView cellDownloadPdf = ViewBindings.findChildViewById(rootView, id);
      if (cellDownloadPdf == null) {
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

      id = R.id.coursedetailcellview_divider;
      View coursedetailcellviewDivider = ViewBindings.findChildViewById(rootView, id);
      if (coursedetailcellviewDivider == null) {
        break missingId;
      }

      id = R.id.iv_course_tea_pic;
      WebImageView ivCourseTeaPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseTeaPic == null) {
        break missingId;
      }

      id = R.id.tv_cancel_notice;
      BaseTextView tvCancelNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelNotice == null) {
        break missingId;
      }

      id = R.id.tv_count_down_time;
      BaseTextView tvCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      id = R.id.tv_course_tea_name;
      BaseTextView tvCourseTeaName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTeaName == null) {
        break missingId;
      }

      id = R.id.view_top_cancel;
      View viewTopCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewTopCancel == null) {
        break missingId;
      }

      id = R.id.view_top_cancel_notice;
      View viewTopCancelNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewTopCancelNotice == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast then requires the root to be a
      // NestedScrollView, else it throws ClassCastException.
      return new CourseDetailSyncBinding((NestedScrollView) rootView, btnCancel, cellCourseRecord,
          cellDownloadPdf, courseDetailItemView, courseTime, courseTitle, courseUnit,
          coursedetailcellviewDivider, ivCourseTeaPic, tvCancelNotice, tvCountDownTime,
          tvCourseTeaName, viewTopCancel, viewTopCancelNotice);
    }
    // Resources.getResourceName yields the full package:type/entry name, so the message identifies
    // the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
