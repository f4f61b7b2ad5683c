/*
 * Wraps R.layout.fragment_class_featured, a LinearLayout root holding five CourseDetailCellView
 * entries, a WebImageView and six BaseTextView labels, each exposed as a public final field. Both
 * inflate overloads end in bind, which looks up the twelve children by id in a fixed order. bind
 * either returns a fully populated instance or throws with the name of the first missing id. The
 * instance holds no other state, so its fields stay valid as long as the inflated tree is in use.
 */
package com.gardenor.coursedetail.databinding;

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
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;

public final class FragmentClassFeaturedBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object that was passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CourseDetailCellView cellChatHistory;

  @NonNull
  public final CourseDetailCellView cellCourseRecord;

  @NonNull
  public final CourseDetailCellView cellDownloadPdf;

  @NonNull
  public final CourseDetailCellView cellEnterClass;

  @NonNull
  public final CourseDetailCellView cellLookEvaluate;

  @NonNull
  public final WebImageView ivTeaPic;

  @NonNull
  public final BaseTextView tvCourseName;

  @NonNull
  public final BaseTextView tvLessonDate;

  @NonNull
  public final BaseTextView tvLessonName;

  @NonNull
  public final BaseTextView tvQqGroupNum;

  @NonNull
  public final BaseTextView tvTeaName;

  @NonNull
  public final BaseTextView tvTeaType;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found. The five
   * CourseDetailCellView and six BaseTextView parameters share types, so a misordered argument
   * compiles and silently swaps views.
   */
  private FragmentClassFeaturedBinding(@NonNull LinearLayout rootView,
      @NonNull CourseDetailCellView cellChatHistory, @NonNull CourseDetailCellView cellCourseRecord,
      @NonNull CourseDetailCellView cellDownloadPdf, @NonNull CourseDetailCellView cellEnterClass,
      @NonNull CourseDetailCellView cellLookEvaluate, @NonNull WebImageView ivTeaPic,
      @NonNull BaseTextView tvCourseName, @NonNull BaseTextView tvLessonDate,
      @NonNull BaseTextView tvLessonName, @NonNull BaseTextView tvQqGroupNum,
      @NonNull BaseTextView tvTeaName, @NonNull BaseTextView tvTeaType) {
    this.rootView = rootView;
    this.cellChatHistory = cellChatHistory;
    this.cellCourseRecord = cellCourseRecord;
    this.cellDownloadPdf = cellDownloadPdf;
    this.cellEnterClass = cellEnterClass;
    this.cellLookEvaluate = cellLookEvaluate;
    this.ivTeaPic = ivTeaPic;
    this.tvCourseName = tvCourseName;
    this.tvLessonDate = tvLessonDate;
    this.tvLessonName = tvLessonName;
    this.tvQqGroupNum = tvQqGroupNum;
    this.tvTeaName = tvTeaName;
    this.tvTeaType = tvTeaType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only supplies LayoutParams here; a true attachToParent with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_class_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassFeaturedBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, which decides which id is reported when more than one view is
      // missing.
      id = R.id.cell_chat_history;
      // findChildViewById returns null when no view under rootView has this id. Its result is cast
      // to the declared type, so a view with this id but another class fails with
      // ClassCastException rather than being reported as missing.
      CourseDetailCellView cellChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (cellChatHistory == null) {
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

      id = R.id.cell_enter_class;
      CourseDetailCellView cellEnterClass = ViewBindings.findChildViewById(rootView, id);
      if (cellEnterClass == null) {
        break missingId;
      }

      id = R.id.cell_look_evaluate;
      CourseDetailCellView cellLookEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (cellLookEvaluate == null) {
        break missingId;
      }

      id = R.id.iv_tea_pic;
      WebImageView ivTeaPic = ViewBindings.findChildViewById(rootView, id);
      if (ivTeaPic == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      BaseTextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_lesson_date;
      BaseTextView tvLessonDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonDate == null) {
        break missingId;
      }

      id = R.id.tv_lesson_name;
      BaseTextView tvLessonName = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonName == null) {
        break missingId;
      }

      id = R.id.tv_qq_group_num;
      BaseTextView tvQqGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQqGroupNum == null) {
        break missingId;
      }

      id = R.id.tv_tea_name;
      BaseTextView tvTeaName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaName == null) {
        break missingId;
      }

      id = R.id.tv_tea_type;
      BaseTextView tvTeaType = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type fails here, after
      // all children were found.
      return new FragmentClassFeaturedBinding((LinearLayout) rootView, cellChatHistory,
          cellCourseRecord, cellDownloadPdf, cellEnterClass, cellLookEvaluate, ivTeaPic,
          tvCourseName, tvLessonDate, tvLessonName, tvQqGroupNum, tvTeaName, tvTeaType);
    }
    // For example, if the five cells and iv_tea_pic resolve but tv_course_name does not, id is
    // R.id.tv_course_name and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
