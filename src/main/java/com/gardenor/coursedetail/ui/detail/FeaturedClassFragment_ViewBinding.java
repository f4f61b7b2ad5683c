/*
 * Connects FeaturedClassFragment to its layout: the constructor looks up each annotated view by
 * id, assigns it to the fragment's field and attaches click listeners to the five action cells
 * that all call target.onClick. unbind reverses this by clearing the fragment's fields and the
 * listeners, and it may only be called once.
 */
package com.gardenor.coursedetail.ui.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;

public class FeaturedClassFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private FeaturedClassFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the fragment fields
   * are cleared.
   */
  private View viewDownloadPdf;

  private View viewEnterClass;

  private View viewChatHistory;

  private View viewLookEvaluate;

  private View viewCourseRecord;

  @UiThread
  public FeaturedClassFragment_ViewBinding(final FeaturedClassFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception when the id is missing from the layout or the view is
    // not of the expected type.
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvLesson = Utils.findRequiredViewAsType(source, R.id.tv_lesson_name, "field 'mTvLesson'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_lesson_date, "field 'mTvDate'", TextView.class);
    target.mIvTeaPic = Utils.findRequiredViewAsType(source, R.id.iv_tea_pic, "field 'mIvTeaPic'", WebImageView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvTeaType = Utils.findRequiredViewAsType(source, R.id.tv_tea_type, "field 'mTvTeaType'", TextView.class);
    target.mTvQQGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_qq_group_num, "field 'mTvQQGroupNum'", TextView.class);
    // Found and cast in two steps so the same view can be kept for listener removal and also
    // assigned to the fragment field.
    view = Utils.findRequiredView(source, R.id.cell_download_pdf, "field 'mDownloadPdfCellView' and method 'onClick'");
    target.mDownloadPdfCellView = Utils.castView(view, R.id.cell_download_pdf, "field 'mDownloadPdfCellView'", CourseDetailCellView.class);
    viewDownloadPdf = view;
    // The debouncing listener ignores a repeated click that comes before it re-enables itself, so
    // fast double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target.onClick makes its own enter and exit calls, so each click records a nested pair
        // inside this one.
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_enter_class, "field 'mEnterClassCellView' and method 'onClick'");
    target.mEnterClassCellView = Utils.castView(view, R.id.cell_enter_class, "field 'mEnterClassCellView'", CourseDetailCellView.class);
    viewEnterClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_chat_history, "field 'mChatCellView' and method 'onClick'");
    target.mChatCellView = Utils.castView(view, R.id.cell_chat_history, "field 'mChatCellView'", CourseDetailCellView.class);
    viewChatHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_look_evaluate, "field 'mLookEvaluateCellView' and method 'onClick'");
    target.mLookEvaluateCellView = Utils.castView(view, R.id.cell_look_evaluate, "field 'mLookEvaluateCellView'", CourseDetailCellView.class);
    viewLookEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_course_record, "field 'mCourseRecordCellView' and method 'onClick'");
    target.mCourseRecordCellView = Utils.castView(view, R.id.cell_course_record, "field 'mCourseRecordCellView'", CourseDetailCellView.class);
    viewCourseRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedClassFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer refers to the fragment, even if a later step fails.
    this.target = null;

    target.mTvCourseName = null;
    target.mTvLesson = null;
    target.mTvDate = null;
    target.mIvTeaPic = null;
    target.mTvTeaName = null;
    target.mTvTeaType = null;
    target.mTvQQGroupNum = null;
    target.mDownloadPdfCellView = null;
    target.mEnterClassCellView = null;
    target.mChatCellView = null;
    target.mLookEvaluateCellView = null;
    target.mCourseRecordCellView = null;

    // Removing the listeners stops clicks reaching the fragment after unbinding and drops the
    // views this binding held.
    viewDownloadPdf.setOnClickListener(null);
    viewDownloadPdf = null;
    viewEnterClass.setOnClickListener(null);
    viewEnterClass = null;
    viewChatHistory.setOnClickListener(null);
    viewChatHistory = null;
    viewLookEvaluate.setOnClickListener(null);
    viewLookEvaluate = null;
    viewCourseRecord.setOnClickListener(null);
    viewCourseRecord = null;
  }
}
